// Stand-in for Minecraft's LivingEntity (yarn net.minecraft.entity.LivingEntity).
package net.minecraft;

public class class_1309 extends class_1297 {
    // Living entities block placement
    public class_1309(class_1937 world) {
        super(world);
        field_23807 = true;
    }
}
