/*
 * Both handlers pass through AntiCheatUtil.checks, which needs the global and per-check enable
 * flags and no bypass permission. Each handler also needs its own flag: the bundle flag for clicks
 * and the close-on-quit flag for quits. A refused bundle click is cancelled, the player is told,
 * and staff are alerted with the pattern name "bundle".
 */
package cc.elrolio.damascus.bukkit.general.anticheat.listener;

import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.bukkit.general.anticheat.util.AntiCheatUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Closes known duplication patterns: inventory clicks with bundles are refused, and a player who
 * quits has their open inventory closed first, so nothing stays on the cursor or in a crafting
 * grid while the player is saved.
 */
@RequiredArgsConstructor
public class DupeGlitchListener implements Listener {

    private final Server server;

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onClick(InventoryClickEvent event) {
        // Non-player clickers and a disabled bundle flag are ruled out before the permission
        // lookup inside checks.
        if (!(event.getWhoClicked() instanceof Player) || !AntiCheatConfig.DUPE_GLITCH_BLOCK_BUNDLES) {
            return;
        }

        Player player = (Player) event.getWhoClicked();

        if (!AntiCheatUtil.checks(AntiCheatConfig.DUPE_GLITCH_ENABLED, player)) {
            return;
        }

        // A bundle in either the clicked slot or on the cursor is enough, so placing a cursor
        // bundle into an empty slot is refused too.
        if (!isBundle(event.getCurrentItem()) && !isBundle(event.getCursor())) {
            return;
        }

        event.setCancelled(true);
        player.sendMessage(CC.chat(AntiCheatConfig.DUPE_GLITCH_MESSAGE));
        AntiCheatUtil.alertStaff(this.server, AntiCheatConfig.DUPE_GLITCH_STAFF_MESSAGE
                .replace("%player%", player.getName())
                .replace("%pattern%", "bundle"));
    }

    /**
     * LOWEST runs before other quit listeners, so the inventory is already closed when they handle
     * the player.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        if (AntiCheatConfig.DUPE_GLITCH_CLOSE_ON_QUIT && AntiCheatUtil.checks(AntiCheatConfig.DUPE_GLITCH_ENABLED, player)) {
            player.closeInventory();
        }
    }

    private static boolean isBundle(ItemStack item) {
        // A null stack or one with amount 0 never counts as a bundle; otherwise the stack's
        // material is resolved through XMaterial and compared.
        return item != null && item.getAmount() > 0 && XMaterial.matchXMaterial(item) == XMaterial.BUNDLE;
    }
}
