/*
 * Exposes /totem give <player> <amount> to senders holding damascus.totem.admin. It passes the
 * parsed arguments to TotemCommandService.executeGive, which clamps the amount to 1 to 64 and
 * gives the target that many totem items.
 */
package cc.elrolio.damascus.bukkit.general.totem.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class TotemGiveCommand {

    private final TotemCommandService commandService;

    public TotemGiveCommand(TotemHandler totemHandler, ITeamHandler teamHandler) {
        this.commandService = new TotemCommandService(totemHandler, teamHandler);
    }

    /**
     * The sender is typed as CommandSender rather than Player, so the method signature does not
     * require the sender to be a player.
     */
    @SubCommand(label = "give", parent = "totem", permission = "damascus.totem.admin")
    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount) {
        this.commandService.executeGive(sender, target, amount);
    }

}
