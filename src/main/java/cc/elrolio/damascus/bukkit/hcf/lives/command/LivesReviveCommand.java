/*
 * Lets a player spend one of their own lives to lift another player's death ban. executeRevive
 * checks the lives and death-ban handlers and their cache handlers, then resolves the target name.
 * It then reads the reviver's lives record and the target's death-ban record from those caches.
 * Only when both exist and the reviver has at least one life does it write anything. It caches a
 * lives record reduced by one first, then a death-ban record without the target.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.command;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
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
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class LivesReviveCommand {
    public static final String LOG_PREFIX = "[LivesReviveCommand]";

    private final ILivesHandler livesHandler;
    private final IDeathBanHandler deathBanHandler;
    private final Server server;
    private final Logger logger;

    @SubCommand(
            label = "revive",
            parent = "lives"
    )
    public void executeRevive(Player player, @Parameter(name = "target") String playerName) {

        if (livesHandler == null) {
            LogUtility.error(logger, "{} ILivesHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(LivesConfig.LIVES_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();
        if (livesCacheHandler == null) {
            LogUtility.error(logger, "{} ILivesCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(LivesConfig.LIVES_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (deathBanHandler == null) {
            LogUtility.error(logger, "{} IDeathBanHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(LivesConfig.DEATH_BAN_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler.getDeathBanCacheHandler();
        if (deathBanCacheHandler == null) {
            LogUtility.error(logger, "{} IDeathBanCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(LivesConfig.DEATH_BAN_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // getOfflinePlayer returns an object for any name, so the target must have played before
        // or be online to pass.
        final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        if (offlinePlayer == null || (!offlinePlayer.hasPlayedBefore() && !offlinePlayer.isOnline())) {
            player.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));
            return;
        }

        // This is the reviver's own UUID: the life is taken from the player running the command,
        // not from the target.
        final UUID uuid = player.getUniqueId();

        // retrieve from cache
        final Optional<LivesWrapper> optional = livesCacheHandler.getFromCache(uuid);
        // Only the cache is read here, unlike give and balance, which go through
        // getCachedOrStored; a missing record gets the self-specific message.
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND_SELF));
            return;
        }

        // The death ban is looked up by the target's UUID, so a renamed target still matches.
        final UUID targetId = offlinePlayer.getUniqueId();
        final Optional<DeathbanWrapper> deathbanOptional = deathBanCacheHandler.getByDeathBannedPlayer(targetId);
        if (!deathbanOptional.isPresent()) {
            player.sendMessage(CC.chat(LivesConfig.NO_DEATH_BAN_FOUND));
            return;
        }

        // get deathban and lives wrapper
        DeathbanWrapper deathbanWrapper = deathbanOptional.get();
        // Both Optionals are known to be present here, so get cannot throw.
        final LivesWrapper livesWrapper = optional.get();

        // check the players lives
        if (livesWrapper.getLivesAmount() < 1) {
            player.sendMessage(CC.chat(LivesConfig.INSUFFICIENT_LIVES));
            return;
        }

        // subtract one life from the players lives
        LivesWrapper updatedWrapper = livesWrapper.subtractLives(1);

        // add back to cache
        livesCacheHandler.addToCache(updatedWrapper);

        // remove target from death ban wrapper
        deathbanWrapper = deathbanWrapper.removeDeathbannedPlayer(targetId);

        // add updated back to cache
        deathBanCacheHandler.addToCache(deathbanWrapper);

        // The target's stored name is shown, falling back to the typed name when the server has
        // none.
        player.sendMessage(CC.chat(LivesConfig.PLAYER_REVIVED
                .replace("%player%", (offlinePlayer.getName() == null ? playerName : offlinePlayer.getName()))));
    }
}
