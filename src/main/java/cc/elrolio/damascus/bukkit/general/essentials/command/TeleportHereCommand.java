/*
 * Pulls a named online player to the command sender's location and tells both of them. Each player
 * is named by the rank handler's colored name when one is given. The rank handler check, the
 * target check and the self check each stop the command early with a message, before anyone moves.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeleportHereCommand {

    /**
     * Supplies colored display names. When it is null, every call stops at the first check and the
     * failure is logged.
     */
    private final IRankHandler rankHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeleportHereCommand]";

    @Command(label = "teleporthere", aliases = { "tphere", "s" }, permission = "damascus.teleporthere")
    public void execute(Player sender, @Parameter(name = "target") Player target) {
        if (this.rankHandler == null) {
            LogUtility.error(this.logger, "{} IRankHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EssentialsConfig.RANK_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (target == null) {
            sender.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Compares unique ids, so the sender cannot name themselves as the target.
        if (sender.getUniqueId().equals(target.getUniqueId())) {
            sender.sendMessage(CC.chat(EssentialsConfig.CANNOT_TELEPORT_TO_SELF));
            return;
        }

        // A null colored name falls back to the plain player name, so the %player% placeholders
        // below always get a value.
        String coloredTarget = rankHandler.getColoredName(target);

        if (coloredTarget == null) {
            coloredTarget = target.getName();
        }

        String coloredSender = this.rankHandler.getColoredName(sender);

        if (coloredSender == null) {
            coloredSender = sender.getName();
        }

        // The target moves to the sender, not the other way round. The sender is told who arrived,
        // and the target is told whose location they were sent to.
        target.teleport(sender);
        sender.sendMessage(CC.chat(EssentialsConfig.TELEPORTED_PLAYER_TO_YOU.replace("%player%", coloredTarget)));
        target.sendMessage(CC.chat(EssentialsConfig.TELEPORTED_TO_PLAYER.replace("%player%", coloredSender)));
    }
}
