/*
 * Moves the player into another world by name while keeping the same x, y, z, yaw and pitch. It
 * then reports the world's name and a readable form of its environment type. An unknown name sends
 * WORLD_NOT_FOUND, and nothing moves.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

@AllArgsConstructor
public class WorldCommand {

    private final Server server;

    @Command(label = "world", permission = "damascus.world")
    public void execute(Player player, @Parameter(name = "worldName")  String worldName) {
        final World world = this.server.getWorld(worldName);

        if (world == null) {
            player.sendMessage(CC.chat(EssentialsConfig.WORLD_NOT_FOUND));
            return;
        }

        final Location origin = player.getLocation().clone();
        // Only the world changes; the coordinates and facing are copied from the player's current
        // location.
        final Location location = new Location(
                world,
                origin.getX(),
                origin.getY(),
                origin.getZ(),
                origin.getYaw(),
                origin.getPitch()
        );

        player.teleport(location, PlayerTeleportEvent.TeleportCause.COMMAND);
        // The environment enum name is made readable by replacing underscores with spaces and
        // capitalizing each word. For example, THE_END becomes The End and NETHER becomes Nether.
        player.sendMessage(CC.chat(EssentialsConfig.TELEPORTED_TO_WORLD
                .replace("%world%", world.getName())
                .replace("%environment%", WordUtils.capitalizeFully(
                        world.getEnvironment().name().replace("_", " ")))
        ));
    }
}
