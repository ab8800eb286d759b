/*
 * Defines a special crafting recipe that turns a set number of full, identical stacks of an
 * allowed block into one infinite block of that block. matches first logs every occupied slot,
 * then checks each in turn: it must be a block item, at full stack size, allowed by the config and
 * equal to the first accepted stack, and any failure returns false at once. It succeeds only when
 * the count of accepted stacks equals craftStacksCount. craft builds the infinite block from the
 * first block-item slot, and the overriding methods delegate to these two and supply the
 * serializer.
 */
package com.welvonor.boundlessblocks.recipe;

import com.welvonor.boundlessblocks.BoundlessBlocks;
import com.welvonor.boundlessblocks.config.Config;
import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

public class InfiniteCraftingRecipe extends class_1852 {

    public InfiniteCraftingRecipe(class_7710 category) {
        super(category);
    }

    public boolean matches(class_9694 input, class_1937 world) {
        Config config = ConfigManager.get();
        class_1799 first = class_1799.field_8037;
        int validStacks = 0;
        // Counted only for logging; the decision rests on validStacks alone.
        int totalNonEmpty = 0;

        BoundlessBlocks.LOGGER.info("=== InfiniteCraftingRecipe.matches() START ===");
        BoundlessBlocks.LOGGER.info("Input size: {}, Config craftStacksCount: {}",
                input.method_59983(), config.craftStacksCount);

        // Логируем что в инвентаре
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (!stack.method_7960()) {
                totalNonEmpty++;
                BoundlessBlocks.LOGGER.info("Slot {}: {} x{} (is BlockItem: {})",
                        i,
                        class_7923.field_41178.method_10221(stack.method_7909()),
                        stack.method_7947(),
                        stack.method_7909() instanceof class_1747);
            }
        }

        BoundlessBlocks.LOGGER.info("Total non-empty slots: {}", totalNonEmpty);

        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;

            // Проверяем что это БлокПредмет
            if (!(stack.method_7909() instanceof class_1747 blockItem)) {
                BoundlessBlocks.LOGGER.info("FAIL: Slot {} not a BlockItem. Item: {}",
                        i, class_7923.field_41178.method_10221(stack.method_7909()));
                BoundlessBlocks.LOGGER.info("=== InfiniteCraftingRecipe.matches() END: false (not BlockItem) ===");
                return false;
            }

            // Проверяем что стак заполнен
            int maxCount = stack.method_7914();
            // The limit is the stack's own maximum, so 63 of 64 fails while a full stack passes.
            if (stack.method_7947() < maxCount) {
                BoundlessBlocks.LOGGER.info("FAIL: Slot {} not full stack: {} < {}",
                        i, stack.method_7947(), maxCount);
                BoundlessBlocks.LOGGER.info("=== InfiniteCraftingRecipe.matches() END: false (not full stack) ===");
                return false;
            }

            // Проверяем whitelist через конфиг
            class_2960 blockId = class_7923.field_41175.method_10221(blockItem.method_7711());
            boolean allowed = ConfigManager.isBlockAllowed(blockId);

            BoundlessBlocks.LOGGER.info("Slot {} block: {} (allowed: {})", i, blockId, allowed);

            if (!allowed) {
                BoundlessBlocks.LOGGER.info("=== InfiniteCraftingRecipe.matches() END: false (block not allowed) ===");
                return false;
            }

            // Проверяем что все стаки одинаковые
            if (first.method_7960()) {
                // The first accepted stack becomes the reference for every later slot, which must
                // satisfy method_31577 against it.
                first = stack;
                BoundlessBlocks.LOGGER.info("First stack set from slot {}: {}", i, blockId);
            } else {
                boolean sameType = class_1799.method_31577(stack, first);
                BoundlessBlocks.LOGGER.info("Comparing slot {} with first: same? {}", i, sameType);
                if (!sameType) {
                    BoundlessBlocks.LOGGER.info("=== InfiniteCraftingRecipe.matches() END: false (different types) ===");
                    return false;
                }
            }

            validStacks++;
        }

        BoundlessBlocks.LOGGER.info("Valid stacks counted: {}", validStacks);

        // Проверяем количество стаков
        boolean finalResult = validStacks == config.craftStacksCount;
        BoundlessBlocks.LOGGER.info("Final check: validStacks({}) == craftStacksCount({})? {}",
                validStacks, config.craftStacksCount, finalResult);

        BoundlessBlocks.LOGGER.info("=== InfiniteCraftingRecipe.matches() END: {} ===", finalResult);
        // With craftStacksCount 4, four full matching stacks give true, three or five give false,
        // and an empty grid gives 0, which matches only when the config value is 0.
        return finalResult;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        BoundlessBlocks.LOGGER.info("Crafting infinite block");

        // Просто берем первый стак
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            // No checks are repeated here; slot order decides, and matches has already required
            // every occupied slot to equal the first.
            if (!stack.method_7960() && stack.method_7909() instanceof class_1747 blockItem) {
                class_1799 result = InfiniteBlockItem.create(blockItem.method_7711());
                BoundlessBlocks.LOGGER.info("Created infinite block for: {}",
                        class_7923.field_41175.method_10221(blockItem.method_7711()));
                return result;
            }
        }

        // Reached only when no slot holds a block item, such as an empty grid.
        return class_1799.field_8037;
    }

    @Override
    public class_1865<? extends class_1852> method_8119() {
        return BoundlessBlocks.INFINITE_CRAFTING_SERIALIZER;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        // Delegates so calls through the overridden method reach craft.
        return craft(input, lookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        // Delegates so calls through the overridden method reach matches.
        return matches(input, world);
    }
}
