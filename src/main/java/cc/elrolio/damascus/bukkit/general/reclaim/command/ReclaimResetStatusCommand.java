/*
 * Resets a player's reclaim status through the "reclaim resetstatus" subcommand. It first checks
 * that the reclaim handler and its cache handler exist, replying with a configured failure message
 * if either is missing. It then resolves the name to a UUID and removes that UUID from every
 * cached reclaim wrapper.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ReclaimResetStatusCommand {

    private final IReclaimHandler reclaimHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[ReclaimResetStatusCommand]";

    @SubCommand(
            label = "resetstatus",
            permission = "damascus.reclaim.resetstatus",
            parent = "reclaim"
    )
    public void execute(CommandSender sender, @Parameter(name = "player") String playerName) {

        // Both handler checks run before any player lookup, so a missing handler is logged and
        // reported even when the name is valid.
        if (reclaimHandler == null) {
            LogUtility.error(logger, "{} IReclaimHandler is null", LOG_PREFIX);

            sender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        IReclaimCacheHandler reclaimCacheHandler = reclaimHandler.getReclaimCacheHandler();
        if (reclaimCacheHandler == null) {
            LogUtility.error(logger, "{} IReclaimCacheHandler is null", LOG_PREFIX);

            sender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        {
            // Online players are tried first, so a connected player is resolved from the live
            // player object.
            Player player = server.getPlayer(playerName);

            if (player != null) {
                processFoundPlayer(sender, reclaimCacheHandler, player.getUniqueId(), player.getName());
                return;
            }
        }
        {
            // Only reached when no online player matched; the offline lookup is the fallback, and
            // the not-found message is sent only if this also gives null.
            OfflinePlayer player = server.getOfflinePlayer(playerName);

            if (player != null) {
                processFoundPlayer(sender, reclaimCacheHandler, player.getUniqueId(), player.getName());
                return;
            }
        }

        sender.sendMessage(CC.chat(ReclaimConfig.PLAYER_NOT_FOUND));
    }

    private void processFoundPlayer(CommandSender sender, IReclaimCacheHandler reclaimCacheHandler, UUID uuid, String playerName) {
        // If no cached reclaim lists this UUID, the sender is told the player has not reclaimed
        // and no wrapper is touched.
        if (!reclaimCacheHandler.isReclaimed(uuid)) {
            sender.sendMessage(CC.chat(ReclaimConfig.PLAYER_HAS_NOT_RECLAIMED));
            return;
        }

        for (ReclaimWrapper reclaimWrapper : reclaimCacheHandler.getAllFromCache()) {
            // removeReclaimedUser returns a wrapper that is reassigned here, and addToCache stores
            // it back into the cache handler so the removal takes effect.
            reclaimWrapper = reclaimWrapper.removeReclaimedUser(uuid);

            reclaimCacheHandler.addToCache(reclaimWrapper);
        }

        sender.sendMessage(CC.chat(ReclaimConfig.RECLAIM_STATUS_RESET.replace("%player%", playerName)));
    }

}
