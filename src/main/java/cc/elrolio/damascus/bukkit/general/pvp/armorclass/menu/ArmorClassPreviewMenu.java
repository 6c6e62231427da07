/*
 * Read-only three-row preview of one armor class, with its armor pieces laid out in a row starting
 * at slot 10 and a single shard item at slot 15. No button has a click action, so the menu only
 * displays items.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.menu;

import cc.elrolio.damascus.api.armorclass.ArmorPiece;
import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ArmorClassPreviewMenu extends Menu {

    private final IArmorClassHandler armorClassHandler;
    private final AbstractArmorClass armorClass;

    @Override
    public String getTitle(Player player) {
        return CC.chat(ArmorClassConfig.PREVIEW_MENU_TITLE.replace("%class%", armorClass.getDisplayName()));
    }

    @Override
    public String getStaticTitle() {
        // The title depends only on the class, so the static title reuses getTitle with a null
        // player.
        return this.getTitle(null);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 3 * 9;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Slot 10 is the second slot of the middle row, and each ArmorPiece constant takes the
        // next slot in declaration order; for example, the third goes to 12.
        int slot = 10;

        for (ArmorPiece armorPiece : ArmorPiece.values()) {
            buttons.put(slot++, new ItemButton(armorClass.createPiece(armorPiece), null));
        }

        buttons.put(15, new ItemButton(armorClassHandler.createShard(CC.chat(ArmorClassConfig.PREVIEW_SHARD_NAME), armorClass, 1), null));

        return buttons;
    }

}
