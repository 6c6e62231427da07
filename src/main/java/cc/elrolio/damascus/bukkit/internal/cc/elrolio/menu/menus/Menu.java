package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.MenuHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A chest inventory whose slots are filled by {@link Button}s. One instance is opened for one
 * player at a time and is registered with the {@link MenuHandler} while it is open.
 */
public abstract class Menu {

    /**
     * Inventory titles longer than this are refused by the client.
     */
    private static final int MAX_TITLE_LENGTH = 32;

    /**
     * Redraws the buttons every second while the menu is open.
     */
    @Getter
    @Setter
    private boolean autoUpdate;

    /**
     * Redraws the buttons after each click on one of them.
     */
    @Getter
    @Setter
    private boolean updateAfterClick;

    /**
     * The buttons shown now, by slot; clicks are looked up here.
     */
    @Getter
    private Map<Integer, Button> shownButtons = Collections.emptyMap();

    /**
     * The inventory last opened by this menu, or null before it opens.
     */
    @Getter
    private Inventory menuInventory;

    /**
     * The title the open inventory was made with; update compares against it to spot a change that
     * needs a reopen.
     */
    private String shownTitle;

    /**
     * May return null; the static title is used then.
     */
    public abstract String getTitle(Player player);

    /**
     * A title that does not depend on the viewer, used when {@link #getTitle(Player)} gives none.
     */
    public String getStaticTitle() {
        return null;
    }

    /**
     * Buttons by slot. Slots outside the inventory and null buttons are skipped when filling.
     */
    public abstract Map<Integer, Button> getButtons(Player player);

    /**
     * The inventory size: enough rows of nine for the highest slot with a button, at least one
     * row and at most six.
     */
    public int size(Map<Integer, Button> buttons) {
        // Starting at 0 means an empty map still gives one row.
        int highest = 0;

        for (int slot : buttons.keySet()) {
            highest = Math.max(highest, slot);
        }

        // Slot 9 is the first of the second row: 9 / 9 + 1 = 2 rows, 18 slots. Slot 60 gives 7
        // rows, capped to six, 54 slots.
        int rows = (highest / 9) + 1;

        return Math.min(6, rows) * 9;
    }

    /**
     * Runs last in openMenu, once the menu is registered and any task has started.
     */
    public void onOpen(Player player) {
    }

    /**
     * Runs after the menu is off the handler, on close of its inventory or on quit.
     */
    public void onClose(Player player) {
    }

    public void openMenu(Player player) {
        MenuHandler menuHandler = MenuHandler.getInstance();
        Map<Integer, Button> buttons = this.getButtons(player);
        String title = this.createTitle(player);
        Inventory inventory = Bukkit.createInventory(player, this.size(buttons), title);

        // Filled before opening, so the window never shows empty.
        this.fill(player, inventory, buttons);

        // Reopening the same menu (a new page or size) is not a close of the menu, so it is taken
        // off the handler before the old inventory's close event comes. Another open menu gets
        // that close event and its onClose.
        if (menuHandler.getMenu(player) == this) {
            menuHandler.unregisterMenu(player);
        }

        player.openInventory(inventory);

        this.menuInventory = inventory;
        this.shownButtons = buttons;
        this.shownTitle = title;

        // Registered only after openInventory, since that call fires the close event of the old
        // inventory and must not find this menu.
        menuHandler.registerMenu(player, this);

        // A task from the previous menu or an earlier open of this one is stopped first, so at
        // most one runs per player.
        if (menuHandler.hasTask(player)) {
            menuHandler.unregisterTask(player);
        }

        if (this.autoUpdate) {
            BukkitRunnable task = new BukkitRunnable() {
                @Override
                public void run() {
                    // The handler cancels this task when the menu closes; a player who left or
                    // moved to another menu without a close also stops it.
                    if (!player.isOnline() || menuHandler.getMenu(player) != Menu.this) {
                        this.cancel();
                        return;
                    }

                    Menu.this.update(player);
                }
            };

            // First run after 20 ticks, then every 20 ticks: once a second at 20 ticks per second.
            task.runTaskTimer(menuHandler.getPlugin(), 20L, 20L);
            menuHandler.registerTask(player, task);
        }

        this.onOpen(player);
    }

    /**
     * Redraws the buttons in the open inventory, or reopens the menu when its size or title
     * changed. Does nothing when the player no longer has this menu open.
     */
    public void update(Player player) {
        // Also stops a stale auto-update or a click on a menu that is no longer the open one.
        if (MenuHandler.getInstance().getMenu(player) != this) {
            return;
        }

        Map<Integer, Button> buttons = this.getButtons(player);

        // An inventory keeps its size and title once created, so a change to either needs a new
        // one.
        if (this.size(buttons) != this.menuInventory.getSize() || !this.createTitle(player).equals(this.shownTitle)) {
            this.openMenu(player);
            return;
        }

        // Same size and title: redrawn in place without reopening the window.
        this.fill(player, this.menuInventory, buttons);
        this.shownButtons = buttons;
    }

    private String createTitle(Player player) {
        String title = this.getTitle(player);

        if (title == null) {
            title = this.getStaticTitle();
        }

        if (title == null) {
            title = "";
        }

        // A 40-character title keeps its first 32 characters; colour codes count toward the
        // length.
        return title.length() > MAX_TITLE_LENGTH ? title.substring(0, MAX_TITLE_LENGTH) : title;
    }

    private void fill(Player player, Inventory inventory, Map<Integer, Button> buttons) {
        Map<Integer, ItemStack> items = new HashMap<>();

        for (Map.Entry<Integer, Button> entry : buttons.entrySet()) {
            // Out-of-range slots are dropped here rather than passed to setItem.
            if (entry.getKey() >= 0 && entry.getKey() < inventory.getSize() && entry.getValue() != null) {
                items.put(entry.getKey(), entry.getValue().getButtonItem(player));
            }
        }

        // Every slot is set, so a slot that lost its button is cleared; items.get gives null for
        // it.
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            inventory.setItem(slot, items.get(slot));
        }
    }

}
