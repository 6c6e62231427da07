/*
 * Binds the gems command and its gem alias to the command framework, and forwards the optional
 * player name to a GemsCommandService it builds for itself. An omitted name arrives as an empty
 * string, which the service treats as a request for the sender's own balance.
 */
package cc.elrolio.damascus.bukkit.general.gems.command;

import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import org.bukkit.command.CommandSender;

public final class GemsCommand {

    private final GemsCommandService commandService;

    public GemsCommand(IGemHandler gemHandler) {
        this.commandService = new GemsCommandService(gemHandler);
    }

    @Command(label = "gems", aliases = {"gem"})
    public void execute(CommandSender sender, @Parameter(name = "player") @Optional("") String target) {
        this.commandService.execute(sender, target);
    }
}
