/*
 * Teleports a named player to whole-block coordinates. It uses the world given by name or, when
 * that argument is left out, the player's current world. The sender can be any command sender, and
 * it receives a confirmation naming the player and the coordinates. The checks run in order: rank
 * handler, coordinates, target, then the world lookup. Each failure sends one message and stops
 * the command.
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

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeleportPositionCommand {

    private final IRankHandler rankHandler;
    private final Logger logger;
    /**
     * Used only to look up a world by name when the world argument is given.
     */
    private final Server server;

    public static final String LOG_PREFIX = "[TeleportPositionCommand]";

    @Command(label = "teleportposition", aliases = "tppos", permission = "damascus.teleportposition")
    public void execute(CommandSender sender,
                        @Parameter(name = "target") Player target,
                        @Parameter(name = "x") Integer x,
                        @Parameter(name = "y") Integer y,
                        @Parameter(name = "z") Integer z,
                        @Parameter(name = "world") @Optional("") String worldName) {
        if (this.rankHandler == null) {
            LogUtility.error(this.logger, "{} IRankHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EssentialsConfig.RANK_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // If any of the three coordinates is null, the command stops before the target is checked.
        if (x == null || y == null || z == null) {
            sender.sendMessage(CC.chat(EssentialsConfig.INVALID_COORDINATE));
            return;
        }

        if (target == null) {
            sender.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // The world parameter defaults to an empty string, so an empty name means the target stays
        // in their current world. This branch teleports and reports on its own, then returns.
        if (worldName.isEmpty()) {
            // Adding 0.5 to x and z puts the player at the center of the block column. For
            // example, x 10 becomes 10.5, and x -5 becomes -4.5, which is still inside block -5. y
            // stays at the block's floor.
            target.teleport(new Location(
                    target.getWorld(),
                    x,
                    y,
                    z
            ).add(0.5, 0, 0.5));

            String coloredName = this.rankHandler.getColoredName(target);

            if (coloredName == null) {
                coloredName = target.getName();
            }

            sender.sendMessage(
                    CC.chat(EssentialsConfig.TELEPORTED_TO_POSITION
                            .replace("%player%", coloredName)
                            .replace("%x%", Integer.toString(x))
                            .replace("%y%", Integer.toString(y))
                            .replace("%z%", Integer.toString(z))
                    )
            );
            return;
        }

        // A name with no matching world gives null, which sends INVALID_WORLD, and no teleport
        // happens.
        World world = this.server.getWorld(worldName);

        if (world == null) {
            sender.sendMessage(CC.chat(EssentialsConfig.INVALID_WORLD));
            return;
        }

        String coloredTarget = this.rankHandler.getColoredName(target);

        if (coloredTarget == null) {
            coloredTarget = target.getName();
        }

        // Uses the same half-block centering as above, but in the world that was looked up.
        target.teleport(new Location(
                world,
                x,
                y,
                z
        ).add(0.5, 0, 0.5));

        sender.sendMessage(
                CC.chat(EssentialsConfig.TELEPORTED_TO_POSITION
                        .replace("%player%", coloredTarget)
                        .replace("%x%", String.valueOf(x))
                        .replace("%y%", String.valueOf(y))
                        .replace("%z%", String.valueOf(z))
                )
        );
    }
}
