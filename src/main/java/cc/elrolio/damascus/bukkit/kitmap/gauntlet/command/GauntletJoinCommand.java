/*
 * Binds the join subcommand, which has no permission, to a player sender.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.entity.Player;

public final class GauntletJoinCommand {

    private final GauntletCommandService commandService;

    public GauntletJoinCommand(final GauntletHandler gauntletHandler) {
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @SubCommand(label = "join", parent = "gauntlet")
    public void executeJoin(final Player player) {
        // The service sends a message only for the ALREADY_JOINED, FULL, IN_PROGRESS and NO_SPAWNS
        // results. Any other join result sends nothing from here.
        this.commandService.executeJoin(player);
    }

}
