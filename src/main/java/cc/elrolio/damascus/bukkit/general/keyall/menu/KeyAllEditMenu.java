/*
 * Builds a 54-slot editor for one key-all, showing a preview of its item. Its buttons replace the
 * item from the player's hand, change the item name, lore, display name, permission and stack
 * amount, send the key-all, and go back to the list. Text edits go through
 * keyAllHandler.awaitChat; the callback changes the shared wrapper, then finishEdit saves it and
 * opens a new edit menu. The amount and hand buttons change the wrapper in place and save, and the
 * update-after-click setting redraws the menu. Every slot left without a button gets a filler
 * pane.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KeyAllEditMenu extends Menu {

    private final IKeyAllHandler keyAllHandler;
    private final KeyAllWrapper keyAll;

    public KeyAllEditMenu(IKeyAllHandler keyAllHandler, KeyAllWrapper keyAll) {
        this.keyAllHandler = keyAllHandler;
        this.keyAll = keyAll;
        // Rebuilds the buttons after a click, so the amount label and preview show changes made by
        // changeAmount or setFromHand, which do not reopen the menu.
        setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(KeyAllConfig.EDIT_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(KeyAllConfig.EDIT_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 54;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        // Display only: a null action makes clicks on the preview do nothing.
        buttons.put(13, new ItemButton(preview(), null));

        buttons.put(20, button(XMaterial.CHEST, KeyAllConfig.SET_FROM_HAND_NAME, KeyAllConfig.SET_FROM_HAND_LORE,
                (clicker, click) -> setFromHand(clicker)));

        // The typed text arrives later through the awaitChat callback. edit then applies it to the
        // wrapper's item, saves, and reopens the menu.
        buttons.put(21, button(XMaterial.NAME_TAG, KeyAllConfig.SET_NAME_NAME, KeyAllConfig.SET_NAME_LORE,
                (clicker, click) -> keyAllHandler.awaitChat(clicker, message -> edit(clicker, item -> {
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(CC.chat(message));
                    item.setItemMeta(meta);
                }))));

        // For example, typing "First|Second" gives two lore lines, each passed through CC.chat.
        // Text with no '|' gives one line, and the old lore is replaced.
        buttons.put(22, button(XMaterial.WRITABLE_BOOK, KeyAllConfig.SET_LORE_NAME, KeyAllConfig.SET_LORE_LORE,
                (clicker, click) -> keyAllHandler.awaitChat(clicker, message -> edit(clicker, item -> {
                    ItemMeta meta = item.getItemMeta();
                    // Lore lines are separated by '|'
                    meta.setLore(Arrays.stream(message.split("\\|")).map(CC::chat).collect(Collectors.toList()));
                    item.setItemMeta(meta);
                }))));

        buttons.put(23, button(XMaterial.PAPER, KeyAllConfig.SET_DISPLAY_NAME_NAME, KeyAllConfig.SET_DISPLAY_NAME_LORE,
                (clicker, click) -> keyAllHandler.awaitChat(clicker, message -> {
                    // The display name is stored as typed. CC.chat is applied only where it is
                    // shown, in the preview and the sent message.
                    keyAll.setDisplayName(message);
                    finishEdit(clicker);
                })));

        buttons.put(24, button(XMaterial.TRIPWIRE_HOOK, KeyAllConfig.SET_PERMISSION_NAME, KeyAllConfig.SET_PERMISSION_LORE,
                (clicker, click) -> keyAllHandler.awaitChat(clicker, message -> {
                    // "none" clears the permission requirement
                    keyAll.setPermissionRequirement(message.trim().equalsIgnoreCase("none") ? "" : message.trim());
                    // Input is trimmed, and "none" in any letter case is stored as an empty
                    // string. The preview then shows LIST_EMPTY_PERMISSION in its place.
                    finishEdit(clicker);
                })));

        // The label reads the amount when the buttons are built, so it relies on the rebuild after
        // each click to stay current.
        buttons.put(31, new ItemButton(
                ItemUtils.build(XMaterial.GOLD_NUGGET,
                        KeyAllConfig.AMOUNT_NAME.replace("%amount%", Integer.toString(keyAll.getItem().getAmount())),
                        KeyAllConfig.AMOUNT_LORE, 1),
                (clicker, click) -> changeAmount(clicker, click)));

        buttons.put(40, button(XMaterial.EMERALD, KeyAllConfig.SEND_NAME, KeyAllConfig.SEND_LORE, (clicker, click) -> {
            // give returns the number of players who received the key, which fills %player_count%.
            int received = keyAllHandler.give(keyAll);
            clicker.sendMessage(CC.chat(KeyAllConfig.SENT_MESSAGE
                    .replace("%key_name%", CC.chat(keyAll.getDisplayName()))
                    .replace("%player_count%", Integer.toString(received))));
        }));

        // Back opens a new list menu rather than returning to an earlier instance.
        buttons.put(49, button(XMaterial.ARROW, KeyAllConfig.BACK_NAME, new ArrayList<>(),
                (clicker, click) -> new KeyAllListMenu(keyAllHandler).openMenu(clicker)));

        ItemStack filler = ItemUtils.build(KeyAllConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ",
                new ArrayList<>());
        // Fills every slot from 0 to 53 that has no button, so the inventory has no empty slots.
        for (int slot = 0; slot < 54; slot++) {
            if (!buttons.containsKey(slot)) {
                buttons.put(slot, new ItemButton(filler, null));
            }
        }

        return buttons;
    }

    /**
     * Wraps ItemUtils.build with a stack size of 1, for the plain clickable buttons.
     */
    private Button button(XMaterial material, String name, List<String> lore, BiConsumer<Player, ClickType> action) {
        return new ItemButton(ItemUtils.build(material, name, lore, 1), action);
    }

    private ItemStack preview() {
        // Works on a clone, so the preview lore added below never reaches the stored item.
        ItemStack item = keyAll.getItem().clone();
        ItemMeta meta = item.getItemMeta();

        // The item's own lore comes first, and the configured preview lines are added after it.
        List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
        for (String line : KeyAllConfig.PREVIEW_LORE) {
            lore.add(CC.chat(line
                    .replace("%id%", keyAll.getId())
                    .replace("%name%", CC.chat(keyAll.getDisplayName()))
                    .replace("%permission%", keyAll.getPermissionRequirement().isEmpty()
                            ? KeyAllConfig.LIST_EMPTY_PERMISSION : keyAll.getPermissionRequirement())));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    private void setFromHand(Player player) {
        ItemStack hand = player.getItemInHand();
        // An empty hand, null or air, only sends a message and leaves the key-all unchanged.
        if (hand == null || XMaterial.matchXMaterial(hand) == XMaterial.AIR) {
            player.sendMessage(CC.chat(KeyAllConfig.NO_ITEM_IN_HAND_MESSAGE));
            return;
        }
        // Stores a clone so later changes to the stack in hand do not change the key-all. No
        // message or reopen follows; the menu redraws by itself.
        keyAll.setItem(hand.clone());
        keyAllHandler.save(keyAll);
    }

    private void changeAmount(Player player, ClickType click) {
        // Left adds and right subtracts, 8 with shift and 1 without. For example, 10 with
        // shift-right gives 2, 1 with right gives 0 and is clamped to 1, and 60 with shift-left
        // gives 68 and is clamped to 64.
        int step = click.isShiftClick() ? 8 : 1;
        int amount = keyAll.getItem().getAmount() + (click.isRightClick() ? -step : step);
        keyAll.getItem().setAmount(Math.max(1, Math.min(64, amount)));
        keyAllHandler.save(keyAll);
    }

    private void edit(Player player, Consumer<ItemStack> editor) {
        // The editor gets the wrapper's item itself, not a copy, so its changes are what
        // finishEdit saves.
        editor.accept(keyAll.getItem());
        finishEdit(player);
    }

    private void finishEdit(Player player) {
        keyAllHandler.save(keyAll);
        player.sendMessage(CC.chat(KeyAllConfig.UPDATED_MESSAGE));
        // Opens a new instance because the player left the menu to type in chat.
        new KeyAllEditMenu(keyAllHandler, keyAll).openMenu(player);
    }

}
