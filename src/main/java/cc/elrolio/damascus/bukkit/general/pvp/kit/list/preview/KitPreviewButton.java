package cc.elrolio.damascus.bukkit.general.pvp.kit.list.preview;

import cc.elrolio.damascus.bukkit.general.menu.ItemButton;

import org.bukkit.inventory.ItemStack;

/**
 * Shows one item of a kit as it is stored; clicking it does nothing.
 */
public class KitPreviewButton extends ItemButton {

    public KitPreviewButton(ItemStack itemStack) {
        // Passes no click action, only the kit item.
        super(itemStack, null);
    }
}
