/*
 * Drives a joined player's crafting screen by writing stacks straight into its slots and reading
 * slot 0 as the output. It checks packing full stacks into an infinite block, unpacking one into
 * nine, the debugrecipe command, and the config switches that stop each. The instance block links
 * the screen to the player before any test runs. fill writes grid slots from 1 up, and take clears
 * slot 0 before calling that slot's take hook with the taken stack.
 */
package com.welvonor.boundlessblocks;

import static org.junit.jupiter.api.Assertions.*;

import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;

import java.util.List;

import net.minecraft.class_1714;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

class CraftingTest extends ModTest {
    /**
     * Instance initializers run in order, so screen is built from this test's own player before
     * the block below links them.
     */
    final class_3222 player = SERVER.join();
    final class_1714 screen = new class_1714(player);

    {
        player.field_7512 = screen;
    }

    // The player puts stacks into the grid, slot by slot
    void fill(class_1799... stacks) {
        // Grid slots follow the output slot 0, so stack i goes to slot i+1; a call shorter than
        // nine leaves the later slots as they were.
        for (int i = 0; i < stacks.length; i++) screen.field_7761.get(i + 1).method_7673(stacks[i]);
    }

    /**
     * Fills the first given number of grid slots with equal stacks; for example fill(4, STONE, 64)
     * covers slots 1 to 4.
     */
    void fill(int stacks, class_1935 item, int count) {
        class_1799[] grid = new class_1799[stacks];
        for (int i = 0; i < stacks; i++) grid[i] = new class_1799(item, count);
        fill(grid);
    }

    /**
     * Reads slot 0 on each call, so it always reflects the grid as it is now.
     */
    class_1799 result() { return screen.field_7761.get(0).method_7677(); }

    // The player takes the result out of its slot
    void take() {
        class_1734 slot = (class_1734) screen.field_7761.get(0);
        class_1799 taken = slot.method_7677();
        slot.method_7673(class_1799.field_8037);
        slot.method_7667(player, taken);
    }

    @Test
    void nineFullStacksPackIntoOneInfiniteBlockAndLeaveTheGridEmpty() {
        fill(9, STONE, 64);
        // The output stores STONE, counts 64 and carries the ∞ name.
        assertSame(STONE, InfiniteBlockItem.getBlock(result()));
        assertEquals(64, result().method_7947());
        assertEquals("∞ Stone ∞", result().method_7964().getString());

        take();
        // Taking the output uses up all nine inputs, and an empty grid produces no new output.
        for (int i = 1; i <= 9; i++) assertTrue(screen.field_7761.get(i).method_7677().method_7960());
        assertTrue(result().method_7960());
    }

    @Test
    void anInfiniteBlockAloneUnpacksIntoNineAndStaysInTheGrid() {
        class_1799 infinite = InfiniteBlockItem.create(STONE);
        // The empty first stack puts the infinite block alone in slot 2.
        fill(class_1799.field_8037, infinite);
        assertSame(STONE.method_8389(), result().method_7909());
        assertEquals(9, result().method_7947());

        take();
        // Slot 2 still holds the very same stack at 64, and the output of nine reappears, so
        // unpacking can be repeated.
        assertSame(infinite, screen.field_7761.get(2).method_7677());
        assertEquals(64, infinite.method_7947());
        assertEquals(9, result().method_7947());
    }

    @Test
    void debugRecipeReportsTheRecipeForInventorySlotsNineToSeventeen() {
        // Stone goes into inventory slots 9 to 17, which debugrecipe reports numbered from Slot 0.
        for (int i = 9; i < 18; i++) player.method_31548().method_5447(i, new class_1799(STONE, 64));
        List<String> lines = command(player, 2, "debugrecipe");
        assertTrue(lines.contains("Slot 0: Stone x64 (max: 64)"));
        assertTrue(lines.contains("✓ Found recipe: boundless-blocks:infinite_crafting"));
        assertTrue(lines.contains("  ✓ It's an InfiniteCraftingRecipe!"));
        assertTrue(lines.contains("  ✓ Craft result: Infinite Block x64"));
        assertTrue(lines.contains("Direct InfiniteCraftingRecipe.matches(): true"));

        for (int i = 9; i < 18; i++) player.method_31548().method_5447(i, class_1799.field_8037);
        lines = command(player, 2, "debugrecipe");
        assertTrue(lines.contains("✗ No recipe found for this input"));
        assertTrue(lines.contains("Direct InfiniteCraftingRecipe.matches(): false"));
        // At permission level 0 the command is refused and the dispatch throws.
        assertThrows(IllegalArgumentException.class, () -> command(player, 0, "debugrecipe"));
    }

    @Test
    void packingNeedsTheConfiguredNumberOfFullStacksOfOneAllowedBlock() {
        ConfigManager.get().craftStacksCount = 4;
        fill(4, STONE, 64);
        assertSame(STONE, InfiniteBlockItem.getBlock(result()));
        // With the count at 4, nine full stacks give nothing, so the count has to match exactly
        // and is not a minimum.
        fill(9, STONE, 64);
        assertTrue(result().method_7960());

        ConfigManager.get().craftStacksCount = 9;
        // Slots 2 to 9 still hold the stone from above, so the grid now has one short stack of 63
        // among nine.
        fill(new class_1799(STONE, 63));
        assertTrue(result().method_7960());
        // Slot 1 becomes dirt among eight stone, and then a non-block stick, so each grid is mixed
        // and gives no output.
        fill(new class_1799(DIRT, 64));
        assertTrue(result().method_7960());
        fill(new class_1799(STICK, 64));
        assertTrue(result().method_7960());
        ConfigManager.get().blacklistedKeywords = List.of("cobble");
        // With "cobble" blacklisted, nine full cobblestone stacks give nothing, even though stone
        // with the same layout packs.
        fill(9, COBBLESTONE, 64);
        assertTrue(result().method_7960());
    }

    @Test
    void unpackingIsOffWithAllowUnpackingFalseAndItsRecipeIsRegistered() {
        class_9694 input = class_9694.method_59986(1, 1, List.of(InfiniteBlockItem.create(STONE)));
        // Asks the server's recipe lookup for a 1x1 input of one infinite block and checks the
        // matched id, so the unpacking recipe stays registered even while the flag below stops it.
        assertEquals("boundless-blocks:infinite_unpacking", SERVER.method_3772()
                .method_8132(class_3956.field_17545, input, player.method_73183()).orElseThrow().comp_1932().toString());

        ConfigManager.get().allowUnpacking = false;
        fill(InfiniteBlockItem.create(STONE));
        assertTrue(result().method_7960());
    }
}
