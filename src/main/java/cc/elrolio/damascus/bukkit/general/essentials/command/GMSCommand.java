/*
 * Switches the calling player to survival mode and reports it with the shared game-mode message.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@SuppressWarnings("unused")
public class GMSCommand {

    @Command(
            label = "gms",
            permission = "damascus.gamemode"
    )
    public void execute(Player player) {
        // The command takes no mode or target argument, and %gamemode% is always filled with the
        // fixed word survival.
        player.setGameMode(GameMode.SURVIVAL);
        player.sendMessage(CC.chat(GAME_MODE_CHANGED.replace("%gamemode%", "survival")));
    }
}
