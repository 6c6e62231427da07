/*
 * Sells one block type in the block shop menu. It shows a stack of its material with the
 * configured name and lore. When clicked, it charges its fixed cost from the cached economy
 * balance and gives the player 64 of that material. The economy handler, material and cost are set
 * at construction. The click path reads the balance, compares it to the cost, then subtracts the
 * cost before giving the items.
 */
package cc.elrolio.damascus.bukkit.general.shop.block.menu;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class BlockShopButton extends Button {

    private final IEconomyHandler economyHandler;
    private final XMaterial type;
    private final int        cost;

    @Override
    public String getName(Player player) { return null; }

    @Override
    public List<String> getDescription(Player player) { return null; }

    @Override
    public Material getMaterial(Player player) { return null; }

    @Override
    public ItemStack getButtonItem(Player player) {
        ItemBuilder builder = new ItemBuilder(this.type, 64);
        // The display name turns the enum constant into words: RED_SANDSTONE becomes "Red
        // Sandstone" once underscores become spaces and each word is capitalized. The lore fills
        // %amount% with the raw integer cost, not a formatted money string.
        builder.setName(BlockShopConfig.BLOCK_SHOP_MENU_BUTTON_NAME
                .replace("%name%", WordUtils.capitalizeFully(this.type.name().replace("_", " "))));
        builder.setLore(BlockShopConfig.BLOCK_SHOP_MENU_BUTTON_LORE.stream()
                .map(s -> s.replace("%amount%", Integer.toString(this.cost))).collect(Collectors.toList()));
        return builder.build();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // A missing economy handler or cache handler ends the click silently, with no message, no
        // charge and no items.
        if (this.economyHandler == null) {
            return;
        }

        final IEconomyCacheHandler economyCacheHandler = this.economyHandler.getEconomyCacheHandler();
        if (economyCacheHandler == null) {
            return;
        }

        final UUID uuid = player.getUniqueId();
        final long balance = economyCacheHandler.getBalance(uuid);

        // A balance equal to the cost passes: with balance 500 and cost 500 the purchase goes
        // through and leaves 0. The refusal message fills %amount% with the player's current
        // balance, formatted as money, not with the cost.
        if (balance < this.cost) {
            player.sendMessage(
                    CC.chat(ShopConfig.INSUFFICIENT_FUNDS.replace("%amount%", CurrencyUtil.formatMoney(balance))));
            return;
        }

        ItemStack item = new ItemBuilder(this.type).setAmount(64).build();
        // The charge is taken before the items are given, and from the same UUID whose balance was
        // just checked.
        economyCacheHandler.subtractFromBalance(uuid, this.cost);
        ItemUtil.giveItem(player, item);
    }

}
