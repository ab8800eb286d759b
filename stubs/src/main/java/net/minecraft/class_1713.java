// Stand-in for Minecraft's SlotActionType (yarn net.minecraft.screen.slot.SlotActionType).
package net.minecraft;

public enum class_1713 {
    field_7791
}
