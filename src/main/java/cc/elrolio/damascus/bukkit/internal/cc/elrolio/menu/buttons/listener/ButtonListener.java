package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.listener;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.MenuHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Passes clicks in an open menu to its buttons and tells the menu when it closes.
 */
@RequiredArgsConstructor
public class ButtonListener implements Listener {

    /**
     * Holds each player's open menu and auto-update task.
     */
    private final MenuHandler menuHandler;

    /**
     * HIGHEST runs after lower priorities, so the cancel set here is the one that stands.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getWhoClicked();
        Menu menu = this.menuHandler.getMenu(player);

        if (menu == null || menu.getMenuInventory() == null) {
            return;
        }

        // Raw slots count the menu's inventory first and then the player's; a click outside the
        // window gives a negative slot.
        int slot = event.getRawSlot();

        // Raw slots below the menu's size are the menu's own; the rest are the player's inventory.
        if (slot < 0 || slot >= menu.getMenuInventory().getSize()) {
            // Shift and double clicks in the player's inventory would move items into the menu.
            if (event.getClick().isShiftClick() || event.getClick() == ClickType.DOUBLE_CLICK) {
                event.setCancelled(true);
            }
            return;
        }

        // Every click in the menu's own slots is cancelled, even on an empty slot, so no item
        // moves in or out.
        event.setCancelled(true);

        // Looked up in the buttons last drawn, so the click matches what the player saw.
        Button button = menu.getShownButtons().get(slot);

        if (button == null) {
            return;
        }

        // The button may reopen this menu or open another one; the check below covers both.
        button.clicked(player, slot, event.getClick());

        // The click may have opened another menu, which is then left alone.
        if (menu.isUpdateAfterClick() && this.menuHandler.getMenu(player) == menu) {
            menu.update(player);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        if (!(event.getPlayer() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getPlayer();
        Menu menu = this.menuHandler.getMenu(player);

        // Only the close of the menu's own inventory counts.
        if (menu == null || !menu.getMenuInventory().equals(event.getInventory())) {
            return;
        }

        this.close(player, menu);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        Menu menu = this.menuHandler.getMenu(player);

        if (menu != null) {
            this.close(player, menu);
        }
    }

    /**
     * The menu is taken off the handler before onClose runs, so a menu that onClose opens stays
     * registered.
     */
    private void close(Player player, Menu menu) {
        this.menuHandler.unregisterMenu(player);

        // The auto-update task stops with the menu.
        if (this.menuHandler.hasTask(player)) {
            this.menuHandler.unregisterTask(player);
        }

        menu.onClose(player);
    }

}
