/*
 * Builds the three row voting panel that PollHandler.start opens for every online player. Each
 * build reads the running poll from the handler; with one running, it places a yes pane, a no pane
 * and a paper item with the question and current counts, and with none it shows only filler.
 * Clicks on the panes go to IPollHandler.vote, and the menu only reacts to the refusals that the
 * handler reports back.
 */
package cc.elrolio.damascus.bukkit.general.poll.menu;

import cc.elrolio.damascus.api.poll.handler.IPollHandler;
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
 * The menu that is popped open for every player when a poll is started
 */
public class PollVoteMenu extends Menu {
    /**
     * Held as the interface, so only the active poll lookup and vote are used here.
     */
    private final IPollHandler pollHandler;

    /**
     * The same instance can be reused after a poll ends, since it keeps no poll of its own and
     * looks up the running one on every build.
     */
    public PollVoteMenu(IPollHandler pollHandler) {
        this.pollHandler = pollHandler;

        // Refreshes on its own and after clicks, so the vote counts stay current
        this.setAutoUpdate(true);
        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(PollConfig.VOTE_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(PollConfig.VOTE_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 3 * 9;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();

        // An empty Optional becomes null here, and that null is what switches the panel to filler
        // only.
        final PollWrapper poll = this.pollHandler.getActivePoll().orElse(null);

        if (poll != null) {
            // The yes pane at slot 11 and the no pane at 15 sit on the middle row, on either side
            // of the question at 13.
            buttons.put(11, new ItemButton(
                ItemUtils.build(
                    XMaterial.LIME_STAINED_GLASS_PANE,
                    PollConfig.YES_BUTTON_NAME,
                    new ArrayList<>(), 1),
                (clicker, type) -> this.vote(clicker, true)));

            buttons.put(15, new ItemButton(
                ItemUtils.build(
                    XMaterial.RED_STAINED_GLASS_PANE,
                    PollConfig.NO_BUTTON_NAME,
                    new ArrayList<>(), 1),
                (clicker, type) -> this.vote(clicker, false)));

            final List<String> questionLore = new ArrayList<>();

            for (final String line : PollConfig.QUESTION_ITEM_LORE) {
                questionLore.add(line
                    .replace("%total%", Integer.toString(poll.getTotal()))
                    .replace("%yes_count%", Integer.toString(poll.getYes().size()))
                    .replace("%no_count%", Integer.toString(poll.getNo().size())));
            }

            // The question item has a null action and only shows the counts, refreshed by the auto
            // update.
            buttons.put(13, new ItemButton(
                ItemUtils.build(
                    XMaterial.PAPER,
                    PollConfig.QUESTION_ITEM_NAME.replace("%question%", poll.getQuestion()),
                    questionLore, 1),
                null));
        }

        final ItemStack filler = ItemUtils.build(
            PollConfig.FILLER_MATERIAL,
            XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());

        // Filler takes every slot not used above, which is all 27 slots when no poll is running.
        for (int slot = 0; slot < this.size(buttons); ++slot) {
            if (buttons.containsKey(slot)) continue;

            buttons.put(slot, new ItemButton(filler, null));
        }

        return buttons;
    }

    /**
     * Cast the vote of the given player, and close the vote panel if no poll is running
     *
     * @param player the player that voted
     * @param yes    if the vote was yes, else it was no
     */
    private void vote(Player player, boolean yes) {
        // The handler performs the vote and sends the confirmation and staff messages itself, so
        // this method only deals with refusals.
        switch (this.pollHandler.vote(player, yes)) {
            case ALREADY_VOTED:
                player.sendMessage(CC.chat(PollConfig.ALREADY_VOTED_MESSAGE));
                break;

            // Reached when a poll ended while the panel was still open.
            case NO_ACTIVE_POLL:
                // There is no poll to vote on anymore, so the panel is closed
                player.sendMessage(CC.chat(PollConfig.NO_ACTIVE_POLL_MESSAGE));
                player.closeInventory();
                break;

            // A VOTED result needs nothing more here, because the handler has already confirmed
            // the vote to the player.
            default:
                break;
        }
    }
}
