/*
 * Binds the set subcommand under gems and declares the gems admin permission on it. It hands the
 * resolved player and amount to a GemsCommandService built in the constructor. That service clamps
 * negative amounts to zero, stores the result as the balance and messages both the target and the
 * sender.
 */
package cc.elrolio.damascus.bukkit.general.gems.command;

import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class GemsSetCommand {

    private final GemsCommandService commandService;

    public GemsSetCommand(IGemHandler gemHandler) {
        this.commandService = new GemsCommandService(gemHandler);
    }

    @SubCommand(label = "set", parent = "gems", permission = "damascus.gems.admin")
    public void executeSet(CommandSender sender,
                           @Parameter(name = "player") Player target,
                           @Parameter(name = "amount") int amount) {
        this.commandService.executeSet(sender, target, amount);
    }
}
