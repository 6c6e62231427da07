/*
 * Fills the hunger of the sender or of a named online player. Feeding someone else requires the
 * .others permission.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@SuppressWarnings("unused")
public class FeedCommand {

    @Command(
            label = "feed",
            aliases = "eat",
            permission = "damascus.feed"
    )
    public void execute(Player sender, @Parameter(name = "target") @Optional("self") Player target) {
        // A null target means no online player was found, so the sender is told and no one is fed.
        if (target == null) {
            sender.sendMessage(CC.chat(PLAYER_NOT_ONLINE));
            return;
        }

        // The UUIDs are compared so that a sender who names themselves takes the self branch and
        // needs only the base permission.
        if (target.getUniqueId().equals(sender.getUniqueId())) {
            restorePlayer(sender);
            sender.sendMessage(CC.chat(FEED_MESSAGE));
        } else {
            if (!sender.hasPermission("damascus.feed.others")) {
                sender.sendMessage(CC.chat(NO_PERMISSION));
                return;
            }

            restorePlayer(target);
            sender.sendMessage(CC.chat(FEED_OTHERS_MESSAGE.replace("%player%", target.getName())));
        }
    }

    /**
     * Sets food to 20, a full bar, and saturation to 10, and leaves health and fire as they are.
     */
    private void restorePlayer(Player target) {
        target.setSaturation(10);
        target.setFoodLevel(20);
    }
}
