/*
 * Builds a three-row menu for starting a wager. Numeric presets from config become emerald buttons
 * that call create directly. A name-tag button opens the chat prompt for a custom amount, and
 * every remaining slot gets an inert pane. Each click sends its result back through the handler's
 * report.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.menu;

import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class GemFlipSelectWagerMenu extends Menu {

    /** Slots the preset items can occupy, left to right. */
    private static final int[] PRESET_SLOTS = {10, 11, 12, 13, 14, 15, 16};

    private final GemFlipHandler gemFlipHandler;

    @Override
    public String getTitle(Player player) {
        return CC.chat(GemFlipConfig.SELECT_WAGER_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(GemFlipConfig.SELECT_WAGER_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // 27 slots, three rows of nine, which the filler loop below also assumes.
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        String currency = gemFlipHandler.gems().map(gems -> gems.getDisplayName()).orElse("");

        int index = 0;
        for (String preset : GemFlipConfig.WAGER_PRESETS) {
            // At most seven presets appear; any presets past the last slot are ignored.
            if (index >= PRESET_SLOTS.length) break;

            long amount;
            try {
                amount = Long.parseLong(preset.trim());
            } catch (NumberFormatException e) {
                // Non-numeric presets are skipped without using a slot, so presets "100", "abc",
                // "500" land in slots 10 and 11.
                continue;
            }

            buttons.put(PRESET_SLOTS[index++], new ItemButton(
                    ItemUtils.build(XMaterial.EMERALD,
                            GemFlipConfig.PRESET_ITEM_NAME
                                    .replace("%amount%", Long.toString(amount))
                                    .replace("%currency%", currency),
                            GemFlipConfig.PRESET_ITEM_LORE, 1),
                    (clicker, click) -> {
                        clicker.closeInventory();
                        // amount is captured per button, so each item always wagers its own
                        // preset.
                        gemFlipHandler.report(clicker, gemFlipHandler.create(clicker, amount));
                    }));
        }

        // Slot 22 is the middle of the bottom row.
        buttons.put(22, new ItemButton(
                ItemUtils.build(XMaterial.NAME_TAG,
                        GemFlipConfig.CUSTOM_ITEM_NAME,
                        GemFlipConfig.CUSTOM_ITEM_LORE, 1),
                (clicker, click) -> gemFlipHandler.promptCustomWager(clicker)));

        ItemStack filler = ItemUtils.build(GemFlipConfig.FILLER_MATERIAL,
                XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());
        for (int slot = 0; slot < 27; slot++) {
            // Filler panes carry no click action.
            if (!buttons.containsKey(slot)) buttons.put(slot, new ItemButton(filler, null));
        }

        return buttons;
    }
}
