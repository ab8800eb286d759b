/*
 * Draws a client-side item as the block it stores: the block is read from the stack through
 * InfiniteBlockItem.getBlock, then that block's own item model is drawn with the client's item
 * renderer.
 */
package com.welvonor.boundlessblocks.item;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class InfiniteBlockItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {
    @Override
    public void render(class_1799 stack, class_809.class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_2248 block = InfiniteBlockItem.getBlock(stack);
        // If the stack stores no block, nothing is drawn.
        if (block == null) return;

        // Draw the stored block's own item model in place of this item
        class_310 client = class_310.method_1551();
        class_918 itemRenderer = client.method_1480();
        class_1799 baseStack = new class_1799(block.method_8389());
        // The model comes from baseStack, not the incoming stack, so the stored block's appearance
        // is used. It is passed on with the caller's mode, light and overlay unchanged.
        class_1087 baseModel = itemRenderer.method_4019(baseStack, null, null, 0);
        itemRenderer.method_23179(baseStack, mode, false, matrices, vertexConsumers, light, overlay, baseModel);
    }
}
