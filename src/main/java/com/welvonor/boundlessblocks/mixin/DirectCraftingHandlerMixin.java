/*
 * Intercepts the crafting grid update before vanilla picks a result and replaces that result with
 * one of two custom outputs, but only when method_8608 is false. A single scan of the grid counts
 * occupied slots, notes whether an infinite block is present and which block it stores, and
 * requires every ordinary block stack to be full and identical to the first one; any other item
 * ends the hook and leaves vanilla in charge. A lone infinite block unpacks into nine plain
 * blocks, while exactly the configured number of full stacks packs into one infinite block.
 */
package com.welvonor.boundlessblocks.mixin;

import com.welvonor.boundlessblocks.BoundlessBlocks;
import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.annotation.Nullable;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3955;
import net.minecraft.class_7923;
import net.minecraft.class_8566;
import net.minecraft.class_8786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public abstract class DirectCraftingHandlerMixin extends class_1703 {

    protected DirectCraftingHandlerMixin() {
        super(null, 0);
    }

    @Inject(
            method = "method_17399(Lnet/minecraft/class_1703;Lnet/minecraft/class_3218;Lnet/minecraft/class_1657;Lnet/minecraft/class_8566;Lnet/minecraft/class_1731;Lnet/minecraft/class_8786;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void boundless$handleInfiniteCraftingDirectly(
            class_1703 handler,
            class_3218 world,
            class_1657 player,
            class_8566 craftingInventory,
            class_1731 resultInventory,
            @Nullable class_8786<class_3955> recipe,
            CallbackInfo ci) {

        // When method_8608 holds, nothing below runs and vanilla computes the result as usual.
        if (world.method_8608()) return;

        int width = craftingInventory.method_17398();
        int height = craftingInventory.method_17397();
        // Only the first width × height slots are scanned: a 3×3 grid gives 9 and a 2×2 grid gives
        // 4.
        int totalSlots = width * height;
        // Read on every call, so a config change applies from the next grid update. If it exceeds
        // totalSlots, packing can never trigger: with a 2×2 grid and a value of 9, nonEmptyCount
        // tops out at 4.
        int requiredStacks = ConfigManager.get().craftStacksCount;

        BoundlessBlocks.LOGGER.info("Checking infinite crafting/unpacking... Grid: {}x{}, Slots: {}", width, height, totalSlots);

        // Собираем содержимое сетки: число занятых слотов и целевой блок
        int nonEmptyCount = 0;
        class_1799 firstStack = class_1799.field_8037;
        boolean hasInfiniteBlock = false;
        // Stays null unless some slot yields a block; an infinite block with no stored block
        // leaves it untouched.
        class_2248 targetBlock = null;

        for (int i = 0; i < totalSlots; i++) {
            class_1799 stack = craftingInventory.method_5438(i);

            if (!stack.method_7960()) {
                nonEmptyCount++;

                // With several block-bearing slots, whichever is scanned last sets targetBlock
                // here, but the only case that uses an infinite block's target also requires it to
                // be the sole occupied slot.
                if (stack.method_7909() instanceof InfiniteBlockItem) {
                    hasInfiniteBlock = true;
                    class_2248 block = InfiniteBlockItem.getBlock(stack);
                    if (block != null) {
                        targetBlock = block;
                    }
                } else if (stack.method_7909() instanceof class_1747 blockItem) {
                    class_2248 block = blockItem.method_7711();

                    // One partial stack aborts the hook without cancelling, so vanilla recipes
                    // still apply; for example, 63 of 64 stone leaves crafting to vanilla.
                    if (stack.method_7947() < stack.method_7914()) {
                        BoundlessBlocks.LOGGER.info("Slot {} not full: {}/{}", i, stack.method_7947(), stack.method_7914());
                        return;
                    }

                    // The first full block stack fixes both the reference for comparison and
                    // targetBlock; any later stack for which method_31577 is false against it ends
                    // the hook.
                    if (firstStack.method_7960()) {
                        firstStack = stack;
                        targetBlock = block;
                    } else if (!class_1799.method_31577(stack, firstStack)) {
                        BoundlessBlocks.LOGGER.info("Slot {} different from first stack", i);
                        return;
                    }
                } else {
                    return; // Не блок и не бесконечный блок
                }
            }
        }

        BoundlessBlocks.LOGGER.info("Non-empty slots: {}, Has infinite block: {}, Target block: {}",
                nonEmptyCount, hasInfiniteBlock, targetBlock);

        // ===== СЛУЧАЙ 1: ЕСТЬ БЕСКОНЕЧНЫЙ БЛОК В СЕТКЕ И ТОЛЬКО ОН =====
        if (nonEmptyCount == 1 && hasInfiniteBlock && targetBlock != null) {
            // nonEmptyCount of 1 with hasInfiniteBlock true means the infinite block is the only
            // item; with unpacking disabled the hook returns without cancelling and vanilla
            // handles the grid.
            if (!ConfigManager.get().allowUnpacking) {
                return;
            }

            BoundlessBlocks.LOGGER.info("UNPACKING: Infinite block -> 9 regular blocks");

            // Распаковываем: 1 бесконечный блок -> 9 обычных блоков
            class_1799 unpackedStack = new class_1799(targetBlock.method_8389(), 9);
            // The output is nine of the stored block's item whatever the infinite stack's count,
            // written into handler slot 0.
            handler.method_7619(0, 0, unpackedStack);

            handler.method_7623();
            // Cancelling after writing slot 0 skips the rest of method_17399, so its own result
            // for this grid cannot replace the stack just placed.
            ci.cancel();
            return;
        }

        // ===== СЛУЧАЙ 2: ЕСТЬ НУЖНОЕ ЧИСЛО СТАКОВ, НО НЕТ БЕСКОНЕЧНОГО БЛОКА =====
        // (НЕ МОЖЕТ БЫТЬ БЕСКОНЕЧНОГО БЛОКА В СЕТКЕ)
        if (nonEmptyCount == requiredStacks && !hasInfiniteBlock && targetBlock != null) {
            // Проверяем через конфиг
            class_2960 blockId = class_7923.field_41175.method_10221(targetBlock);
            // The allow check uses the packed block's registry id; a rejected block returns
            // without cancelling, letting vanilla recipes match instead.
            if (!ConfigManager.isBlockAllowed(blockId)) {
                BoundlessBlocks.LOGGER.info("Block {} not allowed", blockId);
                return;
            }

            BoundlessBlocks.LOGGER.info("PACKING: {} stacks -> Infinite block", requiredStacks);

            // Создаем бесконечный блок
            class_1799 infiniteBlock = InfiniteBlockItem.create(targetBlock);
            // With craftStacksCount 4, four full matching stacks of an allowed block in a 3×3 grid
            // give nonEmptyCount 4 and no infinite block, so slot 0 receives a new infinite block
            // for that block.
            handler.method_7619(0, 0, infiniteBlock);

            handler.method_7623();
            ci.cancel();
            return;
        }

        // ===== ВСЕ ОСТАЛЬНЫЕ СЛУЧАИ: НЕ ОТМЕНЯЕМ =====
        // 1. Бесконечный блок + другие предметы
        // 2. Несколько бесконечных блоков
        // 3. Другие комбинации
        // → ванильный код обрабатывает как обычный крафт (без изменений)
    }
}
