/*
 * Builds a 54-slot menu with one column per quest type: a coloured status pane in the second row,
 * with the quest's icon directly under it. Both items carry the same lore, filled in from the
 * handler's progress and goal. Status comes from the handler's completion flag and its single
 * active quest. Every unused slot is padded with a filler item.
 */
package cc.elrolio.damascus.bukkit.general.quest.menu;

import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.api.quest.type.QuestType;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.general.quest.util.QuestSettings;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class QuestMenu extends Menu {

    /**
     * Status-pane positions, columns two to eight of the second row; the loop takes one per
     * QuestType in declaration order, so more than seven types would index past the array.
     */
    private static final int[] SLOTS = new int[]{
            10, 11, 12, 13, 14, 15, 16
    };

    private final IQuestHandler questHandler;

    @Override
    public String getTitle(Player player) {
        return CC.chat(QuestConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(QuestConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // Fixed at six rows; the filler loop below covers the same 54 slots, so both numbers must
        // change together.
        return 54;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        Optional<QuestType> current = questHandler.getActiveQuest(player.getUniqueId());

        int index = 0;
        for (QuestType type : QuestType.values()) {
            boolean completed = questHandler.isCompleted(player.getUniqueId(), type);
            boolean active = current.isPresent() && current.get() == type;

            // Completed takes precedence over active, so a quest that is both shows the completed
            // lore; a quest that is neither uses the locked lore.
            List<String> loreTemplate = completed
                    ? QuestConfig.COMPLETED_LORE
                    : active
                    ? QuestConfig.ACTIVE_LORE
                    : QuestConfig.LOCKED_LORE;

            List<String> lore = new java.util.ArrayList<>();
            for (String line : loreTemplate) {
                // Placeholders are filled per type, so progress 3 and goal 5 turn
                // "%progress%/%goal%" into "3/5".
                lore.add(line
                        .replace("%description%", QuestSettings.getDescription(type))
                        .replace("%progress%", Long.toString(questHandler.getProgress(player.getUniqueId(), type)))
                        .replace("%goal%", Long.toString(questHandler.getGoal(type))));
            }

            XMaterial pane = completed
                    ? XMaterial.LIME_STAINED_GLASS_PANE
                    : active
                    ? XMaterial.YELLOW_STAINED_GLASS_PANE
                    : XMaterial.RED_STAINED_GLASS_PANE;

            // The pane's stack size is the quest's position: the first type shows 1 at slot 10,
            // with its icon at slot 19.
            buttons.put(SLOTS[index], new ItemButton(
                    ItemUtils.build(pane, QuestSettings.getName(type), lore, index + 1), null));

            // quest icon sits in the row directly below its status pane
            buttons.put(SLOTS[index] + 9, new ItemButton(
                    ItemUtils.build(XSeriesUtil.material(QuestSettings.getIcon(type), XMaterial.PAPER),
                            QuestSettings.getName(type), lore, 1), null));
            index++;
        }

        ItemStack fillerItem = ItemUtils.build(
                QuestConfig.FILLER_MATERIAL,
                XMaterial.GRAY_STAINED_GLASS_PANE,
                " ",
                new java.util.ArrayList<>());
        // Runs after all quest buttons are placed, and the containsKey check stops the filler from
        // overwriting them.
        for (int i = 0; i < 54; i++) {
            if (!buttons.containsKey(i)) {
                buttons.put(i, new ItemButton(fillerItem, null));
            }
        }

        return buttons;
    }
}
