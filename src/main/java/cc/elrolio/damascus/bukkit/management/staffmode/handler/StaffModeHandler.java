/*
 * Puts players into and out of staff mode and lets staff watch another player's inventory live.
 * enableStaffMode stores the player's contents and armor in snapshotMap under their UUID, empties
 * the inventory, vanishes the player and hands out the registered staff items. disableStaffMode
 * unvanishes the player, takes the snapshot out of the map and writes it back. A key in
 * snapshotMap is the only thing isInStaffMode checks, so the map also serves as the list of
 * players in staff mode, and unload runs disableStaffMode for each online player still in it.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.handler.item.IStaffModeItemHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.staffmode.wrapper.StaffModeItem;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.text.WordUtils;
import cc.elrolio.damascus.bukkit.management.staffmode.snapshot.InventorySnapshot;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

@AllArgsConstructor
public class StaffModeHandler implements IStaffModeHandler {

    @Getter private final DamascusPlugin instance;

    @Getter private final IStaffModeItemHandler staffModeItemHandler;
    @Getter private final IVanishHandler vanishHandler;
    @Getter private final Server server;
    /**
     * Keyed by player UUID; an entry exists from enableStaffMode until disableStaffMode removes
     * it. Because a ConcurrentHashMap is used, lookups and updates need no outside lock.
     */
    @Getter private final Map<UUID, InventorySnapshot> snapshotMap = new ConcurrentHashMap<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(
                IStaffModeHandler.class,
                this);
    }

    @Override
    public void enableStaffMode(Player player) {
        // Creative mode plus health 20, food 20, saturation 10 and zero fire ticks put the staff
        // member in the same fixed state whatever they were doing before.
        player.setGameMode(GameMode.CREATIVE);
        player.setHealth(20);
        player.setFoodLevel(20);
        player.setSaturation(10);
        player.setFireTicks(0);

        PlayerInventory playerInventory = player.getInventory();
        UUID uuid = player.getUniqueId();

        // The arrays are read before clear() below, because disableStaffMode restores from this
        // snapshot and it must hold the player's own items rather than the staff kit.
        ItemStack[] contents = ItemUtil.cloneArray(
                playerInventory.getContents()),
                armor = ItemUtil.cloneArray(
                        playerInventory.getArmorContents());

        InventorySnapshot inventorySnapshot = new InventorySnapshot(
                uuid,
                contents,
                armor);
        // Storing the snapshot is the step that makes isInStaffMode return true for this player.
        snapshotMap.put(
                uuid,
                inventorySnapshot);

        playerInventory.clear();
        playerInventory.setArmorContents(
                null);

        vanishHandler.vanishPlayer(
                player);
        // Each item goes to its configured slot, so if two items share a slot, the later one in
        // the list overwrites the earlier.
        for (StaffModeItem staffModeItem : staffModeItemHandler.getStaffModeItems()) {
            // The player starts vanished, so the "vanish disabled" toggle is not handed out
            if (staffModeItem.getNbtKey().equalsIgnoreCase(
                    "damascus-vanish-disabled-item")) continue;

            playerInventory.setItem(
                    staffModeItem.getSlot(),
                    staffModeItem.build());
        }
    }

    @Override
    public void disableStaffMode(Player player) {
        player.setHealth(20);
        player.setFoodLevel(20);
        player.setSaturation(10);
        player.setFireTicks(0);

        // The snapshot is removed in the same call that reads it, so isInStaffMode is false once
        // this method returns.
        vanishHandler.unvanishPlayer(
                player);

        InventorySnapshot inventorySnapshot = snapshotMap.remove(
                player.getUniqueId());
        PlayerInventory playerInventory = player.getInventory();

        // Without a snapshot the player is still left with an empty inventory and survival mode,
        // so no staff items are kept.
        if (inventorySnapshot == null) {
            playerInventory.clear();
            playerInventory.setArmorContents(
                    null);

            player.setGameMode(
                    GameMode.SURVIVAL);
            return;
        }

        ItemStack[] contents = inventorySnapshot.getContents(),
                armor = inventorySnapshot.getArmorContents();
        // The saved arrays are written back and the game mode is then set to survival, because the
        // earlier game mode is not stored in the snapshot.
        playerInventory.setContents(
                contents);
        playerInventory.setArmorContents(
                armor);

        player.setGameMode(
                GameMode.SURVIVAL);
    }

    @Override
    public boolean isInStaffMode(UUID uniqueId) {
        return snapshotMap.containsKey(
                uniqueId);
    }

    @Override
    public void inspectPlayer(Player inspector, Player inspecting) {
        // 45 slots: the player's contents first, armor at 36 to 39, the held item at 40, and
        // hunger, effects and location at 42 to 44. Slot 41 is never set here.
        Inventory inventory = server.createInventory(
                null,
                45,
                CC.chat(StaffModeConfig.PLAYER_INSPECTION_MENU_TITLE.replace("%player%",
                                                                             inspecting.getName())));

        // Refreshes the inspection menu every 5 ticks while the inspector has it open
        new BukkitRunnable() {
            @Override
            public void run() {
                // Stops the timer once the inspector goes offline or has a different top
                // inventory, so closing the menu ends the refresh. A task scheduled with a delay
                // of 0 first runs on the next tick, after openInventory below, so this check sees
                // the menu already open.
                if (!inspector.isOnline() || !inventory.equals(inspector.getOpenInventory().getTopInventory())) {
                    cancel();
                    return;
                }

                PlayerInventory playerInventory = inspecting.getInventory();
                // The stack size shows the food level: food 14 gives a stack of 14 cooked beef.
                ItemStack hunger = new ItemBuilder(
                        XMaterial.COOKED_BEEF,
                        inspecting.getFoodLevel())
                        .setName(StaffModeConfig.INSPECT_INVENTORY_HUNGER_NAME)
                        .build();

                List<String> potionEffectLore = new ArrayList<>();

                for (PotionEffect effect : inspecting.getActivePotionEffects()) {
                    String name = effect.getType().getName();
                    int amplifier = effect.getAmplifier();
                    // Amplifiers start at zero, so an effect with amplifier 0 is shown as level 1.
                    amplifier++;

                    // Duration is counted in ticks, and dividing by 20 gives seconds, so 600 ticks
                    // shows as 30 seconds. A type name such as FAST_DIGGING becomes Fast_digging
                    // after capitalizeFully and then Fast digging after the replace.
                    potionEffectLore.add(CC.chat("&b" + WordUtils.capitalizeFully(name).replace("_", " ") + " " + amplifier + "&7: &c" + TimeUtil.IntegerCountdown.setFormat(effect.getDuration() / 20)));
                }

                // The stack size equals the number of active effects.
                ItemStack effects = new ItemBuilder(
                        XMaterial.BREWING_STAND,
                        inspecting.getActivePotionEffects().size())
                        .setName(StaffModeConfig.INSPECT_INVENTORY_EFFECTS_NAME)
                        .setLore(potionEffectLore)
                        .build();

                Location location = inspecting.getLocation();

                ItemStack locationItem = new ItemBuilder(
                        XMaterial.COMPASS,
                        1)
                        .setName(StaffModeConfig.INSPECT_INVENTORY_LOCATION_NAME)
                        .setLore(StaffModeConfig.INSPECT_INVENTORY_LOCATION_LORE.stream().map(line -> line
                                .replace("%world%",
                                         location.getWorld().getName())
                                .replace("%x%",
                                         Integer.toString(location.getBlockX()))
                                .replace("%y%",
                                         Integer.toString(location.getBlockY()))
                                .replace("%z%",
                                         Integer.toString(location.getBlockZ()))).collect(Collectors.toList()))
                        .build();

                // The armor and held-item writes come after setContents, so slots 36 to 40 end up
                // with those items whatever setContents put there.
                inventory.setContents(playerInventory.getContents());
                inventory.setItem(36, playerInventory.getHelmet());
                inventory.setItem(37, playerInventory.getChestplate());
                inventory.setItem(38, playerInventory.getLeggings());
                inventory.setItem(39, playerInventory.getBoots());
                inventory.setItem(40, playerInventory.getItemInHand());

                inventory.setItem(42, hunger);
                inventory.setItem(43, effects);
                inventory.setItem(44, locationItem);
            }
        }.runTaskTimer(
                instance,
                0L,
                5L);

        // The menu opens after the task is scheduled, and the task then refreshes it until its own
        // check cancels it.
        inspector.openInventory(
                inventory);
    }

    @Override
    public void unload() {
        // Only online players are restored. Their entries leave snapshotMap through
        // disableStaffMode, while snapshots of offline players stay in the map.
        for (Player player : server.getOnlinePlayers()) {
            if (!isInStaffMode(
                    player.getUniqueId())) continue;

            disableStaffMode(
                    player);
        }
    }

    @Override
    public String getId() {
        return "StaffModeHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        // Lists the VanishHandler id, which matches the vanishHandler this class calls in
        // enableStaffMode and disableStaffMode.
        return Collections.singletonList("VanishHandler");
    }
}
