/*
 * Binds the battlepass resetdaily subcommand, gated by damascus.battlepass.admin, to
 * BattlePassCommandService.executeResetDaily, which calls the handler's resetDaily with no
 * arguments and then sends the configured daily-reset message to the sender.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class BattlePassResetDailyCommand {

    private final BattlePassCommandService commandService;

    public BattlePassResetDailyCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "resetdaily", permission = "damascus.battlepass.admin", parent = "battlepass")
    public void executeResetDaily(final CommandSender sender) {
        this.commandService.executeResetDaily(sender);
    }

}
