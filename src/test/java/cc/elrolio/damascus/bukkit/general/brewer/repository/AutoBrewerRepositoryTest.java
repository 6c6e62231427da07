/*
 * Round-trips AutoBrewer state through AutoBrewerRepository, which keeps brewers in a JSON file in
 * a JUnit temporary folder and uses ItemStackSerializer for items. A brewer is filled mid-batch
 * and passed through snapshot and then write. A fresh repository on the same path then loads it,
 * so nothing is carried in memory between saving and loading. The second test covers a missing
 * file, which loads as an empty list, and a malformed entry, which makes load throw
 * IllegalStateException.
 */
package cc.elrolio.damascus.bukkit.general.brewer.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.general.brewer.model.AutoBrewer;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackSerializer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Placed brewers are written to their file and read back whole; a broken file is refused. */
class AutoBrewerRepositoryTest {

    @TempDir
    Path folder;

    /**
     * Each call builds a new repository on the same file name, so a load after a write has to read
     * what was put on disk.
     */
    private AutoBrewerRepository repository() {
        return new AutoBrewerRepository(folder.resolve("auto-brewers.json"), new ItemStackSerializer(Logger.getLogger("test")));
    }

    @Test
    void aBrewerMidBatchComesBackAsItWasSaved() throws Exception {
        AutoBrewer brewer = new AutoBrewer(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID(), 10, 64, -3);
        // Only input indexes 0 and 3 are filled, so the null at index 1 can be checked after
        // loading.
        brewer.getInputs()[0] = new ItemStack(Material.GLASS_BOTTLE, 5);
        brewer.getInputs()[3] = new ItemStack(Material.NETHER_STALK, 2);
        brewer.getReserved().add(new ItemStack(Material.SUGAR, 1));
        BrewerPotion awkward = new BrewerPotion("AWKWARD", false, false, false);
        BrewerPotion swiftness = new BrewerPotion("SWIFTNESS", true, false, true);
        brewer.getStages().addAll(List.of(awkward, swiftness));
        // Storage is keyed by BrewerPotion, so the loaded copy can only be looked up with
        // swiftness if the reloaded potion compares equal to this one.
        brewer.getStorage().put(swiftness, 12);
        brewer.setRunning(true);
        brewer.setStage(1);
        brewer.setBatchAmount(3);
        // Five billion is larger than the int range, so this value shows that remaining ticks are
        // kept as a long through saving and loading.
        brewer.setRemainingTicks(5_000_000_000L);

        AutoBrewerRepository repository = repository();
        // The brewer list goes through snapshot first, and its result is what write receives.
        repository.write(repository.snapshot(List.of(brewer)));
        List<AutoBrewer> loaded = repository().load();

        assertEquals(1, loaded.size());
        AutoBrewer copy = loaded.get(0);
        assertEquals(brewer.locationKey(), copy.locationKey());
        assertEquals(brewer.getOwner(), copy.getOwner());
        assertEquals(new ItemStack(Material.GLASS_BOTTLE, 5), copy.getInputs()[0]);
        assertNull(copy.getInputs()[1]);
        assertEquals(new ItemStack(Material.NETHER_STALK, 2), copy.getInputs()[3]);
        assertEquals(List.of(new ItemStack(Material.SUGAR, 1)), copy.getReserved());
        // Stages and storage are compared by BrewerPotion equality, so these checks pass only if
        // the reloaded potions equal the ones built above.
        assertEquals(List.of(awkward, swiftness), copy.getStages());
        assertEquals(12, copy.getStorage().get(swiftness));
        assertTrue(copy.isRunning());
        assertEquals(1, copy.getStage());
        assertEquals(3, copy.getBatchAmount());
        assertEquals(5_000_000_000L, copy.getRemainingTicks());
    }

    @Test
    void noFileMeansNoBrewersAndABrokenFileIsRefused() throws Exception {
        // No file has been written yet, so load returns an empty list instead of failing.
        assertTrue(repository().load().isEmpty());

        // The id field is not a valid UUID, so the entry cannot be read and load is expected to
        // throw IllegalStateException.
        Files.writeString(folder.resolve("auto-brewers.json"), "{\"brewers\": [{\"id\": \"not-a-uuid\"}]}");
        assertThrows(IllegalStateException.class, () -> repository().load());
    }
}
