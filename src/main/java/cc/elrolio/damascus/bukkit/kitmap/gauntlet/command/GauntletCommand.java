/*
 * Root gauntlet command, restricted to the admin permission, delegating to its own
 * GauntletCommandService.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.command.CommandSender;

public final class GauntletCommand {

    private final GauntletCommandService commandService;

    public GauntletCommand(final GauntletHandler gauntletHandler) {
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @Command(label = "gauntlet", permission = "damascus.gauntlet.admin")
    public void execute(final CommandSender sender) {
        // Sends the sender the handler's status line passed through CC.chat, with no other effect.
        this.commandService.execute(sender);
    }

}
