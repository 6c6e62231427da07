/*
 * Exposes /totem info with no permission set on the annotation. It forwards to
 * TotemCommandService.executeInfo, which lists each of the player's team totems with its location,
 * charge and status.
 */
package cc.elrolio.damascus.bukkit.general.totem.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TotemInfoCommand {

    private final TotemCommandService commandService;

    public TotemInfoCommand(TotemHandler totemHandler, ITeamHandler teamHandler) {
        this.commandService = new TotemCommandService(totemHandler, teamHandler);
    }

    @SubCommand(label = "info", parent = "totem")
    public void executeInfo(Player player) {
        this.commandService.executeInfo(player);
    }

}
