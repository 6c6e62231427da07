/*
 * Handles teleport in two forms. With one name, the sender goes to that online player. With two
 * names, the first player is moved to the second. Names are resolved through the server. Each
 * online check, and the rule that a player is not moved onto themselves, sends a message and stops
 * the command. Rank-colored names come from the rank handler and fall back to the plain name when
 * it returns null. These names are used only in the confirmation message.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeleportCommand {

    private final IRankHandler rankHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeleportCommand]";

    @Command(
            label = "teleport",
            aliases = "tp",
            permission = "damascus.teleport"
    )
    public void execute(Player player, @Parameter(name = "target") String targetName, @Parameter(name = "toName") @Optional("") String toName) {

        // Checked before the branch because both forms use the rank handler for the confirmation
        // names.
        if (rankHandler == null) {
            LogUtility.error(logger, "{} IRankHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.RANK_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The second name defaults to an empty string, so empty means the one-name form.
        if (toName.isEmpty()) {
            Player target = server.getPlayer(targetName);

            if (target == null) {
                player.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
                return;
            }

            // Teleporting to yourself is refused rather than done as a no-op.
            if (player.getUniqueId().equals(target.getUniqueId())) {
                player.sendMessage(CC.chat(EssentialsConfig.CANNOT_TELEPORT_TO_SELF));
                return;
            }

            // The colored name is used only for display, and the plain name replaces it when none
            // is available.
            String coloredName = rankHandler.getColoredName(target);

            if (coloredName == null)
                coloredName = target.getName();

            player.teleport(target);

            player.sendMessage(CC.chat(
                    EssentialsConfig.TELEPORTED_MESSAGE.replace("%player%", coloredName)));
        } else {
            // In the two-name form the sender is not moved and may be either named player.
            Player target = server.getPlayer(targetName);

            if (target == null) {
                player.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
                return;
            }

            Player to = server.getPlayer(toName);

            if (to == null) {
                player.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
                return;
            }

            // Refused when both names resolve to the same player, for example "tp Alex Alex".
            if (target.getUniqueId().equals(to.getUniqueId())) {
                player.sendMessage(CC.chat(EssentialsConfig.CANNOT_TELEPORT_SOMEONE_TO_SELF));
                return;
            }

            // Both display names are resolved before the teleport, each falling back to its plain
            // name.
            String coloredTo = rankHandler.getColoredName(to);

            if (coloredTo == null)
                coloredTo = to.getName();

            String coloredTarget = rankHandler.getColoredName(target);

            if (coloredTarget == null)
                coloredTarget = target.getName();

            // Moves the first player to the second player's current location.
            target.teleport(to);

            player.sendMessage(CC.chat(
                    EssentialsConfig.TARGET_TELEPORTED
                            .replace("%target%", coloredTarget)
                            .replace("%to%", coloredTo)
            ));
        }

    }

}
