/*
 * Holds the gem flip command logic used by the command classes, each of which builds its own
 * instance around the handler it is given. The service keeps no state beyond that handler.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.command;

import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.menu.GemFlipWagerListMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class GemFlipCommandService {

    private final GemFlipHandler gemFlipHandler;

    public void execute(Player player) {
        this.executeList(player);
    }

    public void executeCreate(
            final Player player,
            final @Parameter(name = "amount") int amount
    ) {
        // Whatever create returns goes straight to report for the same player; this method sends
        // no message of its own.
        this.gemFlipHandler.report(player, this.gemFlipHandler.create(player, amount));
    }

    public void executeCancel(final Player player) {
        final boolean cancelled = this.gemFlipHandler.cancel(player);

        // A false result from cancel is taken to mean the player has no open wager to cancel.
        if (!cancelled) {
            player.sendMessage(CC.chat(GemFlipConfig.NO_OPEN_WAGER_MESSAGE));
        } else {
            player.sendMessage(CC.chat(GemFlipConfig.CANCELLED_MESSAGE));
        }
    }

    public void executeList(final Player player) {
        new GemFlipWagerListMenu(this.gemFlipHandler).openMenu(player);
    }

}
