/*
 * Defines a special recipe that turns a single infinite block into nine of the block it stores,
 * gated by allowUnpacking. matches returns false on the first occupied slot that fails its check
 * and succeeds only when exactly one slot is occupied; craft reads the stored block from the first
 * occupied slot that has one.
 */
package com.welvonor.boundlessblocks.recipe;

import com.welvonor.boundlessblocks.BoundlessBlocks;
import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

public class InfiniteUnpackingRecipe extends class_1852 {

    public InfiniteUnpackingRecipe(class_7710 category) {
        super(category);
    }

    public boolean matches(class_9694 input, class_1937 world) {
        // Проверяем, разрешена ли распаковка
        if (!ConfigManager.get().allowUnpacking) {
            return false;
        }

        int items = 0;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;
            items++;

            // When method_8608 holds, a slot is judged by data on the stack (method_7958, the
            // field_49631 component and a display name starting and ending with ∞) instead of by
            // its item class; otherwise the item must be an InfiniteBlockItem with a stored block.
            if (world.method_8608()) {
                if (!stack.method_7958() || !stack.method_57826(class_9334.field_49631)) {
                    return false;
                }
                String name = stack.method_7964().getString();
                if (!(name.startsWith("∞") && name.endsWith("∞"))) {
                    return false;
                }
            } else {
                if (!(stack.method_7909() instanceof InfiniteBlockItem)) {
                    return false;
                }
                if (InfiniteBlockItem.getBlock(stack) == null) {
                    return false;
                }
            }
        }

        // Every occupied slot has passed its check by now, so one infinite block alone matches
        // while two give items 2 and fail.
        return items == 1;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;

            class_2248 block = InfiniteBlockItem.getBlock(stack);
            if (block != null) {
                // Nine items per craft, independent of the input stack's count.
                return new class_1799(block.method_8389(), 9);
            }
        }
        // Empty when no occupied slot yields a stored block.
        return class_1799.field_8037;
    }

    @Override
    public class_1865<? extends class_1852> method_8119() {
        return BoundlessBlocks.INFINITE_UNPACKING_SERIALIZER;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}
