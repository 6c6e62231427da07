/*
 * Paginated menu that shows every mini KOTH as a button. Each button shows whether the KOTH's
 * event is active and what its interval is, and an admin click tries to start that KOTH. Buttons
 * follow the order in which the handler returns ids. Each item is built from live state when the
 * button is rendered, not when the button list is made.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.menu;

import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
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
import java.util.Optional;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class MiniKothMenu extends PaginatedMenu {

    private final IMiniKothHandler miniKothHandler;
    private final IKothEventHandler kothEventHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(MiniKothConfig.MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Slots run from 0 upward with no gaps, one for each mini KOTH.
        int slot = 0;

        for (String kothId : miniKothHandler.getMiniKoths()) {
            buttons.put(slot++,
                    new ItemButton((Function<Player, ItemStack>) viewer -> buildItem(kothId),
                            (viewer, clickType) -> clickKoth(viewer, kothId)));
        }

        return buttons;
    }

    private ItemStack buildItem(String kothId) {
        Optional<EventWrapper> eventOpt = kothEventHandler.getEventCacheHandler().getFromCache(kothId);
        // A KOTH that is missing from the event cache counts as inactive.
        boolean active = eventOpt.isPresent() && eventOpt.get().isActive();

        List<String> lore = new ArrayList<>();

        for (String line : MiniKothConfig.MENU_ITEM_LORE) {
            lore.add(line
                    .replace("%status%", active ? MiniKothConfig.STATUS_ACTIVE : MiniKothConfig.STATUS_INACTIVE)
                    .replace("%interval%", Integer.toString(miniKothHandler.getScheduleInterval(kothId))));
        }

        return ItemUtils.build(MiniKothConfig.MENU_ITEM_TYPE,
                XMaterial.BEACON,
                MiniKothConfig.MENU_ITEM_NAME.replace("%koth%", kothId),
                lore);
    }

    private void clickKoth(Player player, String kothId) {
        // Players without the admin permission get no response at all.
        if (!player.hasPermission("damascus.koth.admin")) return;

        // Any false result from start makes the player see the configured already-active message.
        if (!miniKothHandler.start(kothId)) {
            player.sendMessage(CC.chat(MiniKothConfig.ALREADY_ACTIVE));
        }
    }
}
