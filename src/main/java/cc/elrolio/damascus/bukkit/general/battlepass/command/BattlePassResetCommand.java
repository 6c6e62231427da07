/*
 * Binds the battlepass reset subcommand, gated by damascus.battlepass.admin, which takes a Player
 * argument declared with @Parameter named player and passes it to
 * BattlePassCommandService.executeReset; that call resets the player's progress by UUID and
 * confirms to the sender using the player's name.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class BattlePassResetCommand {

    private final BattlePassCommandService commandService;

    public BattlePassResetCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "reset", permission = "damascus.battlepass.admin", parent = "battlepass")
    public void executeReset(final CommandSender sender, @Parameter(name = "player") final Player targetPlayer) {
        this.commandService.executeReset(sender, targetPlayer);
    }

}
