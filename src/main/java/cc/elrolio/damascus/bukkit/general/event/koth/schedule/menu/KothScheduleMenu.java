/*
 * Shows the KOTH schedule as a paginated menu with one clock-style item per schedule entry.
 * Entries come from the schedule handler and are ordered so the one with the least time until
 * start comes first. They are keyed 0, 1, 2… in that order so the paginated base can lay them out.
 * Each item's name and lore come from the config templates, with the KOTH id, weekday, zero-padded
 * time and a worded countdown substituted in.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.menu;

import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.api.event.schedule.wrapper.KothScheduleEntry;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class KothScheduleMenu extends PaginatedMenu {

    /**
     * Source of the entries and of each entry's time until start; used both for ordering and for
     * the countdown text.
     */
    private final IKothScheduleHandler kothScheduleHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(KothScheduleConfig.MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        List<KothScheduleEntry> entries = kothScheduleHandler.getEntries();
        // Sorts in place by ascending millis until start, so the soonest entry gets index 0; the
        // handler's millis value is read twice per comparison.
        entries.sort((first, second) ->
                Long.compare(
                        kothScheduleHandler.getMillisUntilStart(first),
                        kothScheduleHandler.getMillisUntilStart(second)
                ));

        int index = 0;
        for (KothScheduleEntry entry : entries) {
            // The lambda calls buildItem each time it is invoked, so the countdown is computed at
            // that moment rather than when the button map was built.
            map.put(index++, new ItemButton((viewer) -> buildItem(entry), null));
        }

        return map;
    }

    private ItemStack buildItem(KothScheduleEntry entry) {
        // The two true flags drop leading and trailing zero units, so 5,400,000 ms becomes "1 hour
        // 30 minutes" rather than "0 days 1 hour 30 minutes 0 seconds".
        String remaining = DurationFormatUtils.formatDurationWords(
                kothScheduleHandler.getMillisUntilStart(entry), true, true
        );

        // Zero-pads both parts: hour 9, minute 5 gives "09:05".
        String hhmm = String.format("%02d:%02d", entry.getHour(), entry.getMinute());
        List<String> lore = new ArrayList<>();

        // Each configured lore line gets the same three substitutions; lines without placeholders
        // are added unchanged.
        for (String line : KothScheduleConfig.MENU_ITEM_LORE) {
            lore.add(
                    line.replace("%day%", entry.getDayOfWeek().name())
                            .replace("%time%", hhmm)
                            .replace("%remaining%", remaining)
            );
        }

        // Passes the configured item type together with XMaterial.CLOCK; only the name template's
        // %koth% is replaced with the entry's id.
        return ItemUtils.build(
                KothScheduleConfig.MENU_ITEM_TYPE,
                XMaterial.CLOCK,
                KothScheduleConfig.MENU_ITEM_NAME.replace("%koth%", entry.getKothId()),
                lore
        );
    }
}
