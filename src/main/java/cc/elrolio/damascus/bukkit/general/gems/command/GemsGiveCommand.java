/*
 * Binds the give subcommand under gems and declares the gems admin permission on it. It hands the
 * resolved player and amount to a GemsCommandService built in the constructor. That service
 * rejects amounts below 1, adds to the balance and messages both the target and the sender.
 */
package cc.elrolio.damascus.bukkit.general.gems.command;

import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class GemsGiveCommand {

    private final GemsCommandService commandService;

    public GemsGiveCommand(IGemHandler gemHandler) {
        this.commandService = new GemsCommandService(gemHandler);
    }

    @SubCommand(label = "give", parent = "gems", permission = "damascus.gems.admin")
    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount) {
        this.commandService.executeGive(sender, target, amount);
    }
}
