package cc.elrolio.damascus.bukkit.general.brewer.menu;

import cc.elrolio.damascus.bukkit.general.menu.ItemButton;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * One slot of the brewer menu: its item is rendered when the menu draws it, and a control slot
 * runs its action on click. Display-only slots have a null action.
 */
final class AutoBrewerButton extends ItemButton {

    AutoBrewerButton(Supplier<ItemStack> item, BiConsumer<Player, ClickType> action) {
        // The viewer is ignored, so every viewer sees the same item, read from the supplier on
        // each call.
        super(viewer -> item.get(), action);
    }
}
