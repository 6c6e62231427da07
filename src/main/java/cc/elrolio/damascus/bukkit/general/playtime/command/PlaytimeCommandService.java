/*
 * Holds the shared logic behind the playtime commands. It reads a player's total seconds from the
 * playtime handler and formats them with PlaytimeFormatter. The result is passed through CC.chat
 * and sent to the requester.
 */
package cc.elrolio.damascus.bukkit.general.playtime.command;

import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;
import cc.elrolio.damascus.bukkit.general.playtime.util.PlaytimeFormatter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Internal logic for the playtime commands.
 */
@RequiredArgsConstructor
public class PlaytimeCommandService {

    private final IPlaytimeHandler playtimeHandler;

    /**
     * {@code /playtime} – display own in-game playtime.
     */
    public void execute(Player player) {
        player.sendMessage(CC.chat(PlaytimeFormatter.message(player.getName(), this.playtimeHandler.getPlaytimeSeconds(player.getUniqueId()))));
    }

    /**
     * {@code /playtime check <player>} – display any player's in-game playtime.
     */
    public void executeCheck(CommandSender sender, @Parameter(name = "player") String target) {
        // For an unknown name, Bukkit still returns an OfflinePlayer object, which is why the
        // existence check below is needed.
        OfflinePlayer targetOffline = sender.getServer().getOfflinePlayer(target);

        // A name counts as found if the player has joined before or is online now. Otherwise the
        // configured not-found message is sent and no playtime is read.
        if (!targetOffline.hasPlayedBefore() && !targetOffline.isOnline()) {
            sender.sendMessage(CC.chat(PlaytimeConfig.PLAYER_NOT_FOUND_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(PlaytimeFormatter.message(targetOffline.getName(), this.playtimeHandler.getPlaytimeSeconds(targetOffline.getUniqueId()))));
    }

}
