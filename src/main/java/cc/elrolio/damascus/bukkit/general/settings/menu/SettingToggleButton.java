/*
 * Shows one setting as a menu item and flips it when clicked. getButtonItem asks the handler
 * whether the setting is on for the viewer, picks the configured on or off material (falling back
 * to lime or red wool), and builds lore from the description for that state, then a blank line and
 * the click hint. clicked toggles the setting by UUID, sends the on or off message with the
 * setting name filled in, and plays the configured toggle sound.
 */
package cc.elrolio.damascus.bukkit.general.settings.menu;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class SettingToggleButton extends Button {

    private final IPlayerSettingsHandler playerSettingsHandler;
    private final SettingType type;

    /**
     * getButtonItem is overridden to build the whole item, so the name, description and material
     * are not supplied separately and these three return null.
     */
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
        boolean enabled = playerSettingsHandler.isEnabled(player, type);

        XMaterial material = enabled
                ? XSeriesUtil.material(PlayerSettingsConfig.MENU_ON_MATERIAL, XMaterial.LIME_WOOL)
                : XSeriesUtil.material(PlayerSettingsConfig.MENU_OFF_MATERIAL, XMaterial.RED_WOOL);

        // Copied into a new list so that adding the spacer and hint lines leaves the config's
        // description list unchanged.
        List<String> lore = new ArrayList<>(PlayerSettingsConfig.getDescription(type, enabled));
        lore.add("");
        lore.add(PlayerSettingsConfig.CLICK_TO_TOGGLE);

        return new ItemBuilder(material)
                .setName(CC.chat(PlayerSettingsConfig.getName(type)))
                .setLore(CC.chat(lore))
                .build();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // toggle returns the state after flipping, so true means the setting is now on and selects
        // the on message.
        boolean enabled = playerSettingsHandler.toggle(player.getUniqueId(), type);
        String message = enabled ? PlayerSettingsConfig.TOGGLED_ON_MESSAGE : PlayerSettingsConfig.TOGGLED_OFF_MESSAGE;

        // %setting% is replaced with the raw configured name before CC.chat runs, so the name goes
        // through CC.chat together with the rest of the message.
        player.sendMessage(CC.chat(message.replace("%setting%", PlayerSettingsConfig.getName(type))));
        XSeriesUtil.playSound(player, PlayerSettingsConfig.TOGGLE_SOUND);
    }

}
