/*
 * Builds a 27-slot inventory menu with one item per outpost, placed in the slot that the config
 * assigns to that outpost's type. Each item's name and lore are config templates filled with the
 * outpost's colour, status, controller, attackers, capture percentage and progress bar. The
 * concrete OutpostHandler supplies the name and percentage formatting, and the interface supplies
 * the bar. Title and static title use the same coloured config string.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.menu;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.hcf.outpost.handler.OutpostHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class OutpostMenu extends Menu {
    private final IOutpostHandler outpostHandler;

    @Override
    public String getTitle(Player player) {
        return CC.chat(OutpostConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(OutpostConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // Fixed at three rows whatever the buttons are, so configured slots are meant to lie
        // between 0 and 26.
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        // If two outpost types map to the same configured slot, the later outpost in iteration
        // order overwrites the earlier one.
        Map<Integer, Button> map = new HashMap<>();
        for (OutpostWrapper outpost : this.outpostHandler.getOutposts()) {
            // The cast fixes the lambda's target type so the Function-taking ItemButton
            // constructor is chosen. The viewer argument is ignored, because the item depends only
            // on the outpost.
            map.put(OutpostConfig.getSlot(outpost.getType()), new ItemButton((Function<Player, ItemStack>) viewer -> this.buildItem(outpost), null));
        }
        return map;
    }

    private ItemStack buildItem(OutpostWrapper outpost) {
        String color = OutpostConfig.getColor(outpost.getType());

        // Downcast for the controller name, attacker names and percentage formatting. Any other
        // IOutpostHandler implementation would throw ClassCastException here.
        OutpostHandler handler = (OutpostHandler) this.outpostHandler;

        List<String> lore = new ArrayList<>();
        for (String line : OutpostConfig.MENU_LORE) {
            // A template line containing %benefits% is replaced whole by one benefit line per
            // description entry of this type, so other text on that line is dropped. An empty
            // description adds no lines.
            if (line.contains("%benefits%")) {
                for (String benefit : OutpostConfig.getDescription(outpost.getType())) {
                    lore.add(OutpostConfig.MENU_BENEFIT_LINE.replace("%color%", color).replace("%benefit%", benefit));
                }
                continue;
            }

            // String.replace is literal and replaces every occurrence. A line without a
            // placeholder passes through unchanged, apart from colour translation done elsewhere.
            lore.add(line
                    .replace("%color%", color)
                    .replace("%status%", OutpostConfig.getStatusDisplay(outpost.getStatus()))
                    .replace("%controller%", handler.getControllerName(outpost))
                    .replace("%attackers%", handler.getAttackerNames(outpost))
                    .replace("%percentage%", handler.formatPercentage(outpost.getPercentage()))
                    .replace("%bar%", this.outpostHandler.getProgressBar(outpost))
            );
        }

        // A configured material name that matches no known material falls back to a beacon. The
        // stack size is always 1.
        return ItemUtils.build(
                XMaterial.matchXMaterial(OutpostConfig.getMaterial(outpost.getType())).orElse(XMaterial.BEACON),
                OutpostConfig.MENU_NAME.replace("%color%", color).replace("%outpost%", OutpostConfig.getName(outpost.getType())),
                lore,
                1
        );
    }
}
