// Stand-in for Minecraft's ScreenHandlerType (yarn net.minecraft.screen.ScreenHandlerType).
package net.minecraft;

public class class_3917 {}
