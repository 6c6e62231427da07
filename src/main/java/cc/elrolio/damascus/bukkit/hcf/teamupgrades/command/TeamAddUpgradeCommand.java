/*
 * Provides an admin "team addupgrade" subcommand that takes a team name, an upgrade name and a
 * level. It passes them unchanged to a command service, which validates them, stores the level and
 * replies to the sender.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class TeamAddUpgradeCommand {

    private final TeamUpgradesCommandService commandService;

    /**
     * Each command object builds its own service from the two handlers. The service keeps no state
     * beyond those two references.
     */
    public TeamAddUpgradeCommand(ITeamUpgradesHandler teamUpgradesHandler, ITeamHandler teamHandler) {
        commandService = new TeamUpgradesCommandService(teamUpgradesHandler, teamHandler);
    }

    @SubCommand(label = "addupgrade", permission = "damascus.team.addupgrade", parent = "team")
    public void executeAddUpgrade(CommandSender sender, @Parameter(name = "team") String teamName, @Parameter(name = "upgrade") String upgradeName, @Parameter(name = "level") Integer level) {
        commandService.executeAddUpgrade(sender, teamName, upgradeName, level);
    }
}
