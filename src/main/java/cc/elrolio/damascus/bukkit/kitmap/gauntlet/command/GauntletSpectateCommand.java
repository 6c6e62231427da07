/*
 * Binds the spectate subcommand, which has no permission, to a player sender plus one player
 * argument named "player".
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.entity.Player;

public final class GauntletSpectateCommand {

    private final GauntletCommandService commandService;

    public GauntletSpectateCommand(final GauntletHandler gauntletHandler) {
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @SubCommand(label = "spectate", parent = "gauntlet")
    public void executeSpectate(final Player player, @Parameter(name = "player") final Player target) {
        // The service sends a message only for the NOT_RUNNING, PARTICIPANT_ALIVE and
        // TARGET_INVALID results. Any other spectate result sends nothing from here.
        this.commandService.executeSpectate(player, target);
    }

}
