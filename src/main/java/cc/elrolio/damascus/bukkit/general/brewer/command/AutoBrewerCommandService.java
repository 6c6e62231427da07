/*
 * Holds the autobrewer command logic shared by the command classes. The help action sends each
 * configured help line to the sender. The give action checks permission, module state, amount
 * range and the target, in that order, then gives the items in stacks and messages both the sender
 * and the target.
 */
package cc.elrolio.damascus.bukkit.general.brewer.command;

import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public final class AutoBrewerCommandService {

    private final AutoBrewerHandler handler;

    public void help(final CommandSender sender) {
        CC.chat(
                this.handler.getConfig().getStringList("messages.help")
        ).forEach(sender::sendMessage);
    }

    public void give(
            final CommandSender sender,
            @Parameter(name = "target") final Player target,
            @Parameter(name = "amount") final Integer amount
    ) {
        if (!this.handler.permitted(sender, "give")) {
            return;
        }

        if (!this.handler.enabled()) {
            this.handler.message(sender, "disabled");
            return;
        }

        // If the key is absent, Bukkit's getInt yields 0, and then every amount fails the range
        // check below.
        final int maximum = this.handler.getConfig().getInt(
                "settings.max-give-amount"
        );

        // The amount is checked before the target, so an invalid amount is reported even when the
        // target is also missing.
        if (amount == null || amount < 1 || amount > maximum) {
            sender.sendMessage(CC.chat(this.handler.getConfig().getString(
                    "messages.invalid-amount"
            ).replace(
                    "%maximum%",
                    Integer.toString(maximum)
            )));
            return;
        }

        if (target == null) {
            this.handler.message(sender, "player-not-online");
            return;
        }

        int remaining = amount;
        while (remaining > 0) {
            // Stacks are capped at 64, so an amount of 150 gives stacks of 64, 64 and 22.
            final int given = Math.min(remaining, 64);
            final ItemStack brewer = this.handler.createItem(given);

            // addItem returns the items that did not fit, and these are dropped at the target's
            // location instead of being discarded.
            for (final ItemStack leftover : target.getInventory().addItem(brewer).values()) {
                target.getWorld().dropItemNaturally(
                        target.getLocation(),
                        leftover
                );
            }

            remaining -= given;
        }

        sender.sendMessage(CC.chat(this.handler.getConfig().getString(
                "messages.given"
        ).replace("%player%", target.getName()).replace(
                "%amount%",
                amount.toString()
        )));

        target.sendMessage(CC.chat(this.handler.getConfig().getString(
                "messages.received"
        ).replace("%sender%", sender.getName()).replace(
                "%amount%",
                amount.toString()
        )));
    }

}
