package cc.elrolio.damascus.bukkit.general.menu;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * A menu button showing a ready-built item (or one built for the viewer each time the menu is
 * drawn) and running an action when clicked. A null action makes the button a plain display.
 */
public class ItemButton extends Button {

    /**
     * Called with the viewer every time the button is drawn, so per-viewer items reflect current
     * state.
     */
    private final Function<Player, ItemStack> item;
    private final BiConsumer<Player, ClickType> action;

    public ItemButton(ItemStack item, BiConsumer<Player, ClickType> action) {
        // Every viewer gets the same stack here. getButtonItem hands out a clone per call.
        this(viewer -> item, action);
    }

    public ItemButton(Function<Player, ItemStack> item, BiConsumer<Player, ClickType> action) {
        this.item = item;
        this.action = action;
    }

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
        // A null from the item function is returned as null.
        ItemStack itemStack = this.item.apply(player);

        // A shared item is cloned so a menu never changes the stack it was given.
        return itemStack == null ? null : itemStack.clone();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // Without an action, clicks do nothing.
        if (this.action != null) {
            this.action.accept(player, clickType);
        }
    }
}
