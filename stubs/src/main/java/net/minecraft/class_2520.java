// Stand-in for Minecraft's NbtElement (yarn net.minecraft.nbt.NbtElement).
package net.minecraft;

public interface class_2520 {}
