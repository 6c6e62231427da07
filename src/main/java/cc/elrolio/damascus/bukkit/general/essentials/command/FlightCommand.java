/*
 * Toggles flight for the sender or for a named online player. Toggling someone else requires the
 * .others permission. The current allow-flight flag decides the direction: if it is set, flight is
 * disallowed and stopped; otherwise flight is allowed and the player starts flying at once.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@SuppressWarnings("unused")
public class FlightCommand {

    @Command(
            label = "flight",
            aliases = "fly",
            permission = "damascus.flight"
    )
    public void execute(Player sender, @Parameter(name = "target") @Optional("self") Player target) {
        // A null target is answered with the not-online message, and no flight state changes.
        if (target == null) {
            sender.sendMessage(CC.chat(PLAYER_NOT_ONLINE));
            return;
        }

        if (target.getUniqueId().equals(sender.getUniqueId())) {
            // Only the allow-flight flag is read, so a player who is allowed to fly but is
            // standing still gets flight turned off, not on.
            if (sender.getAllowFlight()) {
                sender.setAllowFlight(false);
                sender.setFlying(false);
                sender.sendMessage(CC.chat(FLIGHT_DISABLED));
            } else {
                sender.setAllowFlight(true);
                sender.setFlying(true);
                sender.sendMessage(CC.chat(FLIGHT_ENABLED));
            }
        } else {
            // Without the .others permission the sender is told so, and the target's flight is
            // left as it is.
            if (!sender.hasPermission("damascus.flight.others")) {
                sender.sendMessage(CC.chat(NO_PERMISSION));
                return;
            }

            if (target.getAllowFlight()) {
                target.setAllowFlight(false);
                target.setFlying(false);
                // The %player% placeholder in the others message becomes the target's name.
                sender.sendMessage(CC.chat(FLIGHT_DISABLED_OTHERS.replace("%player%", target.getName())));
            } else {
                target.setAllowFlight(true);
                target.setFlying(true);
                sender.sendMessage(CC.chat(FLIGHT_ENABLED_OTHERS.replace("%player%", target.getName())));
            }
        }
    }
}
