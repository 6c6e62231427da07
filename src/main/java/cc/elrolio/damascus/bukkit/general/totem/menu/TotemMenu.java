/*
 * Builds a 27-slot inventory menu that shows one team's totems and lets a click toggle each one on
 * or off. getButtons asks the TotemHandler for the team's totems and turns up to seven of them
 * into buttons in the middle row. Each button's lore is filled from TotemConfig placeholders, and
 * every slot left over is padded with a filler pane. The constructor sets the update-after-click
 * and auto-update flags so that getButtons is called again and the shown charge and status stay
 * current.
 */
package cc.elrolio.damascus.bukkit.general.totem.menu;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.totem.wrapper.TotemWrapper;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TotemMenu extends Menu {

    private final TotemHandler totemHandler;
    private final TeamWrapper team;

    public TotemMenu(TotemHandler totemHandler, TeamWrapper team) {
        this.totemHandler = totemHandler;
        this.team = team;
        this.setUpdateAfterClick(true);
        this.setAutoUpdate(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(TotemConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(TotemConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        // slot is a 1-based counter that becomes both the display number and the index 9 + slot.
        // Slot 1 lands at index 10 and slot 7 at index 16, so the outer columns 9 and 17 of the
        // middle row stay filler. Totems after the seventh are not shown.
        int slot = 1;
        for (TotemWrapper totem : this.totemHandler.getTotems(this.team.getTeamId())) {
            if (slot > 7) {
                break;
            }

            // The divisor is clamped to at least 1 so that a zero or negative MAX_CHARGE_TICKS
            // cannot divide by zero. With 450 charge ticks and a maximum of 600, %percent% is
            // 45000 / 600 = 75, truncated by integer division.
            long maxTicks = Math.max(1L, TotemConfig.MAX_CHARGE_TICKS);
            List<String> lore = new java.util.ArrayList<>();
            for (String line : TotemConfig.MENU_ITEM_LORE) {
                lore.add(line
                        .replace("%location%", this.totemHandler.format(totem.getLocation()))
                        .replace("%charge%", Long.toString(totem.getChargeTicks()))
                        .replace("%percent%", Long.toString((totem.getChargeTicks() * 100L) / maxTicks))
                        .replace("%status%", totem.isActive() ? TotemConfig.STATUS_ACTIVE : TotemConfig.STATUS_INACTIVE));
            }

            // Active totems use the configured item material and inactive ones a barrier, so the
            // icon alone shows the state.
            buttons.put(9 + slot, new ItemButton(
                    ItemUtils.build(
                            totem.isActive() ? XSeriesUtil.material(TotemConfig.ITEM_MATERIAL, XMaterial.BEACON) : XMaterial.BARRIER,
                            TotemConfig.MENU_ITEM_NAME.replace("%number%", Integer.toString(slot)),
                            lore,
                            1
                    ),
                    (clicker, click) -> {
                        // The lambda captures this totem, and the message is chosen from
                        // isActive() read after the toggle, so it reports the new state.
                        this.totemHandler.toggle(totem);
                        clicker.sendMessage(CC.chat(totem.isActive()
                                ? TotemConfig.ACTIVATED_MESSAGE
                                : TotemConfig.DEACTIVATED_MESSAGE));
                    }
            ));

            slot++;
        }

        ItemStack filler = ItemUtils.build(
                TotemConfig.FILLER_MATERIAL,
                XMaterial.GRAY_STAINED_GLASS_PANE,
                " ",
                new java.util.ArrayList<>()
        );
        // Every index from 0 to 26 that has no totem button gets the same filler stack with a null
        // click action.
        for (int i = 0; i < 27; i++) {
            if (!buttons.containsKey(i)) {
                buttons.put(i, new ItemButton(filler, null));
            }
        }

        return buttons;
    }
}
