// Stand-in for Minecraft's ClientPlayNetworkHandler (yarn net.minecraft.client.network.ClientPlayNetworkHandler).
package net.minecraft;

public class class_634 {}
