/*
 * Applies a consumable invisibility ability and hides the user's armor and potion particles from
 * other players through ProtocolLib packets. A click with the ability item is checked against the
 * claim at the player's location and the ability's use event. It then consumes one item, applies a
 * special invisibility effect, and sends blank equipment and potion metadata to every other online
 * player. Player-versus-player damage swaps that special effect for plain invisibility with the
 * same remaining duration and re-sends the real equipment and metadata. Natural removal of the
 * special effect also restores the visuals, but the damage path suppresses that removal callback.
 * Reflection chosen once at class load picks the packet layout that the running server and
 * ProtocolLib support.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.invisibility;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.compat.PotionEffectEventBridge;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedDataValue;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * The special effect is recognised only by its potion type plus amplifier, so an ordinary
 * invisibility potion with a different amplifier never triggers the packet hiding or restoring
 * here.
 */
public class InvisibilityListener implements Listener {

    private final DamascusPlugin instance;
    private final InvisibilityAbility invisibilityAbility;

    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    /**
     * Holds UUIDs of players whose special effect is being removed by cancelSpecialInvisibility,
     * so the removal callback can tell that removal apart from expiry. It is a concurrent set
     * because the callback may read it from another thread.
     */
    private final Set<UUID> internallyRemovedEffects = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static final String LOG_PREFIX = "[InvisibilityListener]";
    private static final Material AIR = XMaterial.AIR.parseMaterial();
    /**
     * The 3600 duration and the amplifier are fixed, and the amplifier is what separates this
     * effect from the amplifier 0 copy that is added after a hit.
     */
    private static final PotionEffect EFFECT = XPotion.INVISIBILITY.buildPotionEffect(3600, 3);
    /**
     * This must stay declared above the two index constants, because static initialisers run in
     * text order and those constants read this flag.
     */
    private static final boolean LEGACY_1_8 = isLegacy18();

    /**
     * Entity metadata indices for potion colour and ambient flag shift by one after 1.8. For
     * example, colour is index 7 on 1.8 and 8 on later versions.
     */
    private static final int POTION_COLOR_INDEX = LEGACY_1_8 ? 7 : 8;
    private static final int POTION_AMBIENT_INDEX = LEGACY_1_8 ? 8 : 9;

    private static final Method DATA_VALUE_COLLECTION_MODIFIER_METHOD;
    private static final Method STRUCTURE_MODIFIER_WRITE_METHOD;
    private static final boolean USE_DATA_VALUE_COLLECTION;
    private static final Method SLOT_STACK_PAIR_LISTS_MODIFIER_METHOD;
    private static final Method STRUCTURE_MODIFIER_SIZE_METHOD;
    private static final Method ITEM_SLOT_VALUE_OF_METHOD;
    private static final Constructor<?> PROTOCOL_PAIR_CONSTRUCTOR;
    private static final boolean USE_EQUIPMENT_SLOT_PAIRS;

    /**
     * The order matches getArmorContents, which lists boots, leggings, chestplate, then helmet.
     * Position i therefore pairs slot name i with armor item i.
     */
    private static final String[] EQUIPMENT_SLOT_NAMES = new String[] {"FEET", "LEGS", "CHEST", "HEAD"};

    static {
        Method dataValueCollectionModifierMethod = null;
        Method structureModifierWriteMethod = null;
        Method slotStackPairListsModifierMethod = null;
        Method structureModifierSizeMethod = null;
        Method itemSlotValueOfMethod = null;
        Constructor<?> protocolPairConstructor = null;

        // Each lookup has its own try block, so one missing ProtocolLib API disables only the
        // feature that needs it and leaves the fallbacks usable.
        try {
            dataValueCollectionModifierMethod = PacketContainer.class.getMethod("getDataValueCollectionModifier");
        } catch (Exception ignored) {
        }

        try {
            Class<?> structureModifierClass = Class.forName("com.comphenix.protocol.reflect.StructureModifier");
            structureModifierWriteMethod = structureModifierClass.getMethod("write", int.class, Object.class);
            structureModifierSizeMethod = structureModifierClass.getMethod("size");
        } catch (Exception ignored) {
        }

        try {
            slotStackPairListsModifierMethod = PacketContainer.class.getMethod("getSlotStackPairLists");

            Class<?> itemSlotClass = Class.forName("com.comphenix.protocol.wrappers.EnumWrappers$ItemSlot");
            itemSlotValueOfMethod = itemSlotClass.getMethod("valueOf", String.class);

            Class<?> protocolPairClass = Class.forName("com.comphenix.protocol.wrappers.Pair");
            protocolPairConstructor = protocolPairClass.getConstructor(Object.class, Object.class);
        } catch (Exception ignored) {
        }

        DATA_VALUE_COLLECTION_MODIFIER_METHOD = dataValueCollectionModifierMethod;
        STRUCTURE_MODIFIER_WRITE_METHOD = structureModifierWriteMethod;
        // The data-value path needs both the modifier getter and StructureModifier.write.
        // Otherwise writeMetadata uses the older watchable collection.
        USE_DATA_VALUE_COLLECTION = dataValueCollectionModifierMethod != null && structureModifierWriteMethod != null;
        SLOT_STACK_PAIR_LISTS_MODIFIER_METHOD = slotStackPairListsModifierMethod;
        STRUCTURE_MODIFIER_SIZE_METHOD = structureModifierSizeMethod;
        ITEM_SLOT_VALUE_OF_METHOD = itemSlotValueOfMethod;
        PROTOCOL_PAIR_CONSTRUCTOR = protocolPairConstructor;
        // The single pair-list equipment packet is used only when all five reflective handles
        // resolved. If any is null, sendEquipmentPacket falls back to one packet per slot.
        USE_EQUIPMENT_SLOT_PAIRS = slotStackPairListsModifierMethod != null
                && structureModifierSizeMethod != null
                && structureModifierWriteMethod != null
                && itemSlotValueOfMethod != null
                && protocolPairConstructor != null;
    }

    public InvisibilityListener(DamascusPlugin instance,
                                InvisibilityAbility invisibilityAbility,
                                ITeamDisplayHandler teamDisplayHandler,
                                IClaimTeamService claimTeamService,
                                IKothEventHandler kothEventHandler,
                                ICitadelEventHandler citadelEventHandler) {
        this.instance = instance;
        this.invisibilityAbility = invisibilityAbility;

        this.teamDisplayHandler = teamDisplayHandler;
        this.claimTeamService = claimTeamService;
        this.kothEventHandler = kothEventHandler;
        this.citadelEventHandler = citadelEventHandler;

        // The removal hook is registered through the compatibility bridge instead of an
        // @EventHandler method, and it feeds onPotionEffectRemove.
        PotionEffectEventBridge.registerRemoval(instance, this, EventPriority.LOWEST, this::onPotionEffectRemove);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    private void onClick(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // Clicks with no item or any other item are ignored before the location lookup is done.
        if (event.getItem() == null || !invisibilityAbility.isAbilityItem(event.getItem())) {
            return;
        }

        // A denied location only sends a message built from the ability name and the team owning
        // the player's position. The item is neither consumed nor cancelled in that case.
        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", invisibilityAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))));
            return;
        }

        // A false result from the use event ends the handler with the click left uncancelled and
        // nothing consumed.
        if (!invisibilityAbility.callUseEvent(player)) {
            return;
        }

        event.setCancelled(true);
        updateItem(player, event.getItem());

        // With the force flag set to true, the new effect replaces any invisibility already
        // active, including a plain copy left over from an earlier hit.
        player.addPotionEffect(EFFECT, true);
        player.setFireTicks(0);

        // Equipment is sent as air and potion colour as zero, so other players see neither armor
        // nor particles. The user's own client is skipped by both senders.
        sendEquipmentPacket(player, instance.getServer().getOnlinePlayers(), true);
        sendPotionVisualPacket(player, instance.getServer().getOnlinePlayers(), true);

    }

    /**
     * A stack of one or less empties the hand. A larger stack is decremented in place, so a stack
     * of 5 becomes 4.
     */
    private void updateItem(Player player, ItemStack itemStack) {
        if (itemStack == null) {
            return;
        }

        if (itemStack.getAmount() <= 1) {
            player.setItemInHand(null);
        } else {
            itemStack.setAmount(itemStack.getAmount() - 1);
        }
    }

    /**
     * Runs at MONITOR and skips cancelled hits, so only damage that actually lands between two
     * players strips the victim's special invisibility.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();
        cancelSpecialInvisibility(player, AbilityConfig.INVISIBILITY_DAMAGE_ABILITY_CANCELLED);
    }

    /**
     * Mirrors the victim handler for the attacker. When one player hits another, both lose special
     * invisibility if they have it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onDamagerDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getDamager();
        cancelSpecialInvisibility(player, AbilityConfig.INVISIBILITY_DAMAGED_PLAYER_ABILITY_CANCELLED);
    }

    private void onPotionEffectRemove(Player player, PotionEffect effect) {
        // Only the exact type and amplifier of the special effect matter. Removing the plain
        // amplifier 0 copy does nothing here.
        if (effect.getType().equals(EFFECT.getType()) && effect.getAmplifier() == EFFECT.getAmplifier()) {
            // A UUID in the set means cancelSpecialInvisibility is doing this removal. It restores
            // visuals and sends its own message, so the expiry message is skipped.
            if (internallyRemovedEffects.contains(player.getUniqueId())) {
                return;
            }

            restoreVisuals(player);
            player.sendMessage(CC.chat(AbilityConfig.INVISIBILITY_EXPIRED));
        }
    }

    /**
     * Does nothing if the player lacks the special effect. Otherwise it removes the effect, shows
     * the real armor and metadata again, and re-applies invisibility at amplifier 0 with the same
     * remaining duration.
     */
    private void cancelSpecialInvisibility(Player player, String message) {
        player.getActivePotionEffects()
                .stream()
                .filter(potionEffect ->
                        potionEffect.getType().equals(EFFECT.getType()) && potionEffect.getAmplifier() == EFFECT.getAmplifier())
                .findFirst().ifPresent(potionEffect -> {
                    // The flag is set before removal and cleared in finally, so a removal callback
                    // that fires during removePotionEffect sees it, and an exception cannot leave
                    // it set.
                    internallyRemovedEffects.add(player.getUniqueId());
                    try {
                        player.removePotionEffect(potionEffect.getType());
                    } finally {
                        internallyRemovedEffects.remove(player.getUniqueId());
                    }
                    restoreVisuals(player);

                    // The copy keeps the body invisible until the original duration runs out, but
                    // without packet hiding. Armor and particles become visible again to others.
                    PotionEffect clone = new PotionEffect(potionEffect.getType(), potionEffect.getDuration(), 0);
                    player.addPotionEffect(clone, true);
                    player.sendMessage(CC.chat(message));
                });
    }

    private void restoreVisuals(Player player) {
        Collection<? extends Player> viewers = instance.getServer().getOnlinePlayers();
        sendEquipmentPacket(player, viewers, false);
        sendPotionVisualPacket(player, viewers, false);
    }

    /**
     * Prefers a single packet carrying all four slot-item pairs. If that cannot be built, it sends
     * legacy packets that write the entity id and slot number as integers.
     */
    private void sendEquipmentPacket(Player player, Collection<? extends Player> viewers, boolean clear) {
        PacketContainer equipmentPacket = createEquipmentPairPacket(player, clear);
        if (equipmentPacket != null) {
            sendEquipmentPacket(player, viewers, equipmentPacket);
            return;
        }

        PacketContainer firstPacket = ProtocolLibrary.getProtocolManager()
                .createPacket(PacketType.Play.Server.ENTITY_EQUIPMENT);

        // The legacy layout needs two integer fields, entity id then slot. If the packet has
        // fewer, equipment is not sent at all.
        if (firstPacket.getIntegers().size() < 2) {
            return;
        }

        // Fallback: one equipment packet per armor slot.
        List<PacketContainer> packets = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            PacketContainer packet = i == 0
                    ? firstPacket
                    : ProtocolLibrary.getProtocolManager().createPacket(PacketType.Play.Server.ENTITY_EQUIPMENT);

            packet.getIntegers().write(0, player.getEntityId());
            // Legacy slot numbers start at 1 because 0 is the held item. So i = 0 (boots) is slot
            // 1 and i = 3 (helmet) is slot 4.
            packet.getIntegers().write(1, i + 1);
            packet.getItemModifier().write(0, getEquipmentItem(player, clear, i));
            packets.add(packet);
        }

        for (PacketContainer packet : packets) {
            sendEquipmentPacket(player, viewers, packet);
        }
    }

    /**
     * Returns null when the pair API is unavailable, when the packet has no pair-list field, or
     * when any reflective call throws. The caller then falls back to per-slot packets.
     */
    private PacketContainer createEquipmentPairPacket(Player player, boolean clear) {
        if (!USE_EQUIPMENT_SLOT_PAIRS) {
            return null;
        }

        PacketContainer packet = ProtocolLibrary.getProtocolManager()
                .createPacket(PacketType.Play.Server.ENTITY_EQUIPMENT);

        try {
            Object slotStackPairModifier = SLOT_STACK_PAIR_LISTS_MODIFIER_METHOD.invoke(packet);
            int modifierSize = ((Number) STRUCTURE_MODIFIER_SIZE_METHOD.invoke(slotStackPairModifier)).intValue();
            if (modifierSize < 1) {
                return null;
            }

            packet.getIntegers().write(0, player.getEntityId());
            List<Object> equipment = new ArrayList<>(EQUIPMENT_SLOT_NAMES.length);
            for (int index = 0; index < EQUIPMENT_SLOT_NAMES.length; index++) {
                // Each name is resolved to the enum constant through reflected valueOf. For
                // example, index 0 maps "FEET" to the boots item from getArmorContents.
                Object slot = ITEM_SLOT_VALUE_OF_METHOD.invoke(null, EQUIPMENT_SLOT_NAMES[index]);
                equipment.add(PROTOCOL_PAIR_CONSTRUCTOR.newInstance(slot, getEquipmentItem(player, clear, index)));
            }

            // All four pairs go into the first pair-list field, so one packet updates every armor
            // slot at once.
            STRUCTURE_MODIFIER_WRITE_METHOD.invoke(slotStackPairModifier, 0, equipment);
            return packet;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * When clear is true, air is returned for every slot. Otherwise the real armor item is
     * returned, with an empty slot also mapped to air.
     */
    private ItemStack getEquipmentItem(Player player, boolean clear, int armorIndex) {
        if (clear) {
            return new ItemStack(AIR);
        }

        ItemStack item = player.getInventory().getArmorContents()[armorIndex];
        return item == null ? new ItemStack(AIR) : item;
    }

    /**
     * The target is skipped, so they keep seeing their own armor. A failure for one viewer is
     * printed and the loop continues with the others.
     */
    private void sendEquipmentPacket(Player player, Collection<? extends Player> viewers, PacketContainer packet) {
        for (Player viewer : viewers) {
            if (viewer.getUniqueId().equals(player.getUniqueId())) continue;

            try {
                ProtocolLibrary.getProtocolManager().sendServerPacket(viewer, packet);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Restoring sends the target's current metadata unchanged. Hiding first sets colour 0 and
     * ambient false on the copy.
     */
    private void sendPotionVisualPacket(Player target, Collection<? extends Player> viewers, boolean hidePotionVisuals) {
        PacketContainer packet = ProtocolLibrary.getProtocolManager()
                .createPacket(PacketType.Play.Server.ENTITY_METADATA);
        packet.getIntegers().write(0, target.getEntityId());

        // The deep clone keeps the colour change out of the server's own data watcher for the
        // target entity, so only the packet carries it.
        WrappedDataWatcher watcher = WrappedDataWatcher.getEntityWatcher(target).deepClone();
        if (hidePotionVisuals) {
            setPotionMetadata(watcher, 0, false);
        }

        writeMetadata(packet, watcher);

        for (Player viewer : viewers) {
            if (viewer.getUniqueId().equals(target.getUniqueId())) continue;

            try {
                ProtocolLibrary.getProtocolManager().sendServerPacket(viewer, packet);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    private void setPotionMetadata(WrappedDataWatcher watcher, int color, boolean ambient) {
        // On 1.8 the raw index and value overloads are used, with ambient as a byte. Later
        // versions need watcher objects typed through the serializer registry.
        if (LEGACY_1_8) {
            watcher.setObject(POTION_COLOR_INDEX, color);
            watcher.setObject(POTION_AMBIENT_INDEX, (byte) (ambient ? 1 : 0));
            return;
        }

        WrappedDataWatcher.WrappedDataWatcherObject colorObject =
                new WrappedDataWatcher.WrappedDataWatcherObject(POTION_COLOR_INDEX, WrappedDataWatcher.Registry.get(Integer.class));
        WrappedDataWatcher.WrappedDataWatcherObject ambientObject =
                new WrappedDataWatcher.WrappedDataWatcherObject(POTION_AMBIENT_INDEX, WrappedDataWatcher.Registry.get(Boolean.class));

        watcher.setObject(colorObject, color);
        watcher.setObject(ambientObject, ambient);
    }

    /**
     * Newer protocol versions take a list of data values. Each watchable object is turned into one
     * using its index, serializer and raw value.
     */
    private void writeMetadata(PacketContainer packet, WrappedDataWatcher watcher) {
        if (USE_DATA_VALUE_COLLECTION) {
            try {
                Object modifier = DATA_VALUE_COLLECTION_MODIFIER_METHOD.invoke(packet);
                List<WrappedDataValue> values = new ArrayList<>();

                for (WrappedWatchableObject watchable : watcher.getWatchableObjects()) {
                    // Entries without a watcher object have no serializer, so they are left out of
                    // the list.
                    if (watchable == null || watchable.getWatcherObject() == null) continue;

                    values.add(new WrappedDataValue(
                            watchable.getIndex(),
                            watchable.getWatcherObject().getSerializer(),
                            watchable.getRawValue()));
                }

                STRUCTURE_MODIFIER_WRITE_METHOD.invoke(modifier, 0, values);
                return;
            } catch (Exception ignored) {
            }
        }

        // Reached when the data-value path is unavailable or throws partway through.
        packet.getWatchableCollectionModifier().write(0, watcher.getWatchableObjects());
    }

    private static boolean isLegacy18() {
        try {
            String version = Bukkit.getBukkitVersion();
            // The text before the first hyphen is split on dots. For example,
            // "1.8.8-R0.1-SNAPSHOT" gives major 1 and minor 8, which is true, while "1.20.4-…"
            // gives minor 20, which is false.
            String[] parts = version.split("-")[0].split("\\.");
            if (parts.length < 2) {
                return false;
            }

            int major = Integer.parseInt(parts[0]);
            int minor = Integer.parseInt(parts[1]);
            return major == 1 && minor <= 8;
        } catch (Exception ignored) {
            // Any parse failure treats the server as post-1.8.
            return false;
        }
    }

    /**
     * Safe zones always deny use. KOTH and citadel areas are found by looking up the claim's team
     * name in each event cache, and they deny use only when their config flag is off.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) return false;

        String teamName = team.getTeamName();

        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() &&
                !AbilityConfig.INVISIBILITY_ALLOW_IN_KOTH) return false;

        return !citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() ||
                AbilityConfig.INVISIBILITY_ALLOW_IN_CITADEL;
    }

}
