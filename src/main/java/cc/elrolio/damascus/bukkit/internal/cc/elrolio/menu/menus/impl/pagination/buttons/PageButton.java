/*
 * An arrow in a paginated menu's control row, named Next or Previous Page by the sign of its step,
 * showing the current page and page count, and moving the menu by that step on click.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.buttons;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;

import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

/**
 * Moves a {@link PaginatedMenu} one page back or forward.
 */
@RequiredArgsConstructor
public class PageButton extends Button {

    private final PaginatedMenu menu;
    /**
     * -1 for the previous page, 1 for the next.
     */
    private final int mod;

    @Override
    public String getName(Player player) {
        // Any positive step reads as next; zero or negative reads as previous.
        return ChatColor.YELLOW + (this.mod > 0 ? "Next Page" : "Previous Page");
    }

    @Override
    public List<String> getDescription(Player player) {
        // The page count is read anew each time the item is built.
        return Collections.singletonList(ChatColor.GRAY + "Page " + this.menu.getPage() + " of " + this.menu.getPages(player));
    }

    @Override
    public Material getMaterial(Player player) {
        return Material.ARROW;
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // The menu clamps the result to its first and last page and then reopens.
        this.menu.modifyPage(player, this.mod);
    }

}
