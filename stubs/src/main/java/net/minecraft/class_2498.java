// Stand-in for Minecraft's BlockSoundGroup (yarn net.minecraft.sound.BlockSoundGroup).
package net.minecraft;

public record class_2498(float method_10597, float method_10599, class_3414 method_10598) {
    public static final class_2498 field_11544 = new class_2498(1.0F, 1.0F, new class_3414());
}
