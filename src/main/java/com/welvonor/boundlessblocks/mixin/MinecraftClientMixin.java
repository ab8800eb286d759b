package com.welvonor.boundlessblocks.mixin;

import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only hook on method_1511 that moves a matching infinite block into the hand instead of
 * running the default pick.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Shadow public class_239 field_1765;

    // Перехватываем команду pick block
    @Inject(
            method = "method_1511",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onItemPick(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        // Without both field_1724 and field_1687 the target runs unchanged; the same holds when
        // field_1765 is not a class_3965.
        if (client.field_1724 == null || client.field_1687 == null) return;

        if (!(this.field_1765 instanceof class_3965 hit)) return;

        class_2248 targetBlock = client.field_1687.method_8320(hit.method_17777()).method_26204();
        class_1661 inventory = client.field_1724.method_31548();

        // ПРОСТО БЕРЕМ ПЕРВЫЙ попавшийся бесконечный блок
        for (int i = 0; i < inventory.method_5439(); i++) {
            // Slots are scanned in index order, so the lowest-index match wins. Every stack goes
            // to getBlock, which must return null for non-infinite stacks.
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;

            class_2248 storedBlock = InfiniteBlockItem.getBlock(stack);
            if (storedBlock == null) continue;

            // Identity comparison with the block of the targeted state. Slots below method_7368
            // are selected directly; higher ones use a class_1713.field_7791 click with the
            // method_67532 slot.
            if (storedBlock == targetBlock) {
                // ПРОСТОЕ ПЕРЕМЕЩЕНИЕ: взяли → положили в руку
                if (i < class_1661.method_7368()) {
                    // В хоткей-слот - просто выбираем его
                    inventory.method_61496(i);
                } else {
                    // В основной инвентарь - меняем местами с выбранным слотом
                    // Кладём найденный стек в выбранный слот, а текущий стек из руки - на его место (SWAP-клик: сервер делает то же)
                    client.field_1761.method_2906(client.field_1724.field_7512.field_7763, i, inventory.method_67532(), class_1713.field_7791, client.field_1724);
                }
                // Cancelled only after a match, so with no matching stack the default pick still
                // runs.
                ci.cancel();
                return; // СРАЗУ выходим после первого же найденного
            }
        }
    }
}
