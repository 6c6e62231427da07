/*
 * Represents one saved inventory snapshot of a player as a clickable menu item. The item's name
 * and lore come from configuration, with the snapshot's capture time filled in. A left click is
 * gated by a permission; it gives the snapshot's armor and then its regular contents back to the
 * snapshot's owner if they are online, and messages both the staff member and the owner. A right
 * click opens a preview of the snapshot one tick later, and other click types do nothing.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.list;

import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreSnapshotWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.preview.InventorySnapshotPreviewMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

@RequiredArgsConstructor
public class InventorySnapshotListButton extends Button {

    private final DamascusPlugin instance;
    private final InventoryRestoreProfileWrapper profileWrapper;
    private final InventoryRestoreSnapshotWrapper snapshot;
    /**
     * Formatter shared with the list menu and applied to the snapshot's takenAt value.
     */
    private final DateFormat dateFormat;

    @Override
    public String getName(Player player) {
        return "";
    }

    @Override
    public List<String> getDescription(Player player) {
        return Collections.emptyList();
    }

    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    @Override
    public ItemStack getButtonItem(Player player) {
        // takenAt is treated as epoch milliseconds, and the formatted string replaces every
        // %takenAt% placeholder in the name and the lore below.
        String date = dateFormat.format(new Date(snapshot.getTakenAt()));
        // The configured type is upper-cased before matching, so 'chest' and 'CHEST' resolve
        // alike. A name that matches nothing falls back to AIR instead of failing.
        return new ItemBuilder(XMaterial.matchXMaterial(StaffModeConfig.INVENTORY_SNAPSHOT_LIST_MENU_BUTTON_TYPE.toUpperCase()).orElse(XMaterial.AIR))
                .setName(StaffModeConfig.INVENTORY_SNAPSHOT_LIST_MENU_BUTTON_NAME
                        .replace("%takenAt%", date))
                .setLore(StaffModeConfig.INVENTORY_SNAPSHOT_LIST_MENU_BUTTON_LORE.stream()
                        .map(string -> string.replace("%takenAt%", date))
                        .collect(Collectors.toList()))
                .build();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // A left click refunds and requires the refund permission. A right click previews with no
        // permission check here. Any other click type falls through with no effect.
        if (clickType == ClickType.LEFT) {
            if (!player.hasPermission("damascus.inventorysnapshot.view.refund")) {
                player.sendMessage(CC.chat(StaffModeConfig.NO_PERMISSION));
                return;
            }

            processRollback(player);
            return;
        }

        if (clickType == ClickType.RIGHT) {
            processPreview(player);
        }
    }

    private void processPreview(Player player) {
        // Closing first and opening one tick later keeps the inventory switch out of the click
        // handling that is still in progress.
        Runnable runnable = () -> {
            player.closeInventory();
            new InventorySnapshotPreviewMenu(instance, profileWrapper, snapshot).openMenu(player);
        };

        instance.getServer().getScheduler().runTaskLater(instance, runnable, 1L);
    }

    private void processRollback(Player player) {
        // The refund goes to the snapshot's owner, looked up by UUID, not to the clicking staff
        // member. If the owner is offline, nothing is given and only the staff member is told.
        Player target = instance.getServer().getPlayer(profileWrapper.getUniqueId());
        if (target == null) {
            player.sendMessage(CC.chat(StaffModeConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Items are given before messages are sent, so both sides are notified only after the
        // inventory changes are made.
        this.giveItems(target);
        this.sendMessages(player, target);
    }

    private void sendMessages(Player player, Player target) {
        player.sendMessage(CC.chat(StaffModeConfig.PLAYER_REFUNDED_STAFF.replace("%player%", target.getName())));
        target.sendMessage(CC.chat(StaffModeConfig.PLAYER_REFUNDED_TARGET));
    }

    // Equips armor into empty slots; otherwise the refunded piece goes into the inventory
    private void processArmorItems(Player target, PlayerInventory inventory, ItemStack[] armor) {
        for (ItemStack item : armor) {
            if (item == null) {
                continue;
            }

            // The slot is chosen by a substring of the XMaterial name. For example, DIAMOND_HELMET
            // contains HELMET and goes to the head slot, while a piece whose name has none of the
            // four words, such as ELYTRA, is given to the inventory.
            String type = XMaterial.matchXMaterial(item).name();

            if (type.contains("HELMET")) {
                ItemStack current = inventory.getHelmet();
                if (current == null) {
                    inventory.setHelmet(item);
                } else {
                    ItemUtil.giveItem(target, item);
                }
            } else if (type.contains("CHESTPLATE")) {
                ItemStack current = inventory.getChestplate();
                if (current == null) {
                    inventory.setChestplate(item);
                } else {
                    ItemUtil.giveItem(target, item);
                }
            } else if (type.contains("LEGGINGS")) {
                ItemStack current = inventory.getLeggings();
                if (current == null) {
                    inventory.setLeggings(item);
                } else {
                    ItemUtil.giveItem(target, item);
                }
            } else if (type.contains("BOOTS")) {
                ItemStack current = inventory.getBoots();
                if (current == null) {
                    inventory.setBoots(item);
                } else {
                    ItemUtil.giveItem(target, item);
                }
            } else {
                ItemUtil.giveItem(target, item);
            }
        }
    }

    private void processContentItems(Player target, ItemStack[] contents) {
        // Each entry is handed to ItemUtil.giveItem in array order, so the snapshot's slot
        // positions are not kept.
        for (ItemStack item : contents) {
            ItemUtil.giveItem(target, item);
        }
    }

    private void giveItems(Player target) {
        PlayerInventory inventory = target.getInventory();

        // Armor is processed first so pieces can claim empty armor slots before the regular
        // contents fill up the inventory.
        this.processArmorItems(target, inventory, snapshot.getArmorContents());
        this.processContentItems(target, snapshot.getContents());
    }

}
