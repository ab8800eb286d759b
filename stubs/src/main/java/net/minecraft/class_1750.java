// Stand-in for Minecraft's ItemPlacementContext (yarn net.minecraft.item.ItemPlacementContext): places beside the clicked face.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) { super(context.world, context.player, context.stack, context.hit); }

    /**
     * This always gives the neighbouring block, never the clicked one.
     */
    @Override
    public class_2338 method_8037() { return hit.method_17777().method_10093(hit.method_17780()); }

    public boolean method_7716() { return world.method_8320(method_8037()).method_26166(this); }
}
