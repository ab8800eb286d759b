// Stand-in for Minecraft's LoreComponent (yarn net.minecraft.component.type.LoreComponent).
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> comp_2400) {}
