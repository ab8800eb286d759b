// Stand-in for Minecraft's TooltipType (yarn net.minecraft.item.tooltip.TooltipType).
package net.minecraft;

public interface class_1836 {}
