/*
 * Shows one player listed as a possible x-ray user and teleports the viewer to them on click. It
 * uses the same STAFF_GUI_TYPE material as the online-staff button, but the name and lore come
 * from the XRAYER_GUI_BUTTON settings. The name, description and material getters return null; the
 * item is built only in getButtonItem.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.menu.xray;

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
public class XrayerButton extends Button {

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
        // The player head type of the online-staff menu's buttons; it must name an XMaterial
        // constant, otherwise valueOf throws.
        ItemStack itemStack = XMaterial.valueOf(StaffModeConfig.STAFF_GUI_TYPE).parseItem();
        ItemMeta itemMeta = itemStack.getItemMeta();

        String prefix = rankHandler.getRankPrefix(target);
        // If there is no rank prefix, the text [Unknown] is used.
        if (prefix == null) prefix = "[Unknown]";

        // CC.chat runs on the template first, and %prefix% and %player% are replaced in its output
        // afterwards. The name placeholder here is %player%, not %name% as in OnlineStaffButton.
        itemMeta.setDisplayName(CC.chat(StaffModeConfig.XRAYER_GUI_BUTTON_NAME)
                .replace("%prefix%", prefix)
                .replace("%player%", target.getName()));

        itemMeta.setLore(CC.chat(StaffModeConfig.XRAYER_GUI_BUTTON_LORE));

        // The head is set to the target only if the configured material gives skull meta.
        if (itemMeta instanceof SkullMeta) {
            SkullMeta skullMeta = (SkullMeta) itemMeta;
            skullMeta.setOwner(target.getName());
        }

        itemStack.setItemMeta(itemMeta);

        return itemStack;
    }

    @Override
    public void clicked(Player player, int i, ClickType clickType) {
        // Teleports the viewer to the target's location at the time of the click.
        player.teleport(target);
        playSuccess(player);
    }
}
