/*
 * Binds the admin give subcommand, whose parsed player, type and amount arguments go straight to
 * the service. The service turns an amount below 1 into 1, rejects an unknown type with the list
 * of valid names, and messages both the sender and the target with the count actually given.
 */
package cc.elrolio.damascus.bukkit.general.booster.command;

import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin subcommand adding boosters to a player's owned count; needs damascus.booster.admin.
 */
public final class BoosterGiveCommand {

    private final BoosterCommandService commandService;

    public BoosterGiveCommand(IBoosterHandler boosterHandler) {
        this.commandService = new BoosterCommandService(boosterHandler);
    }

    @SubCommand(label = "give", parent = "booster", permission = "damascus.booster.admin")
    public void execute(CommandSender sender,
                        @Parameter(name = "player") Player target,
                        @Parameter(name = "type") String type,
                        @Parameter(name = "amount") int amount) {
        this.commandService.executeGive(sender, target, type, amount);
    }

}
