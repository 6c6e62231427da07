/*
 * Shows one online staff member as a menu item; clicking it teleports the viewer to that member.
 * getButtonItem builds the whole item from config: STAFF_GUI_TYPE gives the material,
 * STAFF_GUI_NAME with %prefix% and %name% filled in gives the display name, and STAFF_GUI_LORE
 * gives the lore. The name, description and material getters return null, since getButtonItem does
 * not use them.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.menu.staff;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

@RequiredArgsConstructor
public class OnlineStaffButton extends Button {

    private final IRankHandler rankHandler;
    private final Player target;

    @Override
    public String getName(Player player) {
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
        // XMaterial.valueOf throws IllegalArgumentException if the configured type is not an
        // XMaterial constant name.
        ItemStack itemStack = XMaterial.valueOf(StaffModeConfig.STAFF_GUI_TYPE).parseItem();
        ItemMeta itemMeta = itemStack.getItemMeta();

        String prefix = rankHandler.getRankPrefix(target);
        // If there is no rank prefix, the text [Unknown] is used. For example, a template of
        // "%prefix% %name%" for a player with no rank becomes "[Unknown] Steve".
        if (prefix == null) prefix = "[Unknown]";

        itemMeta.setDisplayName(CC.chat(StaffModeConfig.STAFF_GUI_NAME
                .replace("%prefix%", prefix)
                .replace("%name%", target.getName())));

        itemMeta.setLore(CC.chat(StaffModeConfig.STAFF_GUI_LORE));

        // The head owner is set only when the configured material gives skull meta; other
        // materials keep just the name and lore.
        if (itemMeta instanceof SkullMeta) {
            SkullMeta skullMeta = (SkullMeta) itemMeta;
            skullMeta.setOwner(target.getName());
        }

        itemStack.setItemMeta(itemMeta);

        return itemStack;
    }

    @Override
    public void clicked(Player player, int i, ClickType clickType) {
        // The viewer is sent to the target's location at the moment of the click, not where the
        // target was when the menu opened.
        player.teleport(target);
        playSuccess(player);
    }
}
