package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.fill;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Fills the empty slots of the portable bard menu with the given item; clicking it does nothing.
 */
@AllArgsConstructor
public class PortableBardFillButton extends Button {

    private final ItemStack itemStack;

    @Override
    public String getName(final Player player) {
        return "";
    }

    @Override
    public List<String> getDescription(final Player player) {
        return Collections.emptyList();
    }

    @Override
    public Material getMaterial(final Player player) {
        return null;
    }

    @Override
    public ItemStack getButtonItem(final Player player) {
        return itemStack;
    }
}
