/*
 * Registers the battlepass command with alias bp, delegating to a BattlePassCommandService built
 * over the given handler, which sends the paused message or opens BattlePassMenu with 0 as its
 * second argument.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class BattlePassCommand {

    private final BattlePassCommandService commandService;

    public BattlePassCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @Command(label = "battlepass", aliases = "bp")
    public void execute(final Player player) {
        this.commandService.execute(player);
    }

}
