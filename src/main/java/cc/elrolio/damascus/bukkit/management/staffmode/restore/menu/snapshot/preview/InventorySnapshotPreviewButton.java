package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.preview;

import cc.elrolio.damascus.bukkit.general.menu.ItemButton;

import org.bukkit.inventory.ItemStack;

/**
 * One item of an inventory snapshot shown as it was saved; clicks do nothing, the preview is read-only.
 */
public class InventorySnapshotPreviewButton extends ItemButton {

    /**
     * The saved item is shown as given, with no click action.
     */
    public InventorySnapshotPreviewButton(ItemStack item) {
        super(item, null);
    }
}
