/*
 * Shows the items of one kit as read-only preview buttons, with the title built from the preview
 * template in KitConfig, where the kit's name fills the "%kit%" placeholder. The stored item
 * contents come first, slot for slot, followed by the armor pieces.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.list.preview;

import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class KitPreviewMenu extends Menu {

    private final KitWrapper kitWrapper;

    @Override
    public String getTitle(Player player) {
        // String.replace substitutes every occurrence of "%kit%" before the text is passed to
        // CC.chat.
        return CC.chat(KitConfig.KIT_CONTENT_PREVIEW_MENU.replace("%kit%", kitWrapper.getKitName()));
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(KitConfig.KIT_CONTENT_PREVIEW_MENU.replace("%kit%", kitWrapper.getKitName()));
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        ItemStack[] contents = kitWrapper.getKitContents();
        ItemStack[] armor = kitWrapper.getKitArmorContents();

        int index = 0;
        // Empty content slots are shown as air, so each item keeps the same slot index it has in
        // the kit's contents.
        ItemStack airItem = XMaterial.AIR.parseItem();

        for (ItemStack content : contents) {
            if (content == null) {
                map.put(index, new KitPreviewButton(airItem));
            } else {
                map.put(index, new KitPreviewButton(content));
            }
            index++;
        }

        // Armor is shown after the contents, in reverse order
        for (int i = armor.length - 1; i >= 0; i--) {
            map.put(index, new KitPreviewButton(armor[i]));
            index++;
        }

        return map;
    }

}
