/*
 * Menu button for one ability that shows the ability item itself and, for players with the
 * damascus.ability.give permission, gives copies on click.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.menu;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class AbilityListButton extends Button {

    private final IAbilityHandler abilityHandler;
    private final AbstractAbility ability;

    /**
     * Name, description and material stay empty or null; the icon comes from getButtonItem.
     */
    @Override
    public String getName(Player player) {
        return "";
    }

    @Override
    public List<String> getDescription(Player player) {
        return Collections.emptyList();
    }

    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    @Override
    public ItemStack getButtonItem(Player player) {
        return this.ability.getItem(1);
    }

    @Override
    public void clicked(Player player, int slot,  ClickType clickType) {

        if (!player.hasPermission("damascus.ability.give")) {
            return;
        }

        // A left click gives one item and a right click gives a full stack; any other click type
        // does nothing.
        if (clickType == ClickType.LEFT) {

            ItemUtil.giveItem(player, this.ability.getItem(1));

        } else if (clickType == ClickType.RIGHT) {

            try {
                // parseMaterial can return null when the material is absent on this server
                // version, which gives nothing; exceptions in this branch are swallowed.
                Material material = this.ability.getAbilityItemMaterial().parseMaterial();

                if (material == null) {
                    return;
                }

                // Stack size follows the material: 64 for most blocks, 16 for ender pearls, 1 for
                // tools.
                ItemUtil.giveItem(player, this.ability.getItem(material.getMaxStackSize()));

            } catch (Exception ignored) {}
        }
    }

}
