package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.essentials.listener.runnable.PreparationRunnable;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Furnace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.BrewerInventory;

/**
 * Collects the furnaces that start burning fuel and the brewing stands players fill, for the
 * {@link PreparationRunnable} to speed up each tick. Entries are keyed by block location, so a
 * block is only tracked once.
 */
@Getter
public class PreparationListener implements Listener {

    /**
     * A block that starts burning again replaces its earlier entry with the newer state.
     */
    private final Map<Location, Furnace> furnaces = new HashMap<>();
    private final Map<Location, BrewingStand> brewingStands = new HashMap<>();

    /**
     * The runnable starts as soon as the listener is built, one tick later.
     */
    public PreparationListener(DamascusPlugin instance) {
        // The runnable works every tick, as the furnace and brewing timers count in ticks.
        new PreparationRunnable(this).runTaskTimer(instance, 1L, 1L);
    }

    /**
     * MONITOR with ignoreCancelled tracks only burns that go ahead.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onFurnaceBurn(FurnaceBurnEvent event) {
        // The state is read when the fuel starts burning and stored for the runnable.
        BlockState state = event.getBlock().getState();

        if (state instanceof Furnace) {
            this.furnaces.put(state.getLocation(), (Furnace) state);
        }
    }

    /**
     * Cancelled clicks are handled too, so a cancelled click in a brewing stand still starts
     * tracking it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onBrewerClick(InventoryClickEvent event) {
        // A brewing stand is tracked once a player works in its inventory; the runnable drops it
        // when its chunk unloads.
        if (!(event.getInventory() instanceof BrewerInventory)) {
            return;
        }

        BrewingStand brewingStand = ((BrewerInventory) event.getInventory()).getHolder();

        // A brewer inventory with no block holder is not tracked.
        if (brewingStand != null) {
            this.brewingStands.put(brewingStand.getLocation(), brewingStand);
        }
    }
}
