/*
 * Exercises the infinite block item through a joined player's world and inventory: placing its
 * stored block without the stack shrinking, refusing an occupied space, unpacking nine on
 * sneak-use, restoring the count to 64, the name and Polymer view shown to clients, reading the
 * stored block from older NBT keys, discarding matching picked-up items, and pick block on the
 * client. Each test gets a new player and a new infinite stone stack from the field initializers.
 */
package com.welvonor.boundlessblocks;

import static org.junit.jupiter.api.Assertions.*;

import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import java.lang.reflect.Method;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class InfiniteBlockItemTest extends ModTest {
    final class_3222 player = SERVER.join();
    final class_1937 world = player.method_73183();
    final class_1661 inventory = player.method_31548();
    /**
     * A 64-count stack storing STONE; the tests compare later counts against that 64.
     */
    final class_1799 infinite = InfiniteBlockItem.create(STONE);

    // The player, holding the infinite block, uses it on the top face of a block
    class_1269 useOnTopOf(class_2338 pos) {
        // Putting this same stack object in slot 0 before each use lets the test check its count
        // afterwards.
        inventory.method_5447(0, infinite);
        // The hit is on the top face of pos, so the block goes into the position above it, as the
        // assertions on y 1 and y 2 show.
        return infinite.method_7909().method_7884(new class_1838(player, class_1268.field_5808, new class_3965(pos, class_2350.field_11036)));
    }

    @Test
    void placesItsBlockWithoutUsingItUp() {
        world.method_8652(new class_2338(10, 0, 0), STONE.method_9564(), 3);
        // An item entity's box is placed over 10,1,0, and placement there still succeeds, so item
        // entities do not block it the way the player does below.
        new class_1542(world, new class_1799(DIRT, 1)).field_6005 = new class_238(new class_2338(10, 1, 0));
        assertEquals(class_1269.field_5812, useOnTopOf(new class_2338(10, 0, 0)));
        assertSame(STONE, world.method_8320(new class_2338(10, 1, 0)).method_26204());
        // Targeting the stone just placed puts a second one at y 2.
        assertEquals(class_1269.field_5812, useOnTopOf(new class_2338(10, 1, 0)));
        assertSame(STONE, world.method_8320(new class_2338(10, 2, 0)).method_26204());
        // After two placements the count is still 64.
        assertEquals(64, infinite.method_7947());
    }

    @Test
    void placingFailsWhereAnEntityStandsOrASolidBlockIs() {
        // The player's box is moved into 20,1,0, the space above the target, so the use fails
        // there.
        player.field_6005 = new class_238(new class_2338(20, 1, 0));
        assertEquals(class_1269.field_5814, useOnTopOf(new class_2338(20, 0, 0)));
        assertTrue(world.method_8320(new class_2338(20, 1, 0)).method_26166(null));

        // Dirt already above 21,0,0 makes the use fail, and the dirt stays in place.
        world.method_8652(new class_2338(21, 1, 0), DIRT.method_9564(), 3);
        assertEquals(class_1269.field_5814, useOnTopOf(new class_2338(21, 0, 0)));
        assertSame(DIRT, world.method_8320(new class_2338(21, 1, 0)).method_26204());
    }

    @Test
    void sneakUseUnpacksNineIntoTheHotbar() {
        player.method_5660(true);
        inventory.method_5447(0, infinite);
        inventory.method_5447(1, new class_1799(STONE, 60));
        assertEquals(class_1269.field_5812, infinite.method_7909().method_7836(world, player, class_1268.field_5808));
        // Nine stone first top up the 60 in slot 1 to 64, which uses 4, and the remaining 5 go
        // into slot 2.
        assertEquals(64, inventory.method_5438(1).method_7947());
        assertEquals(5, inventory.method_5438(2).method_7947());
        assertSame(STONE.method_8389(), inventory.method_5438(2).method_7909());
    }

    @Test
    void useWithoutSneakingOrWithAFullHotbarPasses() {
        inventory.method_5447(0, infinite);
        // Without sneaking the use passes and nothing is unpacked into slot 1.
        assertEquals(class_1269.field_5811, infinite.method_7909().method_7836(world, player, class_1268.field_5808));
        assertTrue(inventory.method_5438(1).method_7960());

        player.method_5660(true);
        // Dirt in slots 1 to 8 and the infinite block in 0 leave no hotbar room, so the use passes
        // and no stone stack appears.
        for (int i = 1; i < 9; i++) inventory.method_5447(i, new class_1799(DIRT, 64));
        assertEquals(class_1269.field_5811, infinite.method_7909().method_7836(world, player, class_1268.field_5808));
        assertTrue(inventory.method_67533().stream().noneMatch(s -> s.method_7909() == STONE.method_8389()));
    }

    @Test
    void stackIsBroughtBackTo64() {
        // The count is cut to 10 and then to 1, and each of the two item hooks called here sets it
        // back to 64.
        infinite.method_7939(10);
        infinite.method_7909().method_7888(infinite, (class_3218) world, player, null);
        assertEquals(64, infinite.method_7947());
        infinite.method_7939(1);
        infinite.method_7909().method_54465(infinite, player);
        assertEquals(64, infinite.method_7947());
    }

    @Test
    void nameAndPolymerViewShowTheStoredBlock() {
        InfiniteBlockItem item = (InfiniteBlockItem) infinite.method_7909();
        assertEquals("∞ Stone ∞", item.method_7864(infinite).getString());
        // The client is shown a plain stone item for the stored block.
        assertSame(STONE.method_8389(), item.getPolymerItem(infinite, null));

        class_1799 view = item.getPolymerItemStack(infinite, null, null);
        assertSame(STONE.method_8389(), view.method_7909());
        // The view keeps the same name, has two lore lines whose second is the block id, and
        // stores the id in custom data both under "block" and under PublicBukkitValues'
        // boundlessblocks:block_id.
        assertTrue(view.method_7958());
        assertEquals("∞ Stone ∞", view.method_7964().getString());
        class_9290 lore = view.method_58695(class_9334.field_49632, null);
        assertEquals(2, lore.comp_2400().size());
        assertEquals("§7minecraft:stone", lore.comp_2400().get(1).getString());
        class_2487 data = view.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        assertEquals("minecraft:stone", data.method_68564("block", ""));
        assertEquals("minecraft:stone", data.method_68568("PublicBukkitValues").method_68564("boundlessblocks:block_id", ""));
    }

    @Test
    void getBlockReadsEachLegacyKey() {
        class_2487 stored = new class_2487();
        stored.method_10582("StoredBlockId", "minecraft:stone");
        class_2487 bukkit = new class_2487();
        bukkit.method_10566("PublicBukkitValues", new class_2487());
        bukkit.method_68568("PublicBukkitValues").method_10582("boundlessblocks:block_id", "minecraft:stone");
        class_2487 display = new class_2487();
        display.method_10566("display", new class_2487());
        display.method_68568("display").method_10582("StoredBlock", "minecraft:stone");
        class_2487 reference = new class_2487();
        reference.method_10582("BlockReference", "minecraft:stone");

        // Each of the four old layouts, StoredBlockId at the top, the id under PublicBukkitValues,
        // StoredBlock inside display, and BlockReference at the top, is placed alone on a plain 64
        // stack and must resolve to STONE.
        for (class_2487 nbt : new class_2487[] {stored, bukkit, display, reference}) {
            class_1799 legacy = new class_1799(BoundlessBlocks.INFINITE_BLOCK_ITEM, 64);
            legacy.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            assertSame(STONE, InfiniteBlockItem.getBlock(legacy));
        }
    }

    @Test
    void pickingUpABlockWhoseInfiniteBlockIsHeldDiscardsIt() {
        // The infinite stone sits in slot 20, outside the hotbar, and still causes matching
        // pickups to be discarded.
        inventory.method_5447(20, infinite);
        class_1542 stone = new class_1542(world, new class_1799(STONE, 5));
        stone.method_5694(player);
        // The stone entity is removed on pickup, yet no stone reaches the inventory.
        assertTrue(stone.method_31481());
        assertTrue(inventory.method_67533().stream().noneMatch(s -> s.method_7909() == STONE.method_8389()));

        class_1542 dirt = new class_1542(world, new class_1799(DIRT, 5));
        dirt.method_5694(player);
        assertTrue(dirt.method_31481());
        // Dirt has no matching infinite block, so it is picked up normally and 5 land in slot 0.
        assertEquals(5, inventory.method_5438(0).method_7947());

        ConfigManager.get().removePickedBlocks = false;
        new class_1542(world, new class_1799(STONE, 5)).method_5694(player);
        // With removePickedBlocks false, stone is kept, and since slot 0 holds the dirt it goes
        // into slot 1.
        assertSame(STONE.method_8389(), inventory.method_5438(1).method_7909());
    }

    @Test
    void pickBlockSelectsOrSwapsInTheInfiniteBlock() throws Exception {
        // Pick block runs on the client singleton, so the client's world, hit target and inventory
        // are set up here and its private method is called by reflection.
        class_310 client = class_310.method_1551();
        class_1661 clientInventory = client.field_1724.method_31548();
        client.field_1687.method_8652(new class_2338(0, 0, 0), STONE.method_9564(), 3);
        client.field_1765 = new class_3965(new class_2338(0, 0, 0), class_2350.field_11036);
        Method pickBlock = class_310.class.getDeclaredMethod("method_1511");
        pickBlock.setAccessible(true);

        pickBlock.invoke(client);
        // With no infinite block held, the selected slot stays 0.
        assertEquals(0, clientInventory.method_67532());

        clientInventory.method_5447(3, infinite);
        pickBlock.invoke(client);
        // An infinite stone in hotbar slot 3 gets selected.
        assertEquals(3, clientInventory.method_67532());

        clientInventory.method_5447(3, class_1799.field_8037);
        clientInventory.method_5447(20, infinite);
        clientInventory.method_5447(0, new class_1799(DIRT, 1));
        clientInventory.method_61496(0);
        inventory.method_5447(20, infinite);
        inventory.method_5447(0, new class_1799(DIRT, 1));
        // With the infinite block moved to slot 20 and dirt in slot 0, pick block swaps them: the
        // infinite block goes to 0 and the dirt to 20, in both the client inventory and the server
        // one, which is set up the same way.
        pickBlock.invoke(client);
        assertSame(STONE, InfiniteBlockItem.getBlock(clientInventory.method_5438(0)));
        assertSame(DIRT.method_8389(), clientInventory.method_5438(20).method_7909());
        assertSame(STONE, InfiniteBlockItem.getBlock(inventory.method_5438(0)));
    }
}
