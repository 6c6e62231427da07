package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * "/tl": the player says their block coordinates in chat. It goes through the normal chat path, so
 * it reaches the channel the player is in (team, ally or public).
 */
public class TellLocationCommand {

    @Command(label = "telllocation", aliases = {"tl", "tellloc"})
    public void execute(Player player) {
        Location location = player.getLocation();

        // Block coordinates round down, so x 10.7 becomes 10 and x -0.5 becomes -1.
        player.chat("[" + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ() + "]");
    }
}
