/*
 * Undoes brews whose results break the configured potion level limits. On each brew it snapshots
 * the stand's current items, then on a scheduled task checks the brewed contents against
 * IPotionHandler. If any potion is over its limit, the snapshot is put back and the stand's
 * brewing time is set to EMPTY_BREW_TIME.
 */
package cc.elrolio.damascus.bukkit.management.limiter.potion.listener;

import cc.elrolio.damascus.api.potion.IPotionHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.block.BrewingStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

@RequiredArgsConstructor
public class PotionListener implements Listener {

    public static final String LOG_PREFIX = "[PotionListener]";
    /**
     * Value written to the stand's brewing time whenever a brew is undone.
     */
    private static final int EMPTY_BREW_TIME = 400;
    private final DamascusPlugin instance;
    private final IPotionHandler potionHandler;
    private final Logger logger;

    /**
     * Cancelled brews are skipped because they change no items.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onBrew(BrewEvent brewEvent) {
        if (potionHandler == null) {
            LogUtility.error(logger, "{} IPotionHandler is null", LOG_PREFIX);
            return;
        }

        BrewerInventory brewerInventory = brewEvent.getContents();
        BrewingStand brewingStand = brewerInventory.getHolder();

        // Each stack is cloned so that later changes to the live inventory cannot alter this
        // snapshot of the items from before the brew.
        ItemStack[] previousContents = cloneContents(brewerInventory.getContents());

        // The check runs as a later scheduler task, so it reads the contents after the brew has
        // written its results rather than the pre-brew items the event sees.
        instance.getServer().getScheduler().runTask(instance, () -> {
            if (!testValidity(brewerInventory.getContents())) {
                // The brewing time is reset and then the pre-brew items are restored, so the
                // undone brew leaves the ingredients and bottles as they were.
                brewingStand.setBrewingTime(EMPTY_BREW_TIME);
                brewerInventory.setContents(previousContents);
            }
        });
    }

    private ItemStack[] cloneContents(ItemStack[] input) {
        ItemStack[] cloned = new ItemStack[input.length];
        for (int i = 0; i < input.length; i++) {
            ItemStack itemStack = input[i];
            // Empty slots stay null so the array keeps the inventory's slot layout.
            cloned[i] = (itemStack == null) ? null : itemStack.clone();
        }
        return cloned;
    }

    /**
     * Returns false at the first potion that breaks a limit and true when none does; non-potions
     * and unlimited types are ignored.
     */
    private boolean testValidity(ItemStack[] contents) {
        for (ItemStack itemStack : contents) {
            if (itemStack == null || itemStack.getType() != Material.POTION) {
                continue;
            } else if (itemStack.getDurability() == 0) {
                continue;
            }

            Potion potion;
            try {
                potion = Potion.fromItemStack(itemStack);
            } catch (RuntimeException ignored) {
                continue;
            }
            PotionType potionType = potion.getType();
            if (potionType == null) {
                continue;
            }

            Integer maxPotionStrengthLevel = potionHandler.getMaxLevel(potionType);
            // A null limit means no limit. A limit of 0 or less rejects every level. Otherwise,
            // with a limit of 1, a level 2 potion fails because 2 > 1.
            if (maxPotionStrengthLevel == null) {
                continue;
            } else if (maxPotionStrengthLevel <= 0) {
                return false;
            } else if (potion.getLevel() > maxPotionStrengthLevel) {
                return false;
            }
        }

        return true;
    }
}
