// Stand-in for Minecraft's GameMode (yarn net.minecraft.world.GameMode).
package net.minecraft;

public enum class_1934 { field_28045 }
