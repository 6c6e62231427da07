/*
 * Moves the player to the highest safe spot that LocationUtil.getHighestSafe finds from their
 * current location, then confirms with TOP_MESSAGE. When the search returns null, the player gets
 * a message and stays where they are.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.location.LocationUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TopCommand {

    @Command(label = "top", permission = "damascus.top")
    public void execute(Player player) {
        final Location location = LocationUtil.getHighestSafe(player.getLocation());
        if (location == null) {
            player.sendMessage(CC.chat(EssentialsConfig.NO_SAFE_TOP_LOCATION));
            return;
        }

        player.teleport(location);
        player.sendMessage(CC.chat(EssentialsConfig.TOP_MESSAGE));
    }
}
