package cc.elrolio.damascus.bukkit.general.essentials.listener.runnable;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.general.essentials.listener.PreparationListener;

import java.util.Iterator;

import lombok.RequiredArgsConstructor;

import org.bukkit.Chunk;
import org.bukkit.block.BlockState;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Furnace;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Each run advances tracked furnaces and shortens tracked brewing stands, dropping entries once
 * they finish or unload.
 */
@RequiredArgsConstructor
public class PreparationRunnable extends BukkitRunnable {

    private final PreparationListener preparationListener;

    @Override
    public void run() {
        Iterator<Furnace> furnaceIterator = preparationListener.getFurnaces().values().iterator();

        while (furnaceIterator.hasNext()) {
            Furnace furnace = furnaceIterator.next();

            // Cook time is cast to short, so a large multiplier can wrap the value negative.
            furnace.setCookTime((short) (furnace.getCookTime() + EssentialsConfig.PREPARE_TIMES_SMELTING_MULTIPLIER));
            furnace.update();

            // Furnaces leave the map once their fuel is nearly out, and they are then cooked at
            // normal speed.
            if (furnace.getBurnTime() <= 1) furnaceIterator.remove();
        }

        Iterator<BrewingStand> brewingIterator = preparationListener.getBrewingStands().values().iterator();

        while (brewingIterator.hasNext()) {
            BrewingStand brewingStand = brewingIterator.next();

            Chunk chunk = brewingStand.getChunk();

            // Stop tracking stands whose chunk is gone or unloaded
            if (chunk == null || !chunk.isLoaded()) {
                brewingIterator.remove();
                continue;
            }

            // The stand is read again on each run, since on servers whose block states are copies
            // the one kept from the click neither follows the brew nor changes it; update writes
            // the new time back.
            BlockState state = brewingStand.getBlock().getState();
            if (!(state instanceof BrewingStand)) continue;
            brewingStand = (BrewingStand) state;

            // Time is clamped at 1 so the stand still finishes its brew on its own next tick
            // instead of skipping it.
            if (brewingStand.getBrewingTime() > 1) {
                brewingStand.setBrewingTime(Math.max(1, brewingStand.getBrewingTime() - EssentialsConfig.PREPARE_TIMES_BREWING_MULTIPLIER));
                brewingStand.update();
            }
        }
    }
}
