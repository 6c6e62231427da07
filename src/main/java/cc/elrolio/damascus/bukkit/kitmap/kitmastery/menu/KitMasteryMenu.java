/*
 * Builds a fixed 27-slot menu for one kit, with the viewer's balance in the top row, one button
 * per upgrade across the middle row and filler in every other slot. getButtons builds every item
 * from the handler's current levels and balance. Each upgrade button's click calls purchase, which
 * asks the handler to buy the next level and messages the player on a refusal. Because updates
 * after clicks are on, the menu is built again after each click, so levels, costs and balance are
 * fresh.
 */
package cc.elrolio.damascus.bukkit.kitmap.kitmastery.menu;

import cc.elrolio.damascus.api.kitmastery.handler.IKitMasteryHandler;
import cc.elrolio.damascus.api.kitmastery.wrapper.KitUpgradeDefinition;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The upgrades of one kit, each showing its level, bonus and next cost, with the viewer's balance
 * on top. Clicking an upgrade buys its next level.
 */
public class KitMasteryMenu extends Menu {

    /**
     * The middle row of the 27-slot menu, so at most seven upgrades are shown.
     */
    private static final int[] UPGRADE_SLOTS = { 10, 11, 12, 13, 14, 15, 16 };
    private static final int BALANCE_SLOT = 4;
    private static final int SIZE = 27;

    private final IKitMasteryHandler kitMasteryHandler;
    /**
     * Used both to fill the title's %kit% placeholder and to key every level lookup and purchase,
     * so one menu instance covers exactly one kit.
     */
    private final String kitName;

    public KitMasteryMenu(IKitMasteryHandler kitMasteryHandler, String kitName) {
        this.kitMasteryHandler = kitMasteryHandler;
        this.kitName = kitName;
        // Levels, costs and the balance change with each purchase.
        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(KitMasteryConfig.MENU_TITLE.replace("%kit%", this.kitName));
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return SIZE;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();
        // Read once per build and handed to each upgrade item and click handler, so a click
        // reports the same currency name the viewer saw.
        final String currency = this.kitMasteryHandler.getCurrencyName();

        final List<String> balanceLore = new ArrayList<>();
        for (String line : KitMasteryConfig.BALANCE_LORE) {
            // The balance is read from the handler once for each balance lore line, and the
            // %balance% and %currency% placeholders are filled in.
            balanceLore.add(line
                    .replace("%balance%", Long.toString(this.kitMasteryHandler.getBalance(player.getUniqueId())))
                    .replace("%currency%", currency));
        }
        buttons.put(BALANCE_SLOT, new ItemButton(ItemUtils.build(XMaterial.EMERALD, KitMasteryConfig.BALANCE_NAME, balanceLore, 1), null));

        // Walks the upgrades in the order the handler returns them; from the eighth one on, they
        // are dropped because the slot row is full.
        int index = 0;
        for (KitUpgradeDefinition upgrade : this.kitMasteryHandler.getUpgrades()) {
            if (index >= UPGRADE_SLOTS.length) {
                break;
            }

            // The post-increment places the first upgrade at slot 10 and the seventh at 16. The
            // click handler uses the clicking player and the upgrade captured in this build.
            buttons.put(UPGRADE_SLOTS[index++], new ItemButton(this.buildUpgrade(player, upgrade, currency),
                    (clicker, clickType) -> this.purchase(clicker, upgrade, currency)));
        }

        // One filler item is built and shared by all empty slots.
        final ItemStack filler = ItemUtils.build(KitMasteryConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());
        // Fills every slot still empty; with three upgrades that is 27 - 1 - 3 = 23 filler
        // buttons.
        for (int slot = 0; slot < SIZE; slot++) {
            if (!buttons.containsKey(slot)) {
                buttons.put(slot, new ItemButton(filler, null));
            }
        }

        return buttons;
    }

    private ItemStack buildUpgrade(Player player, KitUpgradeDefinition upgrade, String currency) {
        final int level = this.kitMasteryHandler.getLevel(player.getUniqueId(), this.kitName, upgrade.getId());
        // A level at or above the maximum counts as maxed, so the item shows the max cost text and
        // action instead of a price.
        final boolean max = level >= upgrade.getMaxLevel();
        // The next level costs the per-level cost times that level, as the handler charges it.
        final String cost = max ? KitMasteryConfig.UPGRADE_COST_MAX : Long.toString(upgrade.getCostPerLevel() * (level + 1L));

        final String name = KitMasteryConfig.UPGRADE_NAME
                .replace("%name%", upgrade.getName())
                .replace("%level%", Integer.toString(level))
                .replace("%max%", Integer.toString(upgrade.getMaxLevel()));

        final List<String> lore = new ArrayList<>();
        for (String line : KitMasteryConfig.UPGRADE_LORE) {
            lore.add(line
                    .replace("%description%", upgrade.getDescription())
                    .replace("%level%", Integer.toString(level))
                    .replace("%max%", Integer.toString(upgrade.getMaxLevel()))
                    .replace("%bonus%", this.formatBonus(upgrade, level))
                    .replace("%cost%", cost)
                    .replace("%currency%", currency)
                    .replace("%action%", max ? KitMasteryConfig.UPGRADE_ACTION_MAX : KitMasteryConfig.UPGRADE_ACTION_BUY));
        }

        return ItemUtils.build(upgrade.getMaterial(), XMaterial.PAPER, name, lore);
    }

    /**
     * The bonus the current level gives, e.g. "+3 health" for three levels of one health each.
     */
    private String formatBonus(KitUpgradeDefinition upgrade, int level) {
        // The total bonus is the per-level value times the current level, e.g. 0.5 * 3 = 1.5. An
        // effect upgrade shows the effect and its level instead of this value.
        final String value = this.formatValue(upgrade.getValuePerLevel() * level);
        return switch (upgrade.getType()) {
            case HEALTH -> KitMasteryConfig.BONUS_HEALTH_FORMAT.replace("%value%", value);
            case DAMAGE -> KitMasteryConfig.BONUS_DAMAGE_FORMAT.replace("%value%", value);
            case EFFECT -> KitMasteryConfig.BONUS_EFFECT_FORMAT
                    .replace("%effect%", upgrade.getEffect())
                    .replace("%level%", Integer.toString(level));
        };
    }

    /**
     * Whole numbers are shown without a decimal part, so 3.0 reads "3" and 1.5 reads "1.5".
     */
    private String formatValue(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
    }

    private void purchase(Player player, KitUpgradeDefinition upgrade, String currency) {
        // The level is read before the purchase, so the cost in an insufficient-funds message
        // matches the price the button showed when it was clicked.
        final int level = this.kitMasteryHandler.getLevel(player.getUniqueId(), this.kitName, upgrade.getId());
        // The handler sends the success message itself; the refusals are reported here.
        switch (this.kitMasteryHandler.upgrade(player, this.kitName, upgrade.getId())) {
            case MAX_LEVEL -> player.sendMessage(CC.chat(KitMasteryConfig.MAX_LEVEL_MESSAGE));
            case INSUFFICIENT_FUNDS -> player.sendMessage(CC.chat(KitMasteryConfig.INSUFFICIENT_FUNDS_MESSAGE
                    .replace("%cost%", Long.toString(upgrade.getCostPerLevel() * (level + 1L)))
                    .replace("%currency%", currency)));
            case NO_CURRENCY -> player.sendMessage(CC.chat(KitMasteryConfig.NO_CURRENCY_MESSAGE));
            // Success and any other result send nothing from here.
            default -> {
            }
        }
    }
}
