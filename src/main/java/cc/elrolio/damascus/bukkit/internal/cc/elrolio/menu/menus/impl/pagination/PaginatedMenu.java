package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.buttons.PageButton;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.entity.Player;

/**
 * A menu that splits its buttons into pages. The buttons of all pages are keyed by running index
 * from 0; each page shows {@link #getMaxItemsPerPage(Player)} of them from its first slot, with the
 * page controls in the row below.
 */
public abstract class PaginatedMenu extends Menu {

    /**
     * The page shown, from 1.
     */
    @Getter
    private int page = 1;

    /**
     * The first slot of the row with the page controls, set each time the buttons are built.
     */
    private int navigationSlot;

    /**
     * The title before the page counter, which getTitle appends as " (page/pages)".
     */
    public abstract String getPrePaginatedTitle(Player player);

    /**
     * Buttons of all pages by running index from 0.
     */
    public abstract Map<Integer, Button> getAllPagesButtons(Player player);

    /**
     * Three rows of buttons per page unless a menu asks for more.
     */
    public int getMaxItemsPerPage(Player player) {
        return 27;
    }

    public int getPages(Player player) {
        int highest = -1;

        for (int index : this.getAllPagesButtons(player).keySet()) {
            highest = Math.max(highest, index);
        }

        int maxItems = this.getMaxItemsPerPage(player);

        // With 27 per page, highest index 26 gives (26 + 27) / 27 = 1 page and index 27 gives 2.
        // An empty map gives -1, so 0, raised to 1 page.
        return Math.max(1, (highest + maxItems) / maxItems);
    }

    @Override
    public String getTitle(Player player) {
        return this.getPrePaginatedTitle(player) + " (" + this.page + "/" + this.getPages(player) + ")";
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        int maxItems = this.getMaxItemsPerPage(player);
        // Page 2 with 27 per page starts at index 27, which is shown in slot 0.
        int first = (this.page - 1) * maxItems;
        Map<Integer, Button> buttons = new HashMap<>();

        for (Map.Entry<Integer, Button> entry : this.getAllPagesButtons(player).entrySet()) {
            int slot = entry.getKey() - first;

            if (slot >= 0 && slot < maxItems) {
                buttons.put(slot, entry.getValue());
            }
        }

        // The button area rounded up to whole rows: 27 items put the controls at slot 27, 28 items
        // at slot 36.
        this.navigationSlot = ((maxItems + 8) / 9) * 9;

        if (this.page > 1) {
            // Previous goes in the first slot of the control row, next in its last.
            buttons.put(this.navigationSlot, new PageButton(this, -1));
        }

        if (this.page < this.getPages(player)) {
            buttons.put(this.navigationSlot + 8, new PageButton(this, 1));
        }

        return buttons;
    }

    /**
     * The rows of buttons and the row of page controls, so every page has the same size.
     */
    @Override
    public int size(Map<Integer, Button> buttons) {
        // Ignores the map and uses the navigationSlot set by getButtons, which openMenu and update
        // call first. 27 per page gives 36 slots.
        return Math.min(54, this.navigationSlot + 9);
    }

    /**
     * Moves by the given number of pages, staying within the first and last page, and shows it.
     */
    public void modifyPage(Player player, int pages) {
        // Clamped, so a page count that shrank since the button was drawn still lands on a real
        // page.
        this.page = Math.max(1, Math.min(this.getPages(player), this.page + pages));
        this.openMenu(player);
    }

}
