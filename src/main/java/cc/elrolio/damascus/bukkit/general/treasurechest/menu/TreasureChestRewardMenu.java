/*
 * Shows the won item alone in the centre slot of a single-row inventory, with the title taken from
 * the reward menu config; the other eight slots get no button.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.menu;

import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class TreasureChestRewardMenu extends Menu {

    private final ItemStack reward;

    @Override
    public String getTitle(final Player player) {
        return CC.chat(TreasureChestConfig.REWARD_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(TreasureChestConfig.REWARD_MENU_TITLE);
    }

    @Override
    public int size(final Map<Integer, Button> buttons) {
        return 9;
    }

    @Override
    public Map<Integer, Button> getButtons(final Player player) {
        final Map<Integer, Button> map = new HashMap<>();
        // A new clone on each call keeps the displayed stack separate from the reward field, so a
        // change to one does not reach the other.
        map.put(4, new ItemButton(reward.clone(), null));
        return map;
    }
}
