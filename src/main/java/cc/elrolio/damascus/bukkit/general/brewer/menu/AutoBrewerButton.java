package cc.elrolio.damascus.bukkit.general.brewer.menu;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * One slot of the brewer menu: its item is rendered when the menu draws it, and a control slot
 * runs its action on click. Display-only slots have a null action.
 */
@RequiredArgsConstructor
final class AutoBrewerButton extends Button {

    private final Supplier<ItemStack> item;
    private final BiConsumer<Player, ClickType> action;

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
        return this.item.get();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        if (this.action != null) {
            this.action.accept(player, clickType);
        }
    }
}
