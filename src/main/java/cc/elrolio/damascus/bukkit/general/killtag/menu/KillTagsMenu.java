package cc.elrolio.damascus.bukkit.general.killtag.menu;

import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.api.killtag.wrapper.KillTagTier;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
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
import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Menu listing every kill tag tier, seven to a row between filler edges; clicking an unlocked tag
 * equips it, clicking the equipped one removes it.
 */
public class KillTagsMenu extends Menu {

    private final IKillTagHandler killTagHandler;

    public KillTagsMenu(IKillTagHandler killTagHandler) {
        this.killTagHandler = killTagHandler;
        // Redrawn after each click so the equipped state moves to the clicked tag.
        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(KillTagConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(KillTagConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return this.rows() * 9;
    }

    /**
     * One row of tags per seven tiers plus a filler row above and below, from three to six rows.
     */
    private int rows() {
        // (n + 6) / 7 rounds up: 7 tiers need 1 row, 8 need 2, none need 0.
        int tagRows = (this.killTagHandler.getTiers().size() + 6) / 7;
        // No tiers still make 3 rows; 30 tiers would need 7 rows but get 6.
        return Math.max(3, Math.min(6, tagRows + 2));
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // The same row count as size(), so no button falls outside the inventory.
        int size = this.rows() * 9;

        Optional<KillTagTier> selected = this.killTagHandler.getSelected(player.getUniqueId());
        int kills = this.killTagHandler.getKills(player.getUniqueId());

        int position = 0;
        for (KillTagTier tier : this.killTagHandler.getTiers()) {
            // Position 0 goes to slot 10, 6 to slot 16 and 7 to slot 19, skipping the edge columns.
            int slot = 10 + (position / 7) * 9 + position % 7;
            // The last row is filler, so tiers that would reach it are not shown; at six rows only
            // the first 28 fit.
            if (slot >= size - 9) {
                break;
            }

            boolean unlocked = this.killTagHandler.isUnlocked(player.getUniqueId(), tier);
            // Tiers are compared by index, so the handler's selected tier matches its menu entry
            // even as a different object.
            boolean equipped = selected.isPresent() && selected.get().getIndex() == tier.getIndex();

            List<String> lore = new ArrayList<>();
            // Equipped lore wins over unlocked lore, and unlocked over locked.
            for (String line : equipped ? KillTagConfig.SELECTED_LORE : unlocked ? KillTagConfig.UNLOCKED_LORE : KillTagConfig.LOCKED_LORE) {
                lore.add(line
                        .replace("%display%", tier.getDisplay())
                        .replace("%kills%", Integer.toString(tier.getKillsRequired()))
                        .replace("%current%", Integer.toString(kills)));
            }

            // Locked tags always show a barrier, like the inactive totems.
            buttons.put(slot, new ItemButton(
                    ItemUtils.build(unlocked ? XMaterial.NAME_TAG : XMaterial.BARRIER, tier.getName(), lore, 1),
                    (clicker, click) -> this.click(clicker, tier)
            ));

            position++;
        }

        // Built once per redraw and shared by every empty slot.
        ItemStack filler = ItemUtils.build(
                KillTagConfig.FILLER_MATERIAL,
                XMaterial.GRAY_STAINED_GLASS_PANE,
                " ",
                new ArrayList<>()
        );
        // Every slot without a tag gets filler, so the menu has no empty slots; filler buttons get
        // no click action.
        for (int i = 0; i < size; i++) {
            if (!buttons.containsKey(i)) {
                buttons.put(i, new ItemButton(filler, null));
            }
        }

        return buttons;
    }

    /**
     * A click on a locked tag only tells the player the kills needed and their current count.
     */
    private void click(Player player, KillTagTier tier) {
        // The unlock is checked again on click, since kills can change while the menu is open.
        if (!this.killTagHandler.isUnlocked(player.getUniqueId(), tier)) {
            player.sendMessage(CC.chat(KillTagConfig.LOCKED_MESSAGE
                    .replace("%kills%", Integer.toString(tier.getKillsRequired()))
                    .replace("%current%", Integer.toString(this.killTagHandler.getKills(player.getUniqueId())))));
            return;
        }

        // The handler answers true when the tag was equipped and false when it was taken off.
        player.sendMessage(CC.chat(this.killTagHandler.toggle(player.getUniqueId(), tier)
                ? KillTagConfig.EQUIPPED_MESSAGE.replace("%tag%", tier.getDisplay())
                : KillTagConfig.UNEQUIPPED_MESSAGE));
    }
}
