/*
 * Keeps one zone selection per player UUID in a concurrent map, and registers itself with the API
 * as the IEventSelectionHandler binding. It also builds the selection wand and recognises it. A
 * wand is known by a boolean NBT tag, not by its material, name or lore. So isSelectionWand
 * accepts items made by getSelectionWand, and any other item that carries the same tag set to
 * true.
 */
package cc.elrolio.damascus.bukkit.general.event.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.bukkit.config.EventConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.inventory.ItemStack;

public class EventSelectionHandler implements IEventSelectionHandler {

    //key => player uuid
    private final Map<UUID, EventZoneSelectionWrapper> map = new ConcurrentHashMap<>();

    @Override
    public void registerSelection(EventZoneSelectionWrapper eventZoneSelectionWrapper) {
        // A new selection for the same player replaces the earlier one.
        map.put(eventZoneSelectionWrapper.getUniqueId(), eventZoneSelectionWrapper);
    }

    @Override
    public void unregisterSelection(UUID uniqueId) {
        map.remove(uniqueId);
    }

    @Override
    public Optional<EventZoneSelectionWrapper> getSelection(UUID uniqueId) {
        return Optional.ofNullable(map.get(uniqueId));
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(IEventSelectionHandler.class, this);
    }

    @Override
    public ItemStack getSelectionWand() {
        // The configured material name is upper-cased before matching, and a name that matches no
        // material falls back to a golden hoe.
        final ItemStack item = new ItemBuilder(XMaterial.matchXMaterial(EventConfig.EVENT_WAND_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.GOLDEN_HOE))
                .setName(EventConfig.EVENT_WAND_NAME).setLore(EventConfig.EVENT_WAND_LORE).build();
        // The tag is set after build, on the finished item.
        NBT.modify(item, readWriteItemNBT -> {
           readWriteItemNBT.setBoolean("damascus-event-selection-wand", true);
        });
        return item;
    }

    @Override
    public boolean isSelectionWand(ItemStack item) {
        // Null, air and empty stacks are turned away before any NBT is read.
        if (item == null || XMaterial.matchXMaterial(item) == XMaterial.AIR || item.getAmount() < 1) {
            return false;
        }
        // The tag must both exist and be true, so an item with the tag set to false is not a wand.
        return NBT.modify(item, readWriteItemNBT ->
            readWriteItemNBT.hasTag("damascus-event-selection-wand") && readWriteItemNBT.getBoolean("damascus-event-selection-wand"));
    }

    @Override
    public String getId() {
        return "EventSelectionHandler";
    }

}
