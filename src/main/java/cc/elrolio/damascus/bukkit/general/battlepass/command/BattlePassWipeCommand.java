/*
 * Binds the battlepass wipe subcommand, gated by damascus.battlepass.admin, to
 * BattlePassCommandService.executeWipe, which calls the handler's wipe with no arguments and then
 * sends the configured wiped message to the sender.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class BattlePassWipeCommand {

    private final BattlePassCommandService commandService;

    public BattlePassWipeCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "wipe", permission = "damascus.battlepass.admin", parent = "battlepass")
    public void executeWipe(final CommandSender sender) {
        this.commandService.executeWipe(sender);
    }

}
