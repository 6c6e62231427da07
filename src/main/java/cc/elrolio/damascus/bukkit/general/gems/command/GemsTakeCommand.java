/*
 * Binds the take subcommand under gems and declares the gems admin permission on it. It hands the
 * resolved player and amount to a GemsCommandService built in the constructor. That service
 * rejects amounts below 1 and asks the handler to remove the amount, replying with an insufficient
 * message when the removal fails.
 */
package cc.elrolio.damascus.bukkit.general.gems.command;

import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class GemsTakeCommand {

    private final GemsCommandService commandService;

    public GemsTakeCommand(IGemHandler gemHandler) {
        this.commandService = new GemsCommandService(gemHandler);
    }

    @SubCommand(label = "take", parent = "gems", permission = "damascus.gems.admin")
    public void executeTake(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount) {
        this.commandService.executeTake(sender, target, amount);
    }
}
