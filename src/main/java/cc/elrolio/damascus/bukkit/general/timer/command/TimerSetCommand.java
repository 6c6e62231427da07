/*
 * Applies a named timer to a player for a duration given as text. The duration is parsed first and
 * must come out greater than zero. The player is then resolved, online first, or else offline
 * provided they have played on the server before. Finally the cached timer is applied to that
 * player's id. The updated wrapper is written back to the cache, and the sender is sent a
 * confirmation with the duration in words.
 */
package cc.elrolio.damascus.bukkit.general.timer.command;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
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
public class TimerSetCommand {

    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    public final static String LOG_PREFIX = "[TimerSetCommand]";

    @SubCommand(label = "set", permission = "damascus.timer.set", parent = "timer")
    public void execute(CommandSender sender,
                        @Parameter(name = "player") String playerName,
                        @Parameter(name = "timerName") String timerName,
                        @Parameter(name = "duration") String duration) {
        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        Logger logger = instance.getLogger();
        // Unlike the list and remove commands, a missing cache handler is reported to the sender
        // as well as logged.
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(TimerConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return;
        }
        // A zero or negative result is rejected before any player lookup is made.
        long durationParsed = DurationUtils.parse(duration);
        if (durationParsed <= 0) {
            sender.sendMessage(CC.chat(TimerConfig.INVALID_DURATION));
            return;
        }
        Server server = instance.getServer();
        Player player = server.getPlayer(playerName);
        // Online players are matched first, giving their current name.
        if (player != null) {
            processFoundPlayer(sender, timerCacheHandler, player.getUniqueId(), player.getName(), timerName, durationParsed);
            return;
        }
        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        // hasPlayedBefore keeps an offline lookup from accepting a name that has never joined.
        if (offlinePlayer != null && offlinePlayer.hasPlayedBefore()) {
            processFoundPlayer(sender, timerCacheHandler, offlinePlayer.getUniqueId(), offlinePlayer.getName(), timerName, durationParsed);
            return;
        }
        sender.sendMessage(CC.chat(TimerConfig.PLAYER_NOT_FOUND));
    }

    private void processFoundPlayer(CommandSender sender, ITimerCacheHandler timerCacheHandler, UUID playerId, String playerName, String timerName, long duration) {
        Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(timerName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TimerConfig.TIMER_NOT_FOUND));
            return;
        }
        PlayerTimerWrapper timer = optional.get();
        // applyTimer returns the wrapper that is cached, so it is reassigned before being written
        // back.
        timer = timer.applyTimer(instance, playerId, duration);
        timerCacheHandler.addToCache(timer);
        // formatDurationWords with both flags set drops leading and trailing zero units, so 90000
        // ms reads as 1 minute 30 seconds.
        sender.sendMessage(CC.chat(TimerConfig.TIMER_SET
                .replace("%player%", playerName)
                .replace("%timer%", timer.getTimerDisplayName())
                .replace("%duration%", DurationFormatUtils.formatDurationWords(duration, true, true))
        ));
    }

}
