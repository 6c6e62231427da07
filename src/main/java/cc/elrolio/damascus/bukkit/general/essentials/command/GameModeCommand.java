/*
 * Sets the game mode of the sender or of a named online player from a letter, a number, or the
 * full mode name. Changing someone else requires the .others permission. The self and others
 * branches use the same alias table but differ in who is changed and which message template is
 * sent.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@SuppressWarnings("unused")
public class GameModeCommand {

    @Command(
            label = "gamemode",
            aliases = {"gm"},
            permission = "damascus.gamemode"
    )
    public void execute(Player player, @Parameter(name = "gamemode") String gamemode, @Optional("self") @Parameter(name = "target") Player target) {
        // A null target is reported as not online before the mode string is looked at.
        if (target == null) {
            player.sendMessage(CC.chat(PLAYER_NOT_ONLINE));
            return;
        }

        // The UUID check sends a player who names themselves down the self branch, which needs
        // only the base permission.
        if (player.getUniqueId().equals(target.getUniqueId())) {
            // Upper-casing makes the input case-insensitive, so "c", "1" and "creative" all select
            // creative. Only creative and survival are handled, so input such as "spectator" or
            // "2" falls through to the invalid message.
            switch (gamemode.toUpperCase()) {
                case "C":
                case "1":
                case "CREATIVE": {
                    player.setGameMode(GameMode.CREATIVE);
                    player.sendMessage(CC.chat(GAME_MODE_CHANGED.replace("%gamemode%", "creative")));
                    break;
                }
                case "S":
                case "0":
                case "SURVIVAL": {
                    player.setGameMode(GameMode.SURVIVAL);
                    player.sendMessage(CC.chat(GAME_MODE_CHANGED.replace("%gamemode%", "survival")));
                    break;
                }
                default: {
                    player.sendMessage(CC.chat(INVALID_GAME_MODE));
                    break;
                }
            }
        } else {
            // The permission is checked before the mode is parsed, so a sender without it sees the
            // no-permission message even when the mode is invalid.
            if (!player.hasPermission("damascus.gamemode.others")) {
                player.sendMessage(CC.chat(NO_PERMISSION));
                return;
            }

            switch (gamemode.toUpperCase()) {
                case "C":
                case "1":
                case "CREATIVE": {
                    target.setGameMode(GameMode.CREATIVE);
                    // The others message has both %gamemode% and %player% filled in, the second
                    // with the target's name.
                    player.sendMessage(CC.chat(GAME_MODE_CHANGED_OTHERS.replace("%gamemode%", "creative").replace("%player%", target.getName())));
                    break;
                }
                case "S":
                case "0":
                case "SURVIVAL": {
                    target.setGameMode(GameMode.SURVIVAL);
                    player.sendMessage(CC.chat(GAME_MODE_CHANGED_OTHERS.replace("%gamemode%", "survival").replace("%player%", target.getName())));
                    break;
                }
                default: {
                    player.sendMessage(CC.chat(INVALID_GAME_MODE));
                    break;
                }
            }
        }
    }
}
