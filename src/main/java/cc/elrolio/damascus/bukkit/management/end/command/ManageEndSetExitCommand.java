/*
 * Records the player's current position as the End exit through the end handler, which keeps it in
 * memory and saves its block coordinates and world name to config. The method takes a Player
 * rather than any sender because the position is read from whoever runs the command.
 */
package cc.elrolio.damascus.bukkit.management.end.command;

import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class ManageEndSetExitCommand {

    IEndHandler endHandler;
    Logger logger;
    public static final String LOG_PREFIX = "[ManageEndSetExitCommand]";

    @SubCommand(label = "setexit", permission = "damascus.manageend.setexit", parent = "manageend")
    public void executeSetExit(final Player player) {
        if (this.endHandler == null) {
            LogUtility.error(this.logger, "{} EndHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EndConfig.END_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Cloned so the handler receives a separate object rather than the player's own location.
        final Location location = player.getLocation().clone();
        final World world = location.getWorld();
        // Only NORMAL-environment worlds are accepted; running it in the Nether or the End sends
        // an error and leaves the stored exit unchanged.
        if (world.getEnvironment() != World.Environment.NORMAL) {
            player.sendMessage(CC.chat(EndConfig.INVALID_END_EXIT_WORLD));
            return;
        }

        this.endHandler.setEndExit(location);
        player.sendMessage(CC.chat(EndConfig.END_EXIT_UPDATED));
    }
}
