/*
 * Removes a named timer from a player, whether that player is online or offline. The player name
 * is first matched against online players. If none matches, the offline lookup is used. The timer
 * is found in the cache by name, and the player must hold it either active or paused. It is then
 * expired for that player, the result is written back to the cache, and the sender is told.
 */
package cc.elrolio.damascus.bukkit.general.timer.command;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TimerRemoveCommand {

    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    public final static String LOG_PREFIX = "[TimerRemoveCommand]";

    @SubCommand(label = "remove", permission = "damascus.timer.remove", parent = "timer")
    public void execute(CommandSender sender,
                        @Parameter(name = "player") String playerName,
                        @Parameter(name = "timer") String timerName) {
        Logger logger = instance.getLogger();
        Server server = instance.getServer();
        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        // Without a cache handler the error is only logged and the sender gets no reply.
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }
        // An online player takes priority and gives the current name and id.
        Player player = server.getPlayer(playerName);
        if (player != null) {
            processFoundPlayer(sender, timerCacheHandler, player.getUniqueId(), player.getName(), timerName);
            return;
        }
        // Unlike the set command, this path does not require hasPlayedBefore.
        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        if (offlinePlayer != null) {
            processFoundPlayer(sender, timerCacheHandler, offlinePlayer.getUniqueId(), offlinePlayer.getName(), timerName);
            return;
        }
        sender.sendMessage(CC.chat(TimerConfig.PLAYER_NOT_FOUND));
    }

    private void processFoundPlayer(CommandSender sender, ITimerCacheHandler timerCacheHandler, UUID playerId, String playerName, String timerName) {
        // The timer name given by the sender is used directly as the cache key.
        Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(timerName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TimerConfig.TIMER_NOT_FOUND));
            return;
        }
        PlayerTimerWrapper timerWrapper = optional.get();
        // check if the timer is applied or paused
        if (!timerWrapper.hasTimerPaused(playerId) && !timerWrapper.hasActiveTimer(playerId)) {
            sender.sendMessage(CC.chat(TimerConfig.DOES_NOT_HAVE_TIMER));
            return;
        }
        // expireTimer returns the wrapper that is cached, so it must be reassigned before
        // addToCache.
        timerWrapper = timerWrapper.expireTimer(instance, playerId);
        timerCacheHandler.addToCache(timerWrapper);
        sender.sendMessage(CC.chat(TimerConfig.TIMER_REMOVED
                .replace("%player%", playerName)
                .replace("%timer%", timerWrapper.getTimerDisplayName())
        ));
    }

}
