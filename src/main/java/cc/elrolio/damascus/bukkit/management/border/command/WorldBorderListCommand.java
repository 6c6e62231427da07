/*
 * Answers the "list" subcommand of "worldborder" by sending a separator line, then one line per
 * world the server has loaded with that world's border size, then the separator again.
 */
package cc.elrolio.damascus.bukkit.management.border.command;

import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class WorldBorderListCommand {
    private final IWorldBorderHandler worldBorderHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[WorldBorderListCommand]";

    @SubCommand(
            label = "list",
            permission = "damascus.worldborder.list",
            parent = "worldborder"
    )
    public void executeList(CommandSender sender) {
        sender.sendMessage(CC.chat(WorldBorderConfig.WORLD_BORDER_LIST_SEPARATOR));
        for (World world : server.getWorlds()) {
            // With the handler in this codebase, a world with no border reports -1, so it prints
            // as -1 rather than being left out.
            int size = worldBorderHandler.getWorldBorder(world.getUID());
            // Both placeholders are plain text substitutions done before CC.chat, e.g. "%world%:
            // %size%" for world "nether" with size 500 gives "nether: 500".
            sender.sendMessage(CC.chat(WorldBorderConfig.WORLD_BORDER_LIST_FORMAT
                            .replace("%world%", world.getName())
                            .replace("%size%", String.valueOf(size))
                    )
            );
        }
        sender.sendMessage(CC.chat(WorldBorderConfig.WORLD_BORDER_LIST_SEPARATOR));
    }
}
