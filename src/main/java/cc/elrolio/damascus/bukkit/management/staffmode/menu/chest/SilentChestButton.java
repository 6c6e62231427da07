package cc.elrolio.damascus.bukkit.management.staffmode.menu.chest;

import cc.elrolio.damascus.bukkit.general.menu.ItemButton;

import org.bukkit.inventory.ItemStack;

/**
 * One chest item shown as it is; clicks do nothing, so staff can look without taking anything.
 */
public class SilentChestButton extends ItemButton {

    /**
     * The item is shown as given, with no click action.
     */
    public SilentChestButton(ItemStack item) {
        super(item, null);
    }
}
