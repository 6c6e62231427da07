/*
 * Adds an enchantment at a chosen level to the item the player holds. Before applying it, the code
 * checks the level, the enchantment name, and whether this server supports the enchantment, and
 * each failure gets its own message.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEnchantment;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@SuppressWarnings("unused")
public class EnchantCommand {

    @Command(
            label = "enchant",
            permission = "damascus.enchant"
    )
    public void execute(Player player, @Parameter(name = "enchant") String enchantType, @Parameter(name = "level") Integer level) {
        // A level of 0 passes this check, while a missing or negative level is rejected.
        if (level == null || level < 0) {
            player.sendMessage(CC.chat(INVALID_LEVEL));
            return;
        }

        // The name is upper-cased before lookup, so typing "sharpness" or "SHARPNESS" passes the
        // same string to the matcher.
        final Optional<XEnchantment> answer = XEnchantment.matchXEnchantment(enchantType.toUpperCase());
        if (!answer.isPresent()) {
            player.sendMessage(CC.chat(INVALID_ENCHANT));
            return;
        }

        final XEnchantment enchantment = answer.get();
        // A matched enchantment may be unsupported on the running server, and in that case nothing
        // is applied.
        if (!enchantment.isSupported()) {
            player.sendMessage(CC.chat(ENCHANT_NOT_SUPPORTED));
            return;
        }

        final ItemStack itemStack = player.getItemInHand();
        if (itemStack == null) {
            player.sendMessage(CC.chat(INVALID_HELD_ITEM));
            return;
        }

        // The unsafe variant skips the item-type and level-limit checks, so for example level 10
        // on any held item is accepted.
        itemStack.addUnsafeEnchantment(enchantment.getEnchant(), level);
        player.sendMessage(CC.chat(ITEM_ENCHANTED));
    }
}
