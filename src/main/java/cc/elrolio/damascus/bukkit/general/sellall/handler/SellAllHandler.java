/*
 * Sells every priced item in a player's inventory and adds the rounded total to their balance in
 * the economy cache. load fills a material-to-price table from config. getPrice looks items up in
 * that table. sellItems clears each sold slot, adds up counts and earnings, and pays out only when
 * something was sold. prices starts empty, so until load has run every item is priced at -1 and
 * sellItems sells nothing.
 */
package cc.elrolio.damascus.bukkit.general.sellall.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.sellall.handler.ISellAllHandler;
import cc.elrolio.damascus.api.sellall.wrapper.SellAllResult;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

@RequiredArgsConstructor
public class SellAllHandler implements ISellAllHandler {

    public static final String LOG_PREFIX = "[SellAllHandler]";

    private final DamascusPlugin instance;
    private final Logger logger;
    /**
     * Keyed by XMaterial, and holds only the entries that load parsed.
     */
    private final Map<XMaterial, Double> prices = new EnumMap<>(XMaterial.class);

    // Returns -1 for items that cannot be sold
    @Override
    public double getPrice(final ItemStack item) {
        // Stacks with any item meta are refused, even if their material has a price.
        if (item == null || item.getAmount() < 1 || item.hasItemMeta()) {
            return -1;
        }
        final Double price = this.prices.get(XMaterial.matchXMaterial(item));
        // A material with no entry gives -1. A configured price of 0 is kept, so such items are
        // sold for nothing.
        return price == null ? -1 : price;
    }

    @Override
    public SellAllResult sellItems(final Player player) {
        final PlayerInventory inventory = player.getInventory();
        final ItemStack[] contents = inventory.getContents();

        int soldItems = 0;
        double earnings = 0;

        // Indexes into contents are the same slot numbers passed to setItem, so each sold stack is
        // cleared from its own slot.
        for (int slot = 0; slot < contents.length; slot++) {
            final ItemStack item = contents[slot];
            final double price = this.getPrice(item);
            if (price < 0) {
                continue;
            }
            soldItems += item.getAmount();
            // Example: 32 items at 1.25 each add 40.0 to earnings and 32 to soldItems.
            earnings += price * item.getAmount();
            inventory.setItem(slot, null);
        }

        // Rounding is done once on the sum. For example, 3 items at 0.4 give 1.2, which rounds to
        // 1, whereas rounding each item would give 0.
        final long total = Math.round(earnings);

        // When nothing was sold, the economy is not called and the result reports 0 items and 0
        // money.
        if (soldItems > 0) {
            this.giveMoney(player, total);
        }
        return new SellAllResult(soldItems, total);
    }

    private void giveMoney(final Player player, final long amount) {
        final Optional<IEconomyHandler> economyHandler = this.instance.getDamascusAPI().maybe(IEconomyHandler.class);
        // When no IEconomyHandler is bound, only an error is logged and no balance changes.
        if (!economyHandler.isPresent()) {
            LogUtility.error(this.logger, "{} IEconomyHandler is null", LOG_PREFIX);
            return;
        }
        final IEconomyCacheHandler cacheHandler = economyHandler.get().getEconomyCacheHandler();
        cacheHandler.addToBalance(player.getUniqueId(), amount);
    }

    // Parses "MATERIAL:price" entries from the config
    @Override
    public void load() {
        // Clearing first means a reload drops materials that were removed from the config.
        this.prices.clear();
        for (final String entry : SellAllConfig.SELL_PRICES) {
            final String[] split = entry.split(":");
            // Entries that do not split into exactly two parts are skipped without a warning, for
            // example "DIAMOND" or "A:1:2".
            if (split.length != 2) {
                continue;
            }
            final Optional<XMaterial> material = XMaterial.matchXMaterial(split[0].trim());
            if (!material.isPresent()) {
                LogUtility.warn(this.logger, "{} Unknown material {} in sell prices", LOG_PREFIX, split[0]);
                continue;
            }
            try {
                // A later entry for the same material overwrites an earlier one. A negative price
                // makes the material unsellable, because sellItems skips any price below 0.
                this.prices.put(material.get(), Double.parseDouble(split[1].trim()));
            } catch (final NumberFormatException exception) {
                LogUtility.warn(this.logger, "{} Invalid price {} in sell prices", LOG_PREFIX, split[1]);
            }
        }
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(ISellAllHandler.class, this);
    }

    @Override
    public String getId() {
        return "SellAllHandler";
    }
}
