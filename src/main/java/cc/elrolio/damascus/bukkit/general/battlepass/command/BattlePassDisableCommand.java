/*
 * Binds the battlepass disable subcommand, gated by damascus.battlepass.admin, to
 * BattlePassCommandService.executeDisable, which toggles the paused state rather than only
 * disabling it and reports the resulting state.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class BattlePassDisableCommand {

    private final BattlePassCommandService commandService;

    public BattlePassDisableCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "disable", permission = "damascus.battlepass.admin", parent = "battlepass")
    public void executeDisable(final CommandSender sender) {
        this.commandService.executeDisable(sender);
    }

}
