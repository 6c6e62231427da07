package cc.elrolio.damascus.bukkit.general.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loot lines as airdrops and treasure read them: what a 1.8 server cannot make is left out. */
class WeightedLootTableTest {

    @TempDir
    File folder;

    @Test
    void materialsThisServerLacksAndBadWeightsAreSkipped() {
        // The material names are matched against the running server's version.
        CraftServer server = new CraftServer(folder);
        // Only GOLD_INGOT survives. NETHERITE_INGOT is not a material on this version, NOT_A_BLOCK
        // is no material at all, and DIAMOND:0:0 is dropped.
        WeightedLootTable table = WeightedLootTable.parse(List.of("NETHERITE_INGOT:1:50", "NOT_A_BLOCK:1:5", "DIAMOND:0:0", "GOLD_INGOT:x:2"));
        // Each of the 40 rolls yields one item, and every roll is one gold ingot.
        List<ItemStack> rolled = table.roll(40);
        assertEquals(40, rolled.size());
        assertTrue(rolled.stream().allMatch(item -> item.getType() == Material.GOLD_INGOT && item.getAmount() == 1));
        server.shutdown();
    }
}
