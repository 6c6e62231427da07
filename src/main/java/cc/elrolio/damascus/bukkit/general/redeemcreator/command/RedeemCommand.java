/*
 * Player-only /redeem command. It passes the typed code to the redeem handler and turns each
 * failure result into a configured chat message.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.config.RedeemCreatorConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class RedeemCommand {

    private final IRedeemCreatorHandler redeemCreatorHandler;

    @Command(label = "redeem")
    public void execute(Player player, @Parameter(name = "code") String code) {
        // The switch covers three failure results. Every other result, including a successful
        // redeem, falls to default and sends no message from here, so any success feedback has to
        // come from the handler.
        switch (this.redeemCreatorHandler.redeem(player, code)) {
            case INVALID:
                player.sendMessage(CC.chat(RedeemCreatorConfig.INVALID_CODE_MESSAGE));
                break;
            case ALREADY_USED:
                player.sendMessage(CC.chat(RedeemCreatorConfig.ALREADY_USED_MESSAGE));
                break;
            case MAX_USES_REACHED:
                player.sendMessage(CC.chat(RedeemCreatorConfig.MAX_USES_REACHED_MESSAGE));
                break;
            default:
                break;
        }
    }
}
