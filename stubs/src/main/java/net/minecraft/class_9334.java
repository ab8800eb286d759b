// Stand-in for Minecraft's DataComponentTypes (yarn net.minecraft.component.DataComponentTypes).
package net.minecraft;

/**
 * These types carry no codec or registry id here, unlike the game's.
 */
public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>();
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
    public static final class_9331<class_9290> field_49632 = new class_9331<>();
    public static final class_9331<Boolean> field_49641 = new class_9331<>();
}
