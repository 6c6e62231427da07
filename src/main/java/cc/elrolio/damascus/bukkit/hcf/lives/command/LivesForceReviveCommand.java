/*
 * Removes a player's death ban without spending anyone's lives, for senders holding
 * damascus.lives.forcerevive. The order is: resolve the target name, check the death-ban handler
 * and its cache handler, then look up the target's death-ban record by UUID. The record is then
 * replaced in the cache by a copy that no longer lists the target.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.command;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.bukkit.config.LivesConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class LivesForceReviveCommand {
    public static final String LOG_PREFIX = "[LivesForceReviveCommand]";

    private final IDeathBanHandler deathBanHandler;
    private final Server server;
    private final Logger logger;

    @SubCommand(
            label = "forcerevive",
            permission = "damascus.lives.forcerevive",
            parent = "lives"
    )
    public void executeForceRevive(CommandSender sender, @Parameter(name = "target") String playerName) {

        final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        // Bukkit's getOfflinePlayer returns an object even for names that never joined. So a name
        // counts as known only if that player has played before or is online now.
        if (offlinePlayer == null || (!offlinePlayer.hasPlayedBefore() && !offlinePlayer.isOnline())) {
            sender.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));
            return;
        }

        if (deathBanHandler == null) {
            LogUtility.error(logger, "{} IDeathBanHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(LivesConfig.DEATH_BAN_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The cache handler is fetched only after the handler itself is known to be non-null.
        final IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler.getDeathBanCacheHandler();
        if (deathBanCacheHandler == null) {
            LogUtility.error(logger, "{} IDeathBanCacheHandler is null", LOG_PREFIX);
            return;
        }

        final UUID targetId = offlinePlayer.getUniqueId();
        // The lookup is by UUID, so a player who changed name still matches their death-ban
        // record.
        final Optional<DeathbanWrapper> deathBanOptional = deathBanCacheHandler.getByDeathBannedPlayer(targetId);
        if (!deathBanOptional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.NO_DEATH_BAN_FOUND));
            return;
        }

        // remove target from death ban wrapper
        DeathbanWrapper deathbanWrapper = deathBanOptional.get();
        // The cache keeps the old record until the returned wrapper is passed to addToCache below.
        deathbanWrapper = deathbanWrapper.removeDeathbannedPlayer(targetId);

        // add updated back to cache
        deathBanCacheHandler.addToCache(deathbanWrapper);

        // getName can be null when the server has no stored name, so the name the sender typed is
        // shown instead.
        sender.sendMessage(CC.chat(LivesConfig.PLAYER_REVIVED.replace("%player%",
                (offlinePlayer.getName() == null ? playerName : offlinePlayer.getName()))));
    }
}
