/*
 * Restores the sender or a named online player to full health and food and puts out any fire.
 * Healing someone else requires the .others permission.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@SuppressWarnings("unused")
public class HealCommand {

    @Command(
            label = "heal",
            permission = "damascus.heal"
    )
    public void execute(Player sender, @Parameter(name = "target") @Optional("self") Player target) {
        if (target == null) {
            sender.sendMessage(CC.chat(PLAYER_NOT_ONLINE));
            return;
        }

        // Naming yourself is detected by UUID, and that case needs only the base permission.
        if (target.getUniqueId().equals(sender.getUniqueId())) {
            restorePlayer(target);
            sender.sendMessage(CC.chat(HEAL_MESSAGE));
        } else {
            if (!sender.hasPermission("damascus.heal.others")) {
                sender.sendMessage(CC.chat(NO_PERMISSION));
                return;
            }

            restorePlayer(target);
            sender.sendMessage(CC.chat(HEAL_OTHERS_MESSAGE.replace("%player%", target.getName())));
        }
    }

    private void restorePlayer(Player target) {
        // Health is set to the player's own maximum, so a raised maximum is filled completely, not
        // just to 20.
        target.setHealth(target.getMaxHealth());
        // Food becomes 20 and saturation 10, the same values the feed command uses.
        target.setSaturation(10);
        target.setFoodLevel(20);
        // Setting fire ticks to zero puts out any fire still burning on the player.
        target.setFireTicks(0);
    }
}
