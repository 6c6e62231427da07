/*
 * Registers a player-only "team upgrades" subcommand. It forwards to the command service, which
 * opens the player's team upgrade menu or tells them they have no team.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class TeamUpgradesCommand {

    private final TeamUpgradesCommandService commandService;

    /**
     * Built from the same two handlers as the addupgrade command, each wrapped in a fresh service.
     */
    public TeamUpgradesCommand(ITeamUpgradesHandler teamUpgradesHandler, ITeamHandler teamHandler) {
        commandService = new TeamUpgradesCommandService(teamUpgradesHandler, teamHandler);
    }

    @SubCommand(label = "upgrades", parent = "team")
    public void executeUpgrades(Player player) {
        commandService.executeUpgrades(player);
    }
}
