// Stand-in for Minecraft's BlockView (yarn net.minecraft.world.BlockView).
package net.minecraft;

public interface class_1922 {}
