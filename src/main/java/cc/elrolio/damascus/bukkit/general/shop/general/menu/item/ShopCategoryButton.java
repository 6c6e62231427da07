/*
 * Renders one shop entry as a menu button and handles a click on it by trading against the
 * player's cached balance. Buy and spawner entries check the balance and deduct the price. They
 * then hand over the item, tagged with its spawner type or swapped for the crowbar service's item,
 * and raise a shop-purchase quest event. Sell entries count every inventory stack of the entry's
 * material with searchForType, prorate the payout, and clear those stacks with removeType before
 * crediting the balance. A missing economy handler or cache handler makes a click do nothing.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.menu.item;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.quest.event.QuestActionEvent;
import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.api.shop.general.wrapper.ShopItem;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class ShopCategoryButton extends Button {
    private final IEconomyHandler economyHandler;
    private final ICrowbarService crowbarService;
    private final ShopItem item;

    @Override
    public String getName(Player player) {
        // Returns null, as do the description and material below; the icon this button shows comes
        // from getButtonItem.
        return null;
    }

    @Override
    public List<String> getDescription(Player player) {
        return null;
    }

    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    @Override
    public ItemStack getButtonItem(Player player) {
        return item.getPreviewItem();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // Only BUY, SPAWNERS and SELL have cases, so a click on an entry of any other category has
        // no effect.
        ShopCategory category = item.getShopCategory();

        switch (category) {
            case BUY:
            case SPAWNERS: {
                if (economyHandler == null) {
                    return;
                }

                IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

                if (economyCacheHandler == null) {
                    return;
                }

                UUID uuid = player.getUniqueId();
                long balance = economyCacheHandler.getBalance(uuid);

                // The balance must cover the full price, and an equal balance is enough. The
                // failure message shows the player's current balance, not the price.
                if (balance < item.getPrice()) {
                    player.sendMessage(CC.chat(
                        ShopConfig.INSUFFICIENT_FUNDS.replace("%amount%", CurrencyUtil.formatMoney(balance))));
                    return;
                }

                // The balance is reduced before the item is handed over and the quest event is
                // raised.
                economyCacheHandler.subtractFromBalance(uuid, item.getPrice());

                ItemStack itemStack = item.getItem();

                // Tag the spawner item with its mob type so it can be recognised when placed
                if (category == ShopCategory.SPAWNERS) {
                    NBT.modify(itemStack, (nbt) -> {
                        nbt.setString("damascus-spawner-type", item.getSpawnerType().toUpperCase(Locale.ROOT));
                    });
                }

                // A crowbar entry gives the crowbar service's item in place of the entry's item,
                // and any spawner tag set above does not carry over to it.
                if (item.isCrowbar()) {
                    itemStack = crowbarService.getCrowbar();
                }

                ItemUtil.giveItem(player, itemStack);
                // One quest action is raised per purchase whatever the stack size, and the sell
                // branch raises none.
                Bukkit.getPluginManager().callEvent(
                    new QuestActionEvent(player, QuestAction.SHOP_PURCHASE, 1));
                break;
            }
            case SELL: {

                if (economyHandler == null) {
                    return;
                }

                IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

                if (economyCacheHandler == null) {
                    return;
                }

                // found is the total item count across all matching stacks, not the number of
                // stacks.
                int found = searchForType(player, item.getItemType());

                if (found == 0) {
                    return;
                }

                // A non-positive amount would divide by zero or flip the sign of the payout below,
                // so the sale stops here.
                if (item.getAmount() <= 0) {
                    return;
                }

                // The payout is prorated from the entry's price and amount and rounded down once:
                // price 10 for amount 3, selling 7 items gives 23.
                int toGive = (int) ((long) item.getPrice() * found / item.getAmount());

                // Multiplying in long keeps price times count from overflowing int before the
                // division. A payout that rounds to zero stops the sale and leaves the items in
                // place: price 1 for amount 64 with 10 items held gives 10 / 64 = 0.
                if (toGive <= 0) {
                    return;
                }

                // Every matching stack is cleared, which is the same set of stacks that
                // searchForType counted and priced.
                removeType(player, item.getItemType());

                economyCacheHandler.addToBalance(player.getUniqueId(), toGive);
                break;
            }
        }
    }

    /**
     * Walks the array of inventory contents and removes each stack whose material resolves to the
     * given type; empty slots come back as null and are skipped.
     */
    private void removeType(Player player, XMaterial type) {
        ItemStack[] contents = player.getInventory().getContents();

        for (ItemStack item : contents) {
            if (item == null) {
                continue;
            }

            XMaterial material = XMaterial.matchXMaterial(item);
            if (material == type) {
                player.getInventory().remove(item);
            }
        }
    }

    /**
     * Sums the amounts of all stacks whose material resolves to type, returning 0 for an empty
     * inventory or when nothing matches.
     */
    private int searchForType(Player player, XMaterial type) {
        int found = 0;
        ItemStack[] contents = player.getInventory().getContents();

        for (ItemStack item : contents) {
            if (item == null) {
                continue;
            }

            XMaterial material = XMaterial.matchXMaterial(item);
            if (material == type) {
                found += item.getAmount();
            }
        }

        return found;
    }
}
