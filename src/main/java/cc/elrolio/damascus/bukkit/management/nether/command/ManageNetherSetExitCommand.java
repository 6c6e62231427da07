/*
 * Handles the "setexit" subcommand for players. It stores the player's current location as the
 * nether exit, but only when the player stands in a world whose environment is NORMAL; in any
 * other environment it replies with an invalid-world message. Without a handler it logs an error
 * and tells the player.
 */
package cc.elrolio.damascus.bukkit.management.nether.command;

import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ManageNetherSetExitCommand {

    public static final String LOG_PREFIX = "[ManageNetherSetExitCommand]";
    private final INetherHandler netherHandler;
    private final Logger logger;

    @SubCommand(
            label = "setexit",
            permission = "damascus.managenether.setexit",
            parent = "managenether"
    )
    public void executeSetExit(Player player) {
        if (netherHandler == null) {
            LogUtility.error(logger, "{} INetherHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(NetherConfig.NETHER_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The handler receives a copy, and setNetherExit keeps only its whole block coordinates,
        // so standing at x 10.7 stores block 10.
        Location location = player.getLocation().clone();
        World world = location.getWorld();

        // Only NORMAL environments are accepted, so the exit cannot be placed in a nether or end
        // world.
        if (world.getEnvironment() != World.Environment.NORMAL) {
            player.sendMessage(CC.chat(NetherConfig.INVALID_NETHER_EXIT_WORLD));
            return;
        }

        netherHandler.setNetherExit(location);

        player.sendMessage(CC.chat(NetherConfig.NETHER_EXIT_UPDATED));
    }
}
