package cc.elrolio.damascus.bukkit.general.spawnertracker.listener;

import cc.elrolio.damascus.api.spawnertracker.handler.ISpawnerTrackerHandler;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerTrackerConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Records who placed each spawner and, when one is broken, tells the breaker whose it was and the
 * placer who broke it. An owner breaking their own spawner gets it back when the config says so.
 */
@RequiredArgsConstructor
public class SpawnerTrackerListener implements Listener {

    /**
     * Written by createSpawner and read in onPlace. Both must use this key for a refunded spawner
     * to keep its type.
     */
    private static final String TYPE_TAG = "damascus-spawner-type";

    private final ISpawnerTrackerHandler spawnerTrackerHandler;

    /**
     * MONITOR with ignoreCancelled, so only placements that went through are tracked.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        Block block = event.getBlockPlaced();

        if (!XSeriesUtil.isType(block, XMaterial.SPAWNER)) {
            return;
        }

        Player player = event.getPlayer();
        // The item's tag names the type before the stacker sets it on the block a tick later.
        String type = Optional.ofNullable(ItemTagUtil.read(event.getItemInHand(), TYPE_TAG))
                .orElseGet(() -> typeOf(block.getState()));

        // Tracked even when the type is unknown; the message then shows the configured unknown
        // text.
        this.spawnerTrackerHandler.track(block.getLocation(), player.getUniqueId(), player.getName());
        player.sendMessage(CC.chat(SpawnerTrackerConfig.PLACED_MESSAGE.replace("%type%", displayType(type))));
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();

        if (!XSeriesUtil.isType(block, XMaterial.SPAWNER)) {
            return;
        }

        // The placer and name must be read before untrack removes them.
        Optional<UUID> placer = this.spawnerTrackerHandler.getPlacer(block.getLocation());

        // Spawners nobody placed (generated ones or ones placed before tracking) are not reported.
        if (!placer.isPresent()) {
            return;
        }

        Player breaker = event.getPlayer();
        String placerName = this.spawnerTrackerHandler.getPlacerName(block.getLocation()).orElse("");
        // Read from the block at break time and null when the block has no type, in which case the
        // refund carries no type tag.
        String type = typeOf(block.getState());

        // The record is removed before any message or refund, so it is gone whichever branch runs.
        this.spawnerTrackerHandler.untrack(block.getLocation());

        // Compared by id, so a placer who changed name still counts as the owner.
        if (placer.get().equals(breaker.getUniqueId())) {
            breaker.sendMessage(CC.chat(SpawnerTrackerConfig.BREAK_OWN_MESSAGE));

            if (SpawnerTrackerConfig.REFUND_ON_OWN_BREAK) {
                ItemUtil.giveItem(breaker, createSpawner(type));
                breaker.sendMessage(CC.chat(SpawnerTrackerConfig.REFUNDED_MESSAGE));
            }
            return;
        }

        breaker.sendMessage(CC.chat(SpawnerTrackerConfig.BREAK_ENEMY_MESSAGE.replace("%placer%", placerName)));

        // The placer is only told while online.
        Player owner = breaker.getServer().getPlayer(placer.get());

        if (owner != null) {
            // Block coordinates, for example "10, 64, -3".
            owner.sendMessage(CC.chat(SpawnerTrackerConfig.BROKEN_NOTIFY_MESSAGE
                    .replace("%breaker%", breaker.getName())
                    .replace("%type%", displayType(type))
                    .replace("%location%", block.getX() + ", " + block.getY() + ", " + block.getZ())));
        }
    }

    /**
     * The spawned entity type's name, or null when the state is not a spawner or has no type.
     */
    private static String typeOf(BlockState state) {
        if (!(state instanceof CreatureSpawner) || ((CreatureSpawner) state).getSpawnedType() == null) {
            return null;
        }

        return ((CreatureSpawner) state).getSpawnedType().name();
    }

    /**
     * "CAVE_SPIDER" reads "Cave Spider"; an unknown type reads as the configured text.
     */
    private static String displayType(String type) {
        return type == null ? SpawnerTrackerConfig.UNKNOWN_TYPE : WordUtils.capitalizeFully(type.replace("_", " "));
    }

    /**
     * A spawner item as the spawner command gives it, tagged with its type so that placing it
     * again sets the type back.
     */
    private static ItemStack createSpawner(String type) {
        // Each lore line has its type placeholder filled with the display type.
        ItemStack item = new ItemBuilder(XMaterial.SPAWNER)
                .setName(CC.chat(MobConfig.SPAWNER_ITEM_NAME))
                .setLore(MobConfig.SPAWNER_ITEM_LORE.stream()
                        .map(line -> CC.chat(line.replace("%entityType%", displayType(type))))
                        .collect(Collectors.toList()))
                .build();

        // With no type the item stays untagged, and placing it falls back to reading the block's
        // state.
        if (type != null) {
            ItemTagUtil.write(item, TYPE_TAG, type);
        }

        return item;
    }
}
