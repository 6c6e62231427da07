/*
 * Binds the /totem label for players and forwards to TotemCommandService. The service opens the
 * totem menu for the player's team, or tells the player they have no team.
 */
package cc.elrolio.damascus.bukkit.general.totem.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class TotemCommand {

    private final TotemCommandService commandService;

    public TotemCommand(TotemHandler totemHandler, ITeamHandler teamHandler) {
        this.commandService = new TotemCommandService(totemHandler, teamHandler);
    }

    @Command(label = "totem")
    public void execute(Player player) {
        this.commandService.execute(player);
    }

}
