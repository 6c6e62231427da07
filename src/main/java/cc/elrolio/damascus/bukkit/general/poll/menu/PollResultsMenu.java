/*
 * Builds a four row chest menu showing a poll's current standings as two bars of stained panes,
 * along with a paper item holding the question and vote counts. Both bar lengths and both
 * percentages are derived from the poll's yes and no sets each time the buttons are built. Auto
 * update keeps the view following a running poll. No slot has a click action.
 */
package cc.elrolio.damascus.bukkit.general.poll.menu;

import cc.elrolio.damascus.api.poll.wrapper.PollWrapper;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The menu that is used to display the current standings of a poll
 */
public class PollResultsMenu extends Menu {
    private final PollWrapper poll;

    /**
     * The menu keeps a reference to the poll rather than its id, so it reads the votes of that
     * object even after the poll ends.
     */
    public PollResultsMenu(PollWrapper poll) {
        this.poll = poll;

        // Updates automatically, so the standings follow the votes of a running poll
        this.setAutoUpdate(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(PollConfig.RESULTS_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(PollConfig.RESULTS_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 4 * 9;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();

        // Raising the total to at least 1 avoids dividing by zero; with no votes both bars come
        // out empty.
        final int total = Math.max(1, this.poll.getTotal());
        final int yesPercent = this.poll.getYesPercent();
        // With no votes both percentages show 0; otherwise the no share is whatever the yes share
        // leaves, so the two always add up to 100.
        final int noPercent = this.poll.getTotal() == 0 ? 0 : (100 - yesPercent);

        // The two filled rows show the share of votes with green and red stained panes
        final int yesFilled = (int) Math.round(9.0D * this.poll.getYes().size() / total);
        // With 3 yes and 1 no vote and a total of 4, the yes bar fills round(6.75) = 7 panes and
        // the no bar fills round(2.25) = 2.
        final int noFilled = (int) Math.round(9.0D * this.poll.getNo().size() / total);

        final String yesName = PollConfig.YES_BAR_NAME
            .replace("%yes_count%", Integer.toString(this.poll.getYes().size()))
            .replace("%percent%", Integer.toString(yesPercent));

        final String noName = PollConfig.NO_BAR_NAME
            .replace("%no_count%", Integer.toString(this.poll.getNo().size()))
            .replace("%percent%", Integer.toString(noPercent));

        final ItemStack filler = ItemUtils.build(
            PollConfig.FILLER_MATERIAL,
            XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());

        // The yes bar runs along slots 9 to 17 and the no bar along slots 27 to 35; every pane
        // past the filled count is filler.
        for (int slot = 0; slot < 9; ++slot) {
            buttons.put(9 + slot, new ItemButton(
                slot < yesFilled ? ItemUtils.build(XMaterial.LIME_STAINED_GLASS_PANE, yesName, new ArrayList<>(), 1) : filler,
                null));

            buttons.put(27 + slot, new ItemButton(
                slot < noFilled ? ItemUtils.build(XMaterial.RED_STAINED_GLASS_PANE, noName, new ArrayList<>(), 1) : filler,
                null));
        }

        final List<String> questionLore = new ArrayList<>();

        for (final String line : PollConfig.QUESTION_ITEM_LORE) {
            questionLore.add(line
                .replace("%total%", Integer.toString(this.poll.getTotal()))
                .replace("%yes_count%", Integer.toString(this.poll.getYes().size()))
                .replace("%no_count%", Integer.toString(this.poll.getNo().size())));
        }

        // The question sits at slot 4 in the top row, above the two bars.
        buttons.put(4, new ItemButton(
            ItemUtils.build(
                XMaterial.PAPER,
                PollConfig.QUESTION_ITEM_NAME.replace("%question%", this.poll.getQuestion()),
                questionLore, 1),
            null));

        // The remaining slots of the 36, in the top and third rows, get the filler.
        for (int slot = 0; slot < this.size(buttons); ++slot) {
            if (buttons.containsKey(slot)) continue;

            buttons.put(slot, new ItemButton(filler, null));
        }

        return buttons;
    }
}
