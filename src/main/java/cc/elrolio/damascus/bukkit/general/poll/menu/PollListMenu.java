package cc.elrolio.damascus.bukkit.general.poll.menu;

import cc.elrolio.damascus.api.poll.handler.IPollHandler;
import cc.elrolio.damascus.api.poll.wrapper.PollWrapper;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

/**
 * The menu that is used to view all the polls with their status, and to start, inspect or delete them
 */
@RequiredArgsConstructor
public class PollListMenu extends PaginatedMenu {
    private final IPollHandler pollHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(PollConfig.LIST_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();

        int slot = 0;

        for (final PollWrapper poll : this.pollHandler.getPolls()) {
            // The status of a poll is derived from the active flag and the end timestamp
            final String status = poll.isActive() ? PollConfig.STATUS_ACTIVE
                : (poll.getEndedAt() > 0L ? PollConfig.STATUS_ENDED : PollConfig.STATUS_DRAFT);

            final List<String> lore = new ArrayList<>();

            for (final String line : PollConfig.LIST_ITEM_LORE) {
                lore.add(line
                    .replace("%creator%", poll.getCreator())
                    .replace("%status%", status)
                    .replace("%yes_count%", Integer.toString(poll.getYes().size()))
                    .replace("%no_count%", Integer.toString(poll.getNo().size())));
            }

            buttons.put(slot++, new ItemButton(
                ItemUtils.build(
                    XMaterial.PAPER,
                    PollConfig.LIST_ITEM_NAME
                        .replace("%id%", Integer.toString(poll.getId()))
                        .replace("%question%", poll.getQuestion()),
                    lore, 1),
                (clicker, type) -> this.click(clicker, type, poll)));
        }

        return buttons;
    }

    /**
     * Handle the click of a player on a poll item
     *
     * @param player the player that clicked the item
     * @param type   the click type
     * @param poll   the poll behind the item
     */
    private void click(Player player, ClickType type, PollWrapper poll) {
        // Shift right click deletes the poll
        if (type.isRightClick() && type.isShiftClick()) {
            // Nothing is sent when deletion is refused, which includes trying to delete the
            // running poll.
            if (this.pollHandler.delete(poll.getId())) {
                player.sendMessage(CC.chat(PollConfig.DELETED_MESSAGE
                    .replace("%id%", Integer.toString(poll.getId()))));
            }

            return;
        }

        // Right click shows the current standings in a separate menu
        if (type.isRightClick()) {
            new PollResultsMenu(poll).openMenu(player);
            return;
        }

        // Normal clicks start the poll
        player.closeInventory();

        // Only the already-active case gets a message; the start broadcast covers success.
        if (this.pollHandler.start(poll.getId()) == IPollHandler.StartResult.ALREADY_ACTIVE) {
            player.sendMessage(CC.chat(PollConfig.ALREADY_ACTIVE_MESSAGE));
        }
    }
}
