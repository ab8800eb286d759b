/*
 * Implements an item that stands for an endless supply of one block, with the block's registry id
 * kept in the stack's custom data. The id is stored under "block" and mirrored under
 * PublicBukkitValues as boundlessblocks:block_id. getBlock resolves that id, falling back to
 * several older keys, and most methods call ensureBlockNbt first so the keys exist before the
 * block is read. Using the item on a block repeats block-item placement checks and sets the block
 * without taking from the stack; the server then tops the count back up to 64, as two other hooks
 * also do. Through Polymer, clients are shown the stored block's own item with a glint, a
 * formatted name, lore and the id in custom data.
 */
package com.welvonor.boundlessblocks.item;

import com.welvonor.boundlessblocks.BoundlessBlocks;
import com.welvonor.boundlessblocks.config.Config;
import com.welvonor.boundlessblocks.config.ConfigManager;

import eu.pb4.polymer.core.api.item.PolymerItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import xyz.nucleoid.packettweaker.PacketContext;

public class InfiniteBlockItem extends class_1792 implements PolymerItem {
    private static final String BLOCK_KEY = "block";
    private static final int VIRTUAL_STACK_SIZE = 64;

    public InfiniteBlockItem(class_1792.class_1793 settings) {
        // The stack limit equals the 64 that ensureVirtualStack tops up to, so a topped-up stack
        // is exactly full.
        super(settings.method_7889(VIRTUAL_STACK_SIZE));
    }

    // Polymer: expose vanilla item to clients
    @Override
    public class_1792 getPolymerItem(class_1799 stack, PacketContext context) {
        ensureBlockNbt(stack);
        class_2248 block = getBlock(stack);
        return block != null ? block.method_8389() : class_1802.field_8077;
    }

    @Override
    public class_1799 getPolymerItemStack(class_1799 itemStack, class_1836 tooltipType, PacketContext context) {
        ensureBlockNbt(itemStack);
        class_2248 block = getBlock(itemStack);
        // A stack without a resolvable block falls back to Polymer's default client stack.
        if (block == null) return PolymerItem.super.getPolymerItemStack(itemStack, tooltipType, context);
        
        // The client stack is built fresh, with count 1, from the block's own item, and only the
        // components set below are put on it.
        class_1799 out = new class_1799(block.method_8389(), 1);
        // Make the client treat it as glinted
        out.method_57379(class_9334.field_49641, true);
        // Title: Infinite <Block>
        out.method_57379(class_9334.field_49631, class_2561.method_43469("item.boundlessblocks.infinite_format", block.method_9518()));
        // Lore: two short lines
        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_43471("tooltip.boundlessblocks.infinite_item.line1"));
        // The second lore line is the block's registry id, preceded by the §7 formatting code.
        lore.add(class_2561.method_43470("§7" + class_7923.field_41175.method_10221(block)));
        out.method_57379(class_9334.field_49632, new class_9290(lore));
        // Ensure client-visible custom data has block id for mappings (and mirror into PublicBukkitValues)
        String blockIdStr = class_7923.field_41175.method_10221(block).toString();
        // The custom data is rebuilt with the same two keys that create writes, so the client-side
        // stack still carries the block id.
        class_2487 data = new class_2487();
        data.method_10582("block", blockIdStr);
        class_2487 pbv = new class_2487();
        pbv.method_10582("boundlessblocks:block_id", blockIdStr);
        data.method_10566("PublicBukkitValues", pbv);
        out.method_57379(class_9334.field_49628, class_9279.method_57456(data));
        return out;
    }

    @Override public int method_31569(class_1799 itemStack) { return 0; }
    @Override public boolean method_31567(class_1799 itemStack) { return false; }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1799 stack = context.method_8041();
        ensureBlockNbt(stack);
        class_2248 block = getBlock(stack);
        // Every check from here through the entity test returns field_5814 before the world
        // changes; once the block is set, the method always ends in field_5812.
        if (block == null) return class_1269.field_5814;

        // Get the vanilla block item from our stored block
        class_1792 item = block.method_8389();
        if (item instanceof class_1747) {
            // Use the same placement logic as BlockItem but bypass consumption
            class_1750 placementContext = new class_1750(context);
            if (!placementContext.method_7716()) return class_1269.field_5814;
            
            class_2680 blockState = block.method_9605(placementContext);
            if (blockState == null) return class_1269.field_5814;
            
            class_2338 pos = placementContext.method_8037();
            class_1937 world = context.method_8045();
            var player = context.method_8036();
            
            // Check if can place
            if (!blockState.method_26184(world, pos)) return class_1269.field_5814;
            if (player != null && player.method_21701(world, pos, class_1934.field_28045)) return class_1269.field_5814;
            
            // Validate
            if (world.method_8458()) {
                return class_1269.field_5814;
            }
            
            // The method_8621 bounds check is skipped on the client side.
            if (!world.method_8608() && !world.method_8621().method_11952(pos)) return class_1269.field_5814;
            if (!world.method_8320(pos).method_26166(placementContext)) return class_1269.field_5814;
            
            // Entity collision check
            class_265 shape = blockState.method_26220(world, pos);
            // Only entities whose field_23807 flag is set block placement, and an empty shape
            // skips the entity search entirely.
            if (!shape.method_1110() && world.method_8335(null, shape.method_1107().method_996(pos)).stream().anyMatch(entity -> entity.field_23807)) {
                return class_1269.field_5814;
            }
            
            // Set block
            if (!world.method_8652(pos, blockState, class_2248.field_31036)) return class_1269.field_5814;
            
            // Run the block's placement hook
            class_2680 placedState = world.method_8320(pos);
            // The hook runs only when the state read back at pos is still this block, so it is
            // skipped if the set left a different block there.
            if (placedState.method_27852(block)) {
                placedState.method_26204().method_9567(world, pos, placedState, player, stack);
            }
            
            // Play sound
            class_2498 soundGroup = placedState.method_26231();
            // Both floats come from the sound group: the first is (value + 1) / 2 and the second
            // is 0.8 times its value, so inputs of 1.0 and 1.0 give 1.0 and 0.8.
            world.method_8396(player, pos, soundGroup.method_10598(), class_3419.field_15245, 
                (soundGroup.method_10597() + 1.0F) / 2.0F, soundGroup.method_10599() * 0.8F);
            
            // Ensure stack stays 64 on server
            if (!world.method_8608()) ensureVirtualStack(stack);
            return class_1269.field_5812;
        }
        // Blocks whose item is not a class_1747 cannot be placed this way.
        return class_1269.field_5814;
    }

    @Override
    public void method_54465(class_1799 stack, class_1657 player) {
        // Super runs first, then the id keys and the 64 count are restored on the stack.
        super.method_54465(stack, player);
        ensureBlockNbt(stack);
        ensureVirtualStack(stack);
    }

    private void ensureVirtualStack(class_1799 stack) {
        // This only raises the count: 10 becomes 64, while 64 and anything above it stay
        // unchanged.
        if (stack.method_7947() < VIRTUAL_STACK_SIZE) stack.method_7939(VIRTUAL_STACK_SIZE);
    }

    private void ensureBlockNbt(class_1799 stack) {
        // Preserve existing custom data; only set "block" if missing
        if (stack.method_7960() || !(stack.method_7909() instanceof InfiniteBlockItem)) return;
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // When "block" already holds a non-empty id, only a missing mirror is added, and the stack
        // is written back only in that case. An existing mirror holding a different id is left as
        // it is.
        if (nbt.method_10545("block")) {
            String id = nbt.method_68564("block", "");
            if (id != null && !id.isEmpty()) {
                // Mirror into PublicBukkitValues
                class_2487 pbv = nbt.method_68568("PublicBukkitValues");
                if (!pbv.method_10545("boundlessblocks:block_id")) {
                    pbv.method_10582("boundlessblocks:block_id", id);
                    nbt.method_10566("PublicBukkitValues", pbv);
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
                return;
            }
        }
        // Otherwise the id comes from getBlock's fallback keys and both keys are written; if no
        // block resolves, nothing is written.
        class_2248 block = getBlock(stack);
        if (block != null) {
            String id = class_7923.field_41175.method_10221(block).toString();
            nbt.method_10582("block", id);
            // Also set PublicBukkitValues
            class_2487 pbv = nbt.method_68568("PublicBukkitValues");
            pbv.method_10582("boundlessblocks:block_id", id);
            nbt.method_10566("PublicBukkitValues", pbv);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        super.method_7888(stack, world, entity, slot);
        // Only a class_1657 holder gets its stack's id keys and count restored here.
        if (entity instanceof class_1657) {
            // Resync once NBT arrives
            ensureBlockNbt(stack);
            ensureVirtualStack(stack);
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        Config config = ConfigManager.get();
        class_1799 stack = user.method_5998(hand);
        ensureBlockNbt(stack);
        // Unpacking needs allowUnpacking, a passing method_5715 check and the server side. In any
        // other case the method returns field_5811 and leaves placement to method_7884.
        if (config.allowUnpacking && user.method_5715() && !world.method_8608()) {
            class_2248 block = getBlock(stack);
            if (block == null) return class_1269.field_5814;
            class_1792 blockItem = block.method_8389();

            // Unpack: put regular blocks into the hotbar
            int remaining = 9; // Up to 9 items
            // remaining counts the items still to hand out, and each slot takes at most the item's
            // method_7882 limit minus what it already holds. With a limit of 64, a slot holding 60
            // of the block takes 4, leaving 5 for the next empty slot, and the loop stops once 9
            // have been given.
            for (int i = 0; i < class_1661.method_7368(); i++) {
                class_1799 invStack = user.method_31548().method_5438(i);
                // Slots holding a different item are skipped, so a hotbar full of other items
                // hands out nothing.
                if (invStack.method_7960()) {
                    int count = Math.min(remaining, blockItem.method_7882());
                    user.method_31548().method_5447(i, new class_1799(blockItem, count));
                    remaining -= count;
                } else if (invStack.method_7909() == blockItem) {
                    int toAdd = Math.min(remaining, blockItem.method_7882() - invStack.method_7947());
                    if (toAdd > 0) {
                        invStack.method_7933(toAdd);
                        remaining -= toAdd;
                    }
                }
                if (remaining <= 0) break;
            }
            // The result is field_5812 only if at least one item was added; with no room it is the
            // same field_5811 as the non-unpacking path.
            return remaining < 9 ? class_1269.field_5812 : class_1269.field_5811;
        }
        return class_1269.field_5811; // Don't consume here, let useOnBlock handle placement
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        ensureBlockNbt(stack);
        class_2248 block = getBlock(stack);
        // The name uses the same translation key as the Polymer title, and falls back to the
        // default name when no block resolves.
        return block != null
            ? class_2561.method_43469("item.boundlessblocks.infinite_format", block.method_9518())
            : super.method_7864(stack);
    }

    public static class_1799 create(class_2248 block) {
        // Both id keys are written up front so later ensureBlockNbt calls find them. The block
        // itself is not checked, so a block that getBlock maps to null gives a stack with no
        // usable block.
        class_1799 stack = new class_1799(BoundlessBlocks.INFINITE_BLOCK_ITEM, VIRTUAL_STACK_SIZE);
        String id = class_7923.field_41175.method_10221(block).toString();
        class_2487 nbt = new class_2487();
        nbt.method_10582("block", id);
        class_2487 pbv = new class_2487();
        pbv.method_10582("boundlessblocks:block_id", id);
        nbt.method_10566("PublicBukkitValues", pbv);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    public static class_2248 getBlock(class_1799 stack) {
        if (!(stack.method_7909() instanceof InfiniteBlockItem)) return null;
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        String id = null;
        if (nbt.method_10545("block")) {
            id = nbt.method_68564("block", "");
        }
        // The fallbacks form an else-if chain keyed on presence, so only the first present key
        // among StoredBlockId, PublicBukkitValues, display and BlockReference is tried. For
        // example, an empty StoredBlockId ends the search even when PublicBukkitValues holds an
        // id.
        if (id == null || id.isEmpty()) {
            // Support legacy or Bukkit-encoded stores
            if (nbt.method_10545("StoredBlockId")) {
                id = nbt.method_68564("StoredBlockId", "");
                // A found id is recorded under "block" in the compound read above, which getBlock
                // never sets back on the stack.
                if (id != null && !id.isEmpty()) nbt.method_10582("block", id);
            } else if (nbt.method_10545("PublicBukkitValues")) {
                class_2487 pbv = nbt.method_68568("PublicBukkitValues");
                if (pbv.method_10545("boundlessblocks:block_id")) {
                    id = pbv.method_68564("boundlessblocks:block_id", "");
                    if (id != null && !id.isEmpty()) nbt.method_10582("block", id);
                }
            } else if (nbt.method_10545("display")) {
                class_2487 display = nbt.method_68568("display");
                if (display.method_10545("StoredBlock")) {
                    id = display.method_68564("StoredBlock", "");
                    if (id != null && !id.isEmpty()) nbt.method_10582("block", id);
                }
            } else if (nbt.method_10545("BlockReference")) {
                id = nbt.method_68564("BlockReference", "");
                if (id != null && !id.isEmpty()) nbt.method_10582("block", id);
            }
        }
        if (id != null && !id.isEmpty()) {
            class_2960 identifier = class_2960.method_12829(id);
            if (identifier == null) return null;
            class_2248 b = class_7923.field_41175.method_63535(identifier);
            // A lookup result equal to class_2246.field_10124 is treated as no block, so it yields
            // null.
            return b == class_2246.field_10124 ? null : b;
        }
        return null;
    }
}
