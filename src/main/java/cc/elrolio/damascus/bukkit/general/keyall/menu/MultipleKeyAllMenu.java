/*
 * Lets a player pick several key-alls and send them all with one click. The picks are kept as
 * lowercased ids in this menu instance's `selected` set. Each click on an entry toggles its id,
 * and the update-after-click rebuild redraws the selected names and the count. send looks up each
 * id with findKeyAll, gives each key-all found, and clears the picks once something has been sent.
 */
package cc.elrolio.damascus.bukkit.general.keyall.menu;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.api.keyall.wrapper.KeyAllWrapper;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MultipleKeyAllMenu extends Menu {

    /**
     * Only the first 45 key-alls, slots 0 to 44, are shown; any beyond that cannot be selected
     * here. The bottom row, 45 to 53, holds the send button and filler.
     */
    private static final int MAX_KEY_ALLS = 45;
    private static final int SEND_SLOT = 49;

    private final IKeyAllHandler keyAllHandler;
    /**
     * The picks belong to this instance, so a newly opened menu starts with none selected.
     */
    private final Set<String> selected = new HashSet<>();

    public MultipleKeyAllMenu(IKeyAllHandler keyAllHandler) {
        this.keyAllHandler = keyAllHandler;
        setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(KeyAllConfig.MULTIPLE_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(KeyAllConfig.MULTIPLE_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 54;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        int slot = 0;

        for (KeyAllWrapper keyAll : keyAllHandler.getKeyAlls()) {
            if (slot >= MAX_KEY_ALLS) {
                break;
            }

            // Ids are lowercased both here and in the toggle, so the check and the stored key
            // always match.
            boolean isSelected = selected.contains(keyAll.getId().toLowerCase());
            ItemStack item = keyAll.getItem().clone();
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(CC.chat((isSelected ? KeyAllConfig.MULTIPLE_SELECTED_NAME : KeyAllConfig.MULTIPLE_UNSELECTED_NAME).replace("%id%", keyAll.getId())));
            meta.setLore(new ArrayList<>(CC.chat(KeyAllConfig.MULTIPLE_LORE)));
            item.setItemMeta(meta);

            // Clicking toggles the selection
            buttons.put(slot++, new ItemButton(item, (clicker, click) -> {
                String key = keyAll.getId().toLowerCase();
                // remove returns false when the id was not selected, and only then is it added.
                // One click selects an id and the next click unselects it.
                if (!selected.remove(key)) {
                    selected.add(key);
                }
            }));
        }

        // The %count% label counts selected ids, including any whose key-all send can no longer
        // find.
        buttons.put(SEND_SLOT, new ItemButton(
                ItemUtils.build(XMaterial.EMERALD, KeyAllConfig.MULTIPLE_SEND_NAME.replace("%count%", Integer.toString(selected.size())),
                        KeyAllConfig.MULTIPLE_SEND_LORE, 1),
                (clicker, click) -> send(clicker)));

        ItemStack filler = ItemUtils.build(KeyAllConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());
        // Only the bottom row is filled. When there are fewer than 45 key-alls, the unused top
        // slots stay empty.
        for (int index = 45; index < 54; index++) {
            if (!buttons.containsKey(index)) {
                buttons.put(index, new ItemButton(filler, null));
            }
        }

        return buttons;
    }

    private void send(Player player) {
        List<KeyAllWrapper> batch = new ArrayList<>();
        // Ids that findKeyAll can no longer resolve are skipped without a message.
        for (String id : selected) {
            keyAllHandler.findKeyAll(id).ifPresent(batch::add);
        }

        // When nothing resolves, the player gets a message and the selection is kept, not cleared.
        if (batch.isEmpty()) {
            player.sendMessage(CC.chat(KeyAllConfig.MULTIPLE_NONE_SELECTED_MESSAGE));
            return;
        }

        for (KeyAllWrapper keyAll : batch) {
            // Each key-all is given and reported on its own, so a batch of three sends three
            // messages.
            int received = keyAllHandler.give(keyAll);
            player.sendMessage(CC.chat(KeyAllConfig.SENT_MESSAGE
                    .replace("%key_name%", CC.chat(keyAll.getDisplayName()))
                    .replace("%player_count%", Integer.toString(received))));
        }
        // Clearing after sending makes the next rebuild show nothing selected and a count of 0.
        selected.clear();
    }

}
