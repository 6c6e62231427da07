package cc.elrolio.damascus.bukkit.general.pvp.kit.list.preview;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Shows one item of a kit as it is stored; clicking it does nothing.
 */
@AllArgsConstructor
public class KitPreviewButton extends Button {

    private final ItemStack itemStack;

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
        return itemStack;
    }
}
