/*
 * Checks what start-up leaves behind: the infinite block item and both recipe serializers
 * registered under the mod's ids, and a config file in the loader's config directory, apart from
 * the per-test directory the reset uses. It then shows that joining gives the client a separate
 * server copy built from the local values at join time, so get returns that copy's 4 and not the
 * local object.
 */
package com.welvonor.boundlessblocks;

import static org.junit.jupiter.api.Assertions.*;

import com.welvonor.boundlessblocks.config.ConfigManager;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest extends ModTest {
    @Test
    void startRegistersTheModAndTheJoiningClientGetsTheServerConfig() {
        assertSame(BoundlessBlocks.INFINITE_BLOCK_ITEM, class_7923.field_41178.method_63535(class_2960.method_60655("boundless-blocks", "infinite_block")));
        assertSame(BoundlessBlocks.INFINITE_CRAFTING_SERIALIZER, class_7923.field_41189.method_63535(class_2960.method_60655("boundless-blocks", "infinite_crafting")));
        assertSame(BoundlessBlocks.INFINITE_UNPACKING_SERIALIZER, class_7923.field_41189.method_63535(class_2960.method_60655("boundless-blocks", "infinite_unpacking")));
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("boundless-blocks.json")));

        ConfigManager.getClientConfig().craftStacksCount = 4;
        SERVER.join();
        // assertNotSame shows that get now returns the received copy and not the local object.
        assertNotSame(ConfigManager.getClientConfig(), ConfigManager.get());
        assertEquals(4, ConfigManager.get().craftStacksCount);
    }
}
