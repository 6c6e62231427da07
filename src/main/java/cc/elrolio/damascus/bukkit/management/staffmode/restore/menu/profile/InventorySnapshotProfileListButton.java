/*
 * Menu button for one player's restore profile. Its item is built from the configured material,
 * name and lore with %player% filled in. Clicking it opens the snapshot list menu for that
 * profile.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.profile;

import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.list.InventorySnapshotListMenu;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class InventorySnapshotProfileListButton extends Button {

    private final DamascusPlugin instance;
    private final InventoryRestoreProfileWrapper wrapper;
    private final String playerName;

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

    /**
     * The configured type is upper-cased before matching, so lowercase config values still
     * resolve, and an unmatched name falls back to AIR. The %player% placeholder is replaced in
     * the name and in every lore line.
     */
    @Override
    public ItemStack getButtonItem(Player player) {
        return new ItemBuilder(XMaterial
                .matchXMaterial(StaffModeConfig.INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_BUTTON_TYPE.toUpperCase())
                .orElse(XMaterial.AIR))
                .setName(StaffModeConfig.INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_BUTTON_NAME
                        .replace("%player%", playerName))
                .setLore(StaffModeConfig.INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_BUTTON_LORE.stream()
                        .map(string -> string.replace("%player%", playerName))
                        .collect(Collectors.toList()))
                .build();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // Closes the current menu, then opens the snapshot list for this button's profile using
        // the plugin's date format.
        Runnable runnable = () -> {
            player.closeInventory();

            new InventorySnapshotListMenu(
                    instance, wrapper, instance.getDateFormat()
            ).openMenu(player);
        };

        // Runs the menu switch one tick (1L) later rather than inside the click handling, so
        // closing and opening inventories happens after the current click event.
        instance.getServer().getScheduler().runTaskLater(instance, runnable, 1L);
    }
}
