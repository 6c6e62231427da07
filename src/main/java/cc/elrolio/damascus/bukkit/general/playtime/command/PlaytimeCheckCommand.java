/*
 * Exposes the "/playtime check <player>" subcommand and hands each call to a
 * PlaytimeCommandService built from the given playtime handler.
 */
package cc.elrolio.damascus.bukkit.general.playtime.command;

import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class PlaytimeCheckCommand {

    private final PlaytimeCommandService commandService;

    public PlaytimeCheckCommand(IPlaytimeHandler playtimeHandler) {
        commandService = new PlaytimeCommandService(playtimeHandler);
    }

    /**
     * Only senders holding the damascus.playtime.admin permission may run this subcommand under
     * the "playtime" parent. The player argument is looked up by name, not by UUID.
     */
    @SubCommand(label = "check", permission = "damascus.playtime.admin", parent = "playtime")
    public void executeCheck(CommandSender sender, @Parameter(name = "player") String playerName) {
        commandService.executeCheck(sender, playerName);
    }
}
