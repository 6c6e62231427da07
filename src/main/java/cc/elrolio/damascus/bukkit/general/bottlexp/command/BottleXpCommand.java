/*
 * Turns a player's experience levels into bottle items through the "bottle" command. It validates
 * the requested level count, rounds it down to whole bottles, deducts the levels, hands over the
 * bottles in stacks and reports the result with config-driven messages.
 */
package cc.elrolio.damascus.bukkit.general.bottlexp.command;

import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.general.bottlexp.util.BottleXpUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import org.bukkit.entity.Player;

public class BottleXpCommand {
    @Command(
            label = "bottle",
            aliases = {"bottlexp"}
    )
    public void execute(final Player player,
            @Parameter(name = "levels") int amount) {
        if (amount < 1) {
            player.sendMessage(CC.chat(BottleXpConfig.INVALID_AMOUNT_MESSAGE));
            return;
        }

        // Clamping to at least 1 keeps the division below from failing when the configured value
        // is zero or negative.
        int perBottle =
                Math.max(1, BottleXpConfig.LEVELS_PER_BOTTLE);

        // Integer division drops any remainder, so asking for 25 levels at 10 per bottle gives 2
        // bottles and costs only 20 levels.
        int bottles = amount / perBottle;
        if (bottles < 1 || player.getLevel() < bottles * perBottle) {
            player.sendMessage(CC.chat(BottleXpConfig.INSUFFICIENT_LEVELS_MESSAGE
                    .replace(
                            "%per_bottle%",
                            Integer.toString(perBottle)
                    )));
            return;
        }

        int spent = bottles * perBottle;
        player.setLevel(player.getLevel() - spent);

        // Hand over the bottles in stacks of at most 64.
        for (int given = 0; given < bottles; given += 64) {
            // For 130 bottles the loop makes stacks of 64, 64 and 2.
            ItemUtil.giveItem(
                    player,
                    BottleXpUtil.create(perBottle, Math.min(64, bottles - given))
            );
        }

        player.sendMessage(CC.chat(BottleXpConfig.SUCCESS_MESSAGE
                .replace("%levels%", Integer.toString(spent))
                .replace("%bottles%", Integer.toString(bottles))));
    }
}
