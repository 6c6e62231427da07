/*
 * Toggles whether the calling player may pick up cobblestone. The injected cobblestone handler
 * stores each player's choice, and every outcome is answered with a configured message. The
 * command is reached by its label or alias and takes no argument beyond the player.
 */
package cc.elrolio.damascus.bukkit.general.essentials.cobblestone.command;

import cc.elrolio.damascus.api.cobblestone.ICobblestoneHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@RequiredArgsConstructor
public class CobblestoneCommand {

    public static final String LOG_PREFIX = "[CobblestoneCommand]";

    private final ICobblestoneHandler cobblestoneHandler;
    private final Logger logger;

    @Command(
            label = "cobblestone", aliases = "cobble"
    )
    public void execute(Player player) {
        // With no handler, the failure is logged and the player is told, and nothing is toggled.
        if (cobblestoneHandler == null) {
            LogUtility.error(logger, "{} ICobblestoneHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(COBBLESTONE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The current state is read first. A player who already has pickup disabled is re-enabled,
        // and any other player is disabled, so two calls in a row return to the starting state.
        if (cobblestoneHandler.hasPickupDisabled(player.getUniqueId())) {
            cobblestoneHandler.enablePickup(player.getUniqueId());
            player.sendMessage(CC.chat(COBBLESTONE_PICKUP_ENABLED));
            return;
        }

        cobblestoneHandler.disablePickup(player.getUniqueId());
        player.sendMessage(CC.chat(COBBLESTONE_PICKUP_DISABLED));
    }
}
