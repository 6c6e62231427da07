/*
 * Binds the battlepass challenges subcommand, whose handler takes a Player, to its own
 * BattlePassCommandService, which sends the paused message while the pass is paused and otherwise
 * opens the challenges menu.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class BattlePassChallengesCommand {

    private final BattlePassCommandService commandService;

    public BattlePassChallengesCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "challenges", parent = "battlepass")
    public void executeChallenges(final Player player) {
        this.commandService.executeChallenges(player);
    }

}
