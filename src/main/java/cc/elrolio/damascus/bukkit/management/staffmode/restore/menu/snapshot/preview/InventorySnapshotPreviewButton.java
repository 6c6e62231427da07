package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.preview;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One item of an inventory snapshot shown as it was saved; clicks do nothing, the preview is read-only.
 */
@RequiredArgsConstructor
public class InventorySnapshotPreviewButton extends Button {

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
