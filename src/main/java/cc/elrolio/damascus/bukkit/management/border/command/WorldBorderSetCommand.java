/*
 * Sets the border of the world the issuing player stands in and persists it at once through the
 * handler's unload, which writes all stored sizes and saves the config. Invalid input is rejected
 * with a chat message before anything changes.
 */
package cc.elrolio.damascus.bukkit.management.border.command;

import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class WorldBorderSetCommand {
    private final IWorldBorderHandler worldBorderHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WorldBorderSetCommand]";

    @SubCommand(
            label = "set",
            permission = "damascus.worldborder.set",
            parent = "worldborder"
    )
    public void executeSet(Player player, @Parameter(name = "size") Integer size) {
        // Guards against a missing handler binding by logging it and telling the player instead of
        // throwing.
        if (worldBorderHandler == null) {
            LogUtility.error(logger, "{} IWorldBorderHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(WorldBorderConfig.WORLD_BORDER_HANDLER_REGISTRATION_HANDLER_FAILED));
            return;
        }

        // A null, zero or negative size is refused. The smallest accepted size is 1, and with the
        // strict check in the handler that leaves only block 0 on each axis inside.
        if (size == null || size < 1) {
            player.sendMessage(CC.chat(WorldBorderConfig.INVALID_WORLD_BORDER_SIZE));
            return;
        }

        worldBorderHandler.setWorldBorder(player.getWorld().getUID(), size);
        worldBorderHandler.unload();
        player.sendMessage(CC.chat(WorldBorderConfig.WORLD_BORDER_UPDATED));
    }
}
