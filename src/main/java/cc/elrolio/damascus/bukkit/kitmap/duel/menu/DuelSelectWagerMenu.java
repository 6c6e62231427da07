/*
 * Builds a fixed 27-slot menu where a player picks a wager before challenging the target.
 * getButtons always places a no-wager button at slot 18. When a gem handler is present, it also
 * adds up to seven preset wager buttons in slots 10 to 16 and a custom-wager button at slot 22. It
 * then covers every remaining slot with one shared filler item. The fixed-amount buttons go
 * through send, while the custom button hands the clicker and target to promptCustomWager.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.menu;

import cc.elrolio.damascus.api.duel.handler.IDuelHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class DuelSelectWagerMenu extends Menu {

    /**
     * The inner slots of the middle row. Its length caps how many presets are shown, so valid
     * presets after the seventh are dropped.
     */
    private static final int[] PRESET_SLOTS = { 10, 11, 12, 13, 14, 15, 16 };

    private final DuelHandler duelHandler;
    /**
     * When this is empty, only the no-wager button and filler are laid out, and every %currency%
     * placeholder becomes an empty string.
     */
    private final Optional<IGemHandler> gemHandler;
    private final Player target;

    @Override
    public String getTitle(final Player player) {
        return CC.chat(DuelConfig.SELECT_WAGER_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(DuelConfig.SELECT_WAGER_MENU_TITLE);
    }

    @Override
    public int size(final Map<Integer, Button> buttons) {
        // Matches the 0 to 26 slot range that getButtons fills.
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(final Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();
        final String currencyName = this.gemHandler.map(IGemHandler::getDisplayName).orElse("");

        // Clicking sends a wager of 0. Its lore replaces %currency% with an empty string even when
        // a gem handler exists.
        buttons.put(18, new ItemButton(ItemUtils.build(XMaterial.LIME_STAINED_GLASS_PANE,
                DuelConfig.NO_WAGER_BUTTON_NAME, replace(DuelConfig.NO_WAGER_BUTTON_LORE, this.target.getName(), ""), 1),
                (clicker, clickType) -> send(clicker, 0L)));

        if (this.gemHandler.isPresent()) {
            // Counts only presets that parsed, so bad entries leave no gaps. For example, presets
            // "100", "abc", "500" land in slots 10 and 11.
            int slot = 0;
            for (final String preset : DuelConfig.WAGER_PRESETS) {
                if (slot >= PRESET_SLOTS.length) {
                    break;
                }
                final long amount;
                try {
                    amount = Long.parseLong(preset.trim());
                } catch (final NumberFormatException exception) {
                    // An entry that fails Long.parseLong after trimming is skipped and uses no
                    // slot.
                    continue;
                }
                // amount is a fresh final local on each pass, so each button's lambda sends its
                // own value.
                buttons.put(PRESET_SLOTS[slot++], new ItemButton(
                        ItemUtils.build(XMaterial.EMERALD, DuelConfig.WAGER_BUTTON_NAME
                                .replace("%amount%", Long.toString(amount)).replace("%currency%", currencyName),
                                replace(DuelConfig.WAGER_BUTTON_LORE, this.target.getName(), currencyName), 1),
                        (clicker, clickType) -> send(clicker, amount)));
            }

            buttons.put(22, new ItemButton(
                    ItemUtils.build(XMaterial.NAME_TAG, DuelConfig.CUSTOM_WAGER_BUTTON_NAME,
                            DuelConfig.CUSTOM_WAGER_BUTTON_LORE, 1),
                    (clicker, clickType) -> this.duelHandler.promptCustomWager(clicker, this.target)));
        }

        // Built once and reused for every empty slot.
        final ItemStack filler = ItemUtils.build(DuelConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ",
                new ArrayList<>());
        for (int slot = 0; slot < 27; slot++) {
            // Only untaken slots are filled, so the buttons placed above are never overwritten.
            if (!buttons.containsKey(slot)) {
                buttons.put(slot, new ItemButton(filler, null));
            }
        }

        return buttons;
    }

    private void send(final Player player, final long wager) {
        // Closes first, so the menu is gone whether or not a challenge is made.
        player.closeInventory();
        // The target may have gone offline while the menu was open. In that case no challenge is
        // issued.
        if (!this.target.isOnline()) {
            player.sendMessage(CC.chat(DuelConfig.TARGET_OFFLINE_MESSAGE));
            return;
        }

        final IDuelHandler.ChallengeResult result = this.duelHandler.challenge(player, this.target, wager);
        // Whatever the challenge returned is passed to report together with both players.
        this.duelHandler.report(player, this.target, result);
    }

    /**
     * Returns a new list and leaves the input untouched. Each line has %player% replaced, then
     * %currency%. An empty input gives an empty list.
     */
    private static List<String> replace(final List<String> lines, final String player, final String currency) {
        final List<String> replaced = new ArrayList<>();
        for (final String line : lines) {
            replaced.add(line.replace("%player%", player).replace("%currency%", currency));
        }
        return replaced;
    }
}
