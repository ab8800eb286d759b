// Stand-in for Minecraft's EquipmentSlot (yarn net.minecraft.entity.EquipmentSlot).
package net.minecraft;

public enum class_1304 {}
