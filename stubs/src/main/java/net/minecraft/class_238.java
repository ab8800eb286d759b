// Stand-in for Minecraft's Box (yarn net.minecraft.util.math.Box).
package net.minecraft;

/**
 * Corners are kept as given, unlike vanilla, which orders each axis into min and max.
 */
public record class_238(double field_1323, double field_1322, double field_1321, double field_1320, double field_1325, double field_1324) {
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_996(class_2338 pos) {
        return new class_238(field_1323 + pos.method_10263(), field_1322 + pos.method_10264(), field_1321 + pos.method_10260(),
                field_1320 + pos.method_10263(), field_1325 + pos.method_10264(), field_1324 + pos.method_10260());
    }

    public boolean method_994(class_238 box) {
        return field_1323 < box.field_1320 && field_1320 > box.field_1323 && field_1322 < box.field_1325
                && field_1325 > box.field_1322 && field_1321 < box.field_1324 && field_1324 > box.field_1321;
    }
}
