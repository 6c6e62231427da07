package cc.elrolio.damascus.bukkit.management.staffmode.menu.chest;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One chest item shown as it is; clicks do nothing, so staff can look without taking anything.
 */
@RequiredArgsConstructor
public class SilentChestButton extends Button {

    private final ItemStack item;

    /**
     * Display data comes from getButtonItem, so these overrides return null.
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
        // A copy is shown, so nothing done to the menu item reaches the original stack.
        return this.item.clone();
    }
}
