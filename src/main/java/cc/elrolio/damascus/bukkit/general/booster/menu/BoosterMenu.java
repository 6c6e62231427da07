/*
 * Builds a 27-slot auto-refreshing inventory menu with one icon per booster type, each showing
 * status lore, and fills every other slot with a filler pane. Each refresh reads live state from
 * the booster handler: whether a type is active, its remaining time, its activator and how many
 * the viewer owns. Clicking a booster icon asks the handler to activate that type. The handler's
 * result decides which message the player gets, if any.
 */
package cc.elrolio.damascus.bukkit.general.booster.menu;

import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.general.booster.util.BoosterSettings;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BoosterMenu extends Menu {

    /**
     * Slots for the booster icons, used in BoosterType declaration order: the first type goes to
     * slot 11, the second to 13 and the third to 15.
     */
    private static final int[] SLOTS = { 11, 13, 15 };
    private final IBoosterHandler boosterHandler;

    public BoosterMenu(IBoosterHandler boosterHandler) {
        this.boosterHandler = boosterHandler;
        // Auto-update and update-after-click make the menu rebuild its buttons, so remaining time
        // and owned counts stay current while it is open.
        setAutoUpdate(true);
        setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(BoosterConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(BoosterConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Advances once per booster type to pick the next entry of SLOTS.
        int index = 0;
        for (BoosterType type : BoosterType.values()) {
            boolean active = boosterHandler.isActive(type);
            String description = String.join("\n", CC.chat(BoosterSettings.getDescription(type)));
            List<String> lore = new ArrayList<>();
            // Active and inactive boosters use different lore templates, but every placeholder is
            // substituted in both.
            for (String line : active ? BoosterConfig.ITEM_ACTIVE_LORE : BoosterConfig.ITEM_INACTIVE_LORE) {
                // %time% turns remaining milliseconds into whole seconds before formatting, so
                // 90500 ms becomes 90 seconds. %duration% is configured seconds divided by 60 with
                // integer division, so 900 gives 15 and 90 gives 1.
                String built = line
                    .replace("%time%", TimeUtil.formatLongIntoDetailedString(boosterHandler.getRemainingMillis(type) / 1000))
                    .replace("%activator%", boosterHandler.getActivator(type))
                    .replace("%duration%", BoosterConfig.DURATION_FORMAT_MINUTES.replace("%minutes%", Long.toString(BoosterSettings.getDurationSeconds(type) / 60)))
                    .replace("%owned%", Integer.toString(boosterHandler.getOwned(player.getUniqueId(), type)));
                // A template line containing %description% is replaced entirely by the type's
                // description lines, so any other text on that line is dropped.
                if (built.contains("%description%")) {
                    lore.addAll(BoosterSettings.getDescription(type));
                } else {
                    lore.add(built);
                }
            }
            // Each click captures its own booster type, so the icon activates the type it
            // displays.
            buttons.put(SLOTS[index++], new ItemButton(
                ItemUtils.build(XSeriesUtil.material(BoosterSettings.getIcon(type), XMaterial.PAPER), BoosterSettings.getName(type), lore, 1),
                (clicker, click) -> activate(clicker, type)));
        }
        // Every slot from 0 to 26 without a booster icon gets the filler item, whose click action
        // is null.
        ItemStack filler = ItemUtils.build(BoosterConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());
        for (int slot = 0; slot < 27; slot++) {
            if (!buttons.containsKey(slot)) {
                buttons.put(slot, new ItemButton(filler, null));
            }
        }
        return buttons;
    }

    private void activate(Player player, BoosterType type) {
        // Only NO_PERMISSION and ALREADY_ACTIVE produce a message here. Any other result sends
        // nothing from the menu.
        switch (boosterHandler.activate(player, type)) {
            case NO_PERMISSION:
                player.sendMessage(CC.chat(BoosterConfig.NO_PERMISSION_MESSAGE));
                break;
            case ALREADY_ACTIVE:
                player.sendMessage(CC.chat(BoosterConfig.ALREADY_ACTIVE_MESSAGE));
                break;
            default:
                break;
        }
    }
}
