// Stand-in for Minecraft's SoundEvent (yarn net.minecraft.sound.SoundEvent).
package net.minecraft;

public class class_3414 {}
