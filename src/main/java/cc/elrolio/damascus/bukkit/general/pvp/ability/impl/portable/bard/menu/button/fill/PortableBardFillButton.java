package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.fill;

import cc.elrolio.damascus.bukkit.general.menu.ItemButton;

import org.bukkit.inventory.ItemStack;

/**
 * Fills the empty slots of the portable bard menu with the given item; clicking it does nothing.
 */
public class PortableBardFillButton extends ItemButton {

    public PortableBardFillButton(ItemStack itemStack) {
        // Passes no click action, only the item to display.
        super(itemStack, null);
    }
}
