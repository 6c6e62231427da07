/*
 * Builds a three row chest menu where a staff member types a poll question through a chat prompt
 * and then creates the poll with it. The question button hands over to the shared
 * ChatPromptManager, and the typed answer opens a fresh menu carrying that text instead of
 * changing this one. The create button rejects an empty question, otherwise it calls
 * PollHandler.create and reports the new id. Every other slot is filled with a filler pane.
 */
package cc.elrolio.damascus.bukkit.general.poll.menu;

import cc.elrolio.damascus.api.poll.wrapper.PollWrapper;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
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
 * The menu that is used to set the question of a poll and to create it
 */
public class PollCreateMenu extends Menu {
    private final PollHandler pollHandler;
    private String question;

    /**
     * The question must not be null, since getButtons and the create button call isEmpty on it; an
     * empty string means no question has been set yet.
     */
    public PollCreateMenu(PollHandler pollHandler, String question) {
        this.pollHandler = pollHandler;
        this.question = question;

        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(PollConfig.CREATE_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(PollConfig.CREATE_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // Three rows of nine give slots 0 to 26, which holds the buttons at 11 and 15 on the
        // middle row.
        return 3 * 9;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();

        // The button to set the question of the poll, shows the current question
        final String shownQuestion = this.question.isEmpty() ? PollConfig.NO_QUESTION_TEXT : this.question;

        final List<String> questionLore = new ArrayList<>();

        PollConfig.SET_QUESTION_LORE.forEach(line -> questionLore.add(line
            .replace("%question%", shownQuestion)));

        // The prompt callback builds a new PollCreateMenu from the answer, so this instance keeps
        // its old question and the reopened menu shows the new one.
        buttons.put(11, new ItemButton(
            ItemUtils.build(
                XMaterial.NAME_TAG,
                PollConfig.SET_QUESTION_NAME,
                questionLore, 1),
            (clicker, type) -> this.pollHandler.getChatPromptManager().await(clicker, PollConfig.PROMPT_MESSAGE,
                message -> new PollCreateMenu(this.pollHandler, message).openMenu(clicker))));

        // The button that creates the poll, only usable when the question has been set
        buttons.put(15, new ItemButton(
            ItemUtils.build(
                XMaterial.LIME_STAINED_GLASS_PANE,
                PollConfig.CREATE_BUTTON_NAME,
                PollConfig.CREATE_BUTTON_LORE, 1),
            (clicker, type) -> {
                if (this.question.isEmpty()) {
                    clicker.sendMessage(CC.chat(PollConfig.NO_QUESTION_MESSAGE));
                    return;
                }

                // The menu is closed before the poll is created, so the staff member only sees the
                // chat reply with the new id.
                clicker.closeInventory();

                final PollWrapper poll = this.pollHandler.create(this.question, clicker.getName());

                clicker.sendMessage(CC.chat(PollConfig.CREATED_MESSAGE
                    .replace("%id%", Integer.toString(poll.getId()))));
            }));

        final ItemStack filler = ItemUtils.build(
            PollConfig.FILLER_MATERIAL,
            XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());

        // The loop fills every slot left empty; the two real buttons stay because their slots are
        // skipped.
        for (int slot = 0; slot < this.size(buttons); ++slot) {
            if (buttons.containsKey(slot)) continue;

            buttons.put(slot, new ItemButton(filler, null));
        }

        return buttons;
    }
}
