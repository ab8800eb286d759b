/*
 * Makes a dropped block item vanish when the touching player already carries a matching infinite
 * block, instead of letting it enter the inventory. The hook runs at the start of method_5694,
 * only while removePickedBlocks is enabled and method_8608 is false. The dropped block's registry
 * id is compared with the id stored in each infinite block from method_67533; on the first match
 * the dropped stack is cleared, the entity is removed and the rest of method_5694 is skipped.
 */
package com.welvonor.boundlessblocks.mixin;

import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {

    @Shadow
    public abstract class_1799 method_6983();

    @Shadow
    public abstract void method_6979(class_1799 stack);

    @Inject(
            method = "method_5694",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onPickup(class_1657 player, CallbackInfo ci) {

        if (!ConfigManager.get().removePickedBlocks) return;
        if (player.method_73183().method_8608()) return;

        // The cast through Object gives access to methods of the target class that are not
        // shadowed here, such as method_31472.
        class_1542 itemEntity = (class_1542)(Object)this;
        class_1799 stack = this.method_6983();

        if (stack.method_7960()) return;
        if (!(stack.method_7909() instanceof class_1747 blockItem)) return;

        class_2248 pickedBlock = blockItem.method_7711();
        if (pickedBlock == null) return;

        class_2960 pickedId = class_7923.field_41175.method_10221(pickedBlock);
        if (pickedId == null) return;

        var inventory = player.method_31548();
        var mainInv = inventory.method_67533();

        // Проверяем мейн-инвентарь
        for (class_1799 invStack : mainInv) {
            if (invStack.method_7960() || !(invStack.method_7909() instanceof InfiniteBlockItem)) continue;

            class_2248 storedBlock = InfiniteBlockItem.getBlock(invStack);
            if (storedBlock == null) continue;

            class_2960 storedId = class_7923.field_41175.method_10221(storedBlock);
            if (storedId == null) continue;

            // Ids are compared rather than items, because the dropped stack holds the plain block
            // item while the inventory holds an infinite block whose item differs.
            if (storedId.equals(pickedId)) {
                this.method_6979(class_1799.field_8037);
                itemEntity.method_31472();
                ci.cancel();
                return;
            }
        }
    }
}
