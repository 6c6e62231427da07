/*
 * Resolves a player name to a UUID and opens that player's snapshot list menu for the requesting
 * staff member. Both public entry points funnel into one private method. That method first checks
 * that the restore handler and its cache handler exist, then looks the name up among online
 * players before falling back to the offline lookup. Finally it asks the cache and, on a miss, the
 * database for the profile. Each failure step sends a configured chat message rather than
 * throwing, and the handler checks also log an error.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.command;

import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.list.InventorySnapshotListMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class InventorySnapshotViewCommandService {

    private final DamascusPlugin instance;
    private final IInventoryRestoreHandler inventoryRestoreHandler;

    private final Server server;
    private final Logger logger;

    /**
     * Log tag; it reads as the view command even when the refund entry point made the call.
     */
    public final static String LOG_PREFIX = "[InventorySnapshotViewCommand]";

    public void executeRefund(Player player, @Parameter(name = "target") String playerName) {

        this.processCommandExecution(
                player, playerName
        );
    }

    public void execute(Player player, @Parameter(name = "target") String playerName) {

        this.processCommandExecution(
                player, playerName
        );
    }

    /**
     * Order matters: the cache handler is fetched from the restore handler, so the null check on
     * the restore handler must come first or that getter call would throw.
     */
    private void processCommandExecution(Player player, String playerName) {

        if (this.inventoryRestoreHandler == null) {
            LogUtility.error(this.logger, "{} IInventoryRestoreHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.INVENTORY_RESTORE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final IInventoryRestoreCacheHandler inventoryRestoreCacheHandler =
                this.inventoryRestoreHandler.getInventoryRestoreCacheHandler();
        if (inventoryRestoreCacheHandler == null) {
            LogUtility.error(this.logger, "{} IInventoryRestoreCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(StaffModeConfig.INVENTORY_RESTORE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // An online match wins, so the offline lookup only runs when no online player answers to
        // the name.
        Player target = this.server.getPlayer(playerName);
        if (target != null) {
            this.processFoundPlayer(player, target.getUniqueId(), inventoryRestoreCacheHandler);
            return;
        }

        OfflinePlayer offlinePlayer = this.server.getOfflinePlayer(playerName);
        if (offlinePlayer != null) {
            this.processFoundPlayer(player, offlinePlayer.getUniqueId(), inventoryRestoreCacheHandler);
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.PLAYER_NOT_FOUND));
    }

    private void processFoundPlayer(Player player, UUID uniqueId,
                                    IInventoryRestoreCacheHandler inventoryRestoreCacheHandler) {
        // The cache only holds the profiles of online players (they are evicted on quit), so on a
        // miss the stored profile is loaded; it arrives on the read thread and is shown on the main
        // thread, and a player with no stored profile is reported as having no snapshot.
        Optional<InventoryRestoreProfileWrapper> optional = inventoryRestoreCacheHandler.getFromCache(uniqueId);
        if (!optional.isPresent()) {
            // Scheduling and then returning means this method ends before the stored profile
            // arrives, so the reply or menu reaches the player later.
            this.inventoryRestoreHandler.getFromDatabase(uniqueId, stored -> this.server.getScheduler().runTask(this.instance, () -> {
                if (!stored.isPresent()) {
                    player.sendMessage(CC.chat(StaffModeConfig.NO_SNAPSHOT_PROFILE_TO_VIEW));
                    return;
                }

                // The loaded profile is shown but not written to the cache, so each view of a
                // player missing from the cache reads storage again.
                new InventorySnapshotListMenu(this.instance, stored.get(),
                        this.instance.getDateFormat()).openMenu(player);
            }));
            return;
        }

        // Cache hit: the menu opens at once on the calling thread with the plugin's date format,
        // and storage is not touched.
        new InventorySnapshotListMenu(this.instance, optional.get(),
                this.instance.getDateFormat()).openMenu(player);
    }
}
