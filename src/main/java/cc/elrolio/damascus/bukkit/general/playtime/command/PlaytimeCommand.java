/*
 * Binds the "/playtime" command, also reachable as "/pt", to PlaytimeCommandService.execute, which
 * reports the caller's own playtime.
 */
package cc.elrolio.damascus.bukkit.general.playtime.command;

import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class PlaytimeCommand {
    private final PlaytimeCommandService commandService;

    public PlaytimeCommand(IPlaytimeHandler playtimeHandler) {
        commandService = new PlaytimeCommandService(playtimeHandler);
    }

    @Command(label = "playtime", aliases = "pt")
    public void execute(Player player) {
        commandService.execute(player);
    }
}
