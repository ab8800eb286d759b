package com.welvonor.boundlessblocks.mixin;

import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels the target's method_7667 whenever an InfiniteBlockItem is the result or sits anywhere in
 * the grid, so the target's own handling of the grid never runs in those cases.
 */
@Mixin(class_1734.class)
public abstract class CraftingResultSlotMixin {

    @Shadow @Final private class_8566 field_7870;
    @Shadow @Final private class_1657 field_7868;

    /**
     * Injected at HEAD so the grid is inspected before the target touches it; cancelling skips the
     * whole rest of method_7667.
     */
    @Inject(
            method = "method_7667",
            at = @At("HEAD"),
            cancellable = true
    )
    private void boundless$handleInfiniteCrafting(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Проверяем результат
        if (stack.method_7909() instanceof InfiniteBlockItem) {
            // При создании бесконечного блока:
            // - Каждый стак в сетке удаляется полностью
            // - На их месте остаются пустые слоты
            for (int i = 0; i < this.field_7870.method_5439(); i++) {
                class_1799 inputStack = this.field_7870.method_5438(i);
                if (!inputStack.method_7960()) {
                    // Полностью удаляем стак (заменяем на пустой)
                    this.field_7870.method_5447(i, class_1799.field_8037);
                }
            }
            // Called once after every slot has been replaced, and still called when all slots were
            // already empty.
            this.field_7870.method_5431();
            ci.cancel();
        } else {
            // При использовании бесконечного блока в ванильном крафте:
            // - Если в сетке крафта есть любой InfiniteBlockItem - отменяем

            boolean hasInfiniteBlockInInput = false;

            // Проверяем, есть ли хоть один бесконечный блок в сетке
            for (int i = 0; i < this.field_7870.method_5439(); i++) {
                // Every slot is checked, so a single infinite block anywhere in the grid is enough
                // to stop normal handling.
                class_1799 inputStack = this.field_7870.method_5438(i);
                if (!inputStack.method_7960() && inputStack.method_7909() instanceof InfiniteBlockItem) {
                    hasInfiniteBlockInInput = true;
                    break;
                }
            }

            // Если в сетке есть бесконечный блок - отменяем крафт
            if (hasInfiniteBlockInInput) {
                // The target is skipped entirely; the refresh below runs only when field_7512 is
                // not null.
                ci.cancel();

                // Обновляем результат крафта
                if (this.field_7868.field_7512 != null) {
                    this.field_7868.field_7512.method_7609(this.field_7870);
                }
            }
        }
    }
}
