// Stand-in for Polymer's PolymerItem (eu.pb4.polymer.core.api.item.PolymerItem): the vanilla item a client is shown.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;

import xyz.nucleoid.packettweaker.PacketContext;

public interface PolymerItem {
    class_1792 getPolymerItem(class_1799 itemStack, PacketContext context);

    default class_1799 getPolymerItemStack(class_1799 itemStack, class_1836 tooltipType, PacketContext context) {
        return new class_1799(getPolymerItem(itemStack, context), itemStack.method_7947());
    }
}
