/*
 * Handles inventory and lifecycle events for armor classes through the injected
 * IArmorClassHandler. A shard held on the cursor and clicked onto an item applies that shard's
 * class and uses up one shard. Anvil slot clicks are blocked while either anvil input is a class
 * piece. On quit, kick or death, the player's entry is taken out of the handler's active-class
 * map, then that class's unapply runs and, for BaseArmorClass instances, its cooldown is cleared.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.listener;

import cc.elrolio.damascus.api.armorclass.ShardApplyResult;
import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.BaseArmorClass;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class ArmorClassListener implements Listener {

    private final IArmorClassHandler armorClassHandler;

    /**
     * Clicking an item with a shard on the cursor applies the shard's class to it
     * and consumes one shard from the stack.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onShardClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }

        final Player player = (Player) event.getWhoClicked();
        final ItemStack cursor = event.getCursor();
        final ItemStack target = event.getCurrentItem();

        // A missing cursor or clicked item, or an empty clicked slot, ends handling and leaves the
        // click unchanged.
        if (cursor == null || target == null || target.getType() == Material.AIR) {
            return;
        }

        final Optional<AbstractArmorClass> shardClass = armorClassHandler.findShardClass(cursor);

        // Nothing happens unless the cursor holds a shard, and a shard clicked onto another shard
        // is left to normal inventory handling.
        if (!shardClass.isPresent() || armorClassHandler.findShardClass(target).isPresent()) {
            return;
        }

        // The click is cancelled before applying, so the default pickup, place or swap never moves
        // items, whatever the result.
        event.setCancelled(true);

        final ShardApplyResult result = armorClassHandler.applyShard(shardClass.get(), target);

        switch (result) {
            case APPLIED:
                // Writes the modified item back into the clicked slot.
                event.setCurrentItem(target);

                // A stack of 3 shards leaves 2 on the cursor, while a single shard empties the
                // cursor.
                if (cursor.getAmount() > 1) {
                    cursor.setAmount(cursor.getAmount() - 1);
                    player.setItemOnCursor(cursor);
                } else {
                    player.setItemOnCursor(null);
                }

                player.sendMessage(CC.chat(ArmorClassConfig.SHARD_APPLIED_MESSAGE
                        .replace("%class%", shardClass.get().getDisplayName())));
                XSeriesUtil.playSound(player, ArmorClassConfig.SHARD_APPLY_SOUND);
                break;
            case ALREADY_APPLIED:
                player.sendMessage(CC.chat(ArmorClassConfig.SHARD_ALREADY_APPLIED_MESSAGE));
                break;
            // Every result other than APPLIED and ALREADY_APPLIED is reported as an invalid item.
            default:
                player.sendMessage(CC.chat(ArmorClassConfig.SHARD_INVALID_ITEM_MESSAGE));
                break;
        }
    }

    /**
     * Class pieces can't be used in an anvil: clicks on the anvil slots are
     * cancelled while either input is a class piece.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onAnvilClick(InventoryClickEvent event) {
        // Raw slots 0 to 2 are the anvil's two inputs and its output. Clicks in the player
        // inventory (raw slot 3 and up) and negative raw slots, such as clicks outside the window,
        // pass through.
        if (event.getView().getType() != InventoryType.ANVIL || event.getRawSlot() < 0 || event.getRawSlot() > 2) {
            return;
        }

        final ItemStack first = event.getView().getItem(0);
        final ItemStack second = event.getView().getItem(1);

        // The block applies if either input is a class piece, and it reads both inputs from the
        // view at the time of the click.
        if (!armorClassHandler.findByPiece(first).isPresent()
                && !armorClassHandler.findByPiece(second).isPresent()) {
            return;
        }

        event.setCancelled(true);
        event.getWhoClicked().sendMessage(CC.chat(ArmorClassConfig.ANVIL_BLOCKED_MESSAGE));
    }

    /**
     * LOWEST priority makes this cleanup run before handlers at higher priorities for the same
     * event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onQuit(PlayerQuitEvent event) {
        handleRemoval(event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onKick(PlayerKickEvent event) {
        handleRemoval(event.getPlayer());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onDeath(PlayerDeathEvent event) {
        handleRemoval(event.getEntity());
    }

    private void handleRemoval(Player player) {
        // Taking the entry out of the map both ends the class and returns it. A second call for
        // the same player, such as a quit following a kick, finds nothing and stops at the null
        // check.
        final AbstractArmorClass removed = armorClassHandler.getActiveClasses().remove(player.getUniqueId());

        if (removed == null) {
            return;
        }

        // For TrapperClass this empties its last-attacker maps for the player.
        removed.unapply(player);

        // Cooldowns are only cleared for classes built on BaseArmorClass, and other class types
        // keep theirs.
        if (removed instanceof BaseArmorClass) {
            ((BaseArmorClass) removed).clearCooldown(player.getUniqueId());
        }
    }
}
