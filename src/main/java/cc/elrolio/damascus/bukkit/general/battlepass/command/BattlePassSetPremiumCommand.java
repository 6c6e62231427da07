/*
 * Binds the battlepass setpremium subcommand, gated by damascus.battlepass.admin, taking a player
 * and a string argument. The string is passed unparsed to
 * BattlePassCommandService.executeSetPremium, where only a case-insensitive "true" sets premium;
 * any other text sets it to false, and the player's progress is marked dirty.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class BattlePassSetPremiumCommand {

    private final BattlePassCommandService commandService;

    public BattlePassSetPremiumCommand(final IBattlePassHandler battlePassHandler) {
        this.commandService = new BattlePassCommandService(battlePassHandler);
    }

    @SubCommand(label = "setpremium", permission = "damascus.battlepass.admin", parent = "battlepass")
    public void executeSetPremium(final CommandSender sender, @Parameter(name = "player") final Player targetPlayer, @Parameter(name = "true|false") final String premium) {
        this.commandService.executeSetPremium(sender, targetPlayer, premium);
    }

}
