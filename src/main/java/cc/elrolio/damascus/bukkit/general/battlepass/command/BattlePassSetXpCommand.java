/*
 * Binds the battlepass setxp subcommand, gated by damascus.battlepass.admin, taking a player and
 * an int argument. BattlePassCommandService.executeSetXp stores max(0, xp) as that player's
 * experience, marks the progress dirty, and replies with the xp value as given.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class BattlePassSetXpCommand {

    private final BattlePassCommandService commandService;

    public BattlePassSetXpCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "setxp", permission = "damascus.battlepass.admin", parent = "battlepass")
    public void executeSetXp(final CommandSender sender, @Parameter(name = "player") final Player targetPlayer, @Parameter(name = "xp") final int xp) {
        this.commandService.executeSetXp(sender, targetPlayer, xp);
    }

}
