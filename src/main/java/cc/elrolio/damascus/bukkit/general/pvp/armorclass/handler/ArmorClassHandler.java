/*
 * Keeps the registry of armor classes and a per-player map of the class currently in effect, and
 * decides where a class may take effect. load picks the kit-map or standard set of classes,
 * registers each (running its onEnable) and only then creates the runnable; unload reverses this,
 * cancelling the runnable before undoing effects on online players and disabling the classes.
 * Shards and pieces both carry a class id in item NBT under separate keys: findShardClass reads a
 * shard's id back through findById, and applyShard turns an applicable item into a tagged piece.
 * isAllowed combines config flags with the optional claim and event services.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.armorclass.ShardApplyResult;
import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.CasperClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.GrimReaperClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.GrinderClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.PyromaniacClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.RaiderClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.SpidermanClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.TrapperClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl.UndeadWarriorClass;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.runnable.ArmorClassRunnable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Lombok builds the constructor from the two final fields that have no initializer, plugin then
 * logger, in declaration order.
 */
@RequiredArgsConstructor
public class ArmorClassHandler implements IArmorClassHandler {

    private final DamascusPlugin instance;
    private final Logger logger;

    public static final String LOG_PREFIX = "[ArmorClassHandler]";

    /**
     * Keyed by lowercased id; the LinkedHashMap keeps registration order, so getArmorClasses and
     * the find methods follow the order used in load, and the first match wins.
     */
    private final Map<String, AbstractArmorClass> classes = new LinkedHashMap<>();

    /**
     * A player with no entry has no class in effect; isActive compares the stored value by
     * identity with the registered instance.
     */
    @Getter
    private final Map<UUID, AbstractArmorClass> activeClasses = new ConcurrentHashMap<>();

    private ArmorClassRunnable runnable;

    @Override
    public void registerClass(AbstractArmorClass armorClass) {
        // A later class with the same lowercased id replaces the earlier one in the map, and
        // onEnable runs on every call.
        this.classes.put(armorClass.getId().toLowerCase(Locale.ROOT), armorClass);
        armorClass.onEnable();
    }

    @Override
    public Collection<AbstractArmorClass> getArmorClasses() {
        // Returns a new list, so callers can't change the registry through it.
        return new ArrayList<>(this.classes.values());
    }

    @Override
    public Optional<AbstractArmorClass> findById(String id) {
        if (id == null) return Optional.empty();
        // Spaces and underscores are stripped and the result compared case-insensitively with each
        // id, so "Casper" or "cas_per" both match the id "casper"; the map key isn't used, so the
        // search is linear over all classes.
        String key = id.toLowerCase(Locale.ROOT).replace(" ", "").replace("_", "");
        for (AbstractArmorClass clazz : this.classes.values()) {
            if (clazz.getId().equalsIgnoreCase(key)) {
                return Optional.of(clazz);
            }
        }
        return Optional.empty();
    }

    @Override
    public Optional<AbstractArmorClass> findByPiece(ItemStack item) {
        // The first registered class whose isPiece accepts the item is returned.
        for (AbstractArmorClass clazz : this.classes.values()) {
            if (clazz.isPiece(item)) return Optional.of(clazz);
        }
        return Optional.empty();
    }

    @Override
    public Optional<AbstractArmorClass> findWearing(Player player) {
        for (AbstractArmorClass clazz : this.classes.values()) {
            if (clazz.isWearingSet(player)) return Optional.of(clazz);
        }
        return Optional.empty();
    }

    @Override
    public Optional<AbstractArmorClass> getActiveClass(UUID uuid) {
        return Optional.ofNullable(this.activeClasses.get(uuid));
    }

    @Override
    public boolean isActive(Player player, AbstractArmorClass armorClass) {
        // Both must hold: the stored class is this exact instance, and the player's current
        // location allows classes, so an entry can stay in the map yet not take effect in a
        // refused zone.
        return this.activeClasses.get(player.getUniqueId()) == armorClass
                && this.isAllowed(player.getLocation());
    }

    @Override
    public boolean isAllowed(Location location) {
        // On a kit map every location is allowed and the environment, claim and event-zone checks
        // are all skipped.
        if (MainConfig.KIT_MAP) return true;

        // A location with no world is refused; otherwise the world's environment name, such as
        // NORMAL or NETHER, must equal a configured entry ignoring case.
        if (location.getWorld() == null
                || ArmorClassConfig.ALLOWED_ENVIRONMENTS.stream().noneMatch(env -> env.equalsIgnoreCase(location.getWorld().getEnvironment().name()))) {
            return false;
        }

        // With no claim service bound, the warzone and safezone checks are skipped.
        Optional<IClaimTeamService> serviceOptional = this.instance.getDamascusAPI().maybe(IClaimTeamService.class);
        if (serviceOptional.isPresent()) {
            TeamWrapper teamAtLocation = serviceOptional.get().getTeamAt(location);

            if (teamAtLocation != null
                    && ((ArmorClassConfig.DISABLED_IN_WARZONE && teamAtLocation.isWarzone())
                    || (ArmorClassConfig.DISABLED_IN_SAFEZONE && teamAtLocation.isSafeZone()))) {
                return false;
            }
        }

        // Event zones are only consulted when the config flag disables classes there.
        return (!ArmorClassConfig.DISABLED_IN_EVENT_ZONES || !this.isInEventZone(location));
    }

    private boolean isInEventZone(Location location) {
        DamascusAPI api = this.instance.getDamascusAPI();
        // Each event service is optional, so only the bound ones add a cache to search.
        List<IEventCacheHandler> caches = new ArrayList<>();
        api.maybe(IKothEventHandler.class).ifPresent(handler -> caches.add(handler.getEventCacheHandler()));
        api.maybe(ICitadelEventHandler.class).ifPresent(handler -> caches.add(handler.getEventCacheHandler()));
        api.maybe(IConquestEventHandler.class).ifPresent(handler -> caches.add(handler.getEventCacheHandler()));

        for (IEventCacheHandler cache : caches) {
            for (EventWrapper wrapper : cache.getAllEvents()) {
                // An event without a capture zone can't contain the location.
                if (!wrapper.getCaptureZone().isPresent()) continue;
                CuboidWrapper cuboid = new CuboidWrapper(wrapper.getCaptureZone().get().getZoneArea());
                if (cuboid.contains(location)) return true;
            }
        }
        return false;
    }

    @Override
    public ItemStack createShard(String generatedBy, AbstractArmorClass armorClass, int amount) {
        // Each configured lore line gets %class%, %color% and %player% filled, with generatedBy as
        // the player.
        List<String> lore = new ArrayList<>();
        for (String line : ArmorClassConfig.SHARD_LORE) {
            lore.add(line.replace("%class%", armorClass.getDisplayName())
                    .replace("%color%", armorClass.getColor())
                    .replace("%player%", generatedBy));
        }

        ItemStack itemStack = new ItemBuilder(XSeriesUtil.material(ArmorClassConfig.SHARD_MATERIAL, XMaterial.FLINT), amount)
                .setName(CC.chat(ArmorClassConfig.SHARD_NAME.replace("%class%", armorClass.getDisplayName())))
                .setLore(CC.chat(lore))
                .build();

        // The id goes under the shard key that findShardClass reads back; pieces use a different
        // key.
        String nbtKey = "damascus-armor-class-shard";
        String classId = armorClass.getId();
        NBT.modify(itemStack, nbt -> {
            nbt.setString(nbtKey, classId);
        });
        return itemStack;
    }

    @Override
    public Optional<AbstractArmorClass> findShardClass(ItemStack itemStack) {
        // Null, zero-amount or meta-less stacks are treated as not being a shard.
        if (itemStack == null || itemStack.getAmount() < 1 || !itemStack.hasItemMeta()) {
            return Optional.empty();
        }

        String nbtKey = "damascus-armor-class-shard";
        String classId = NBT.get(itemStack, nbt -> {
            if (nbt.hasTag(nbtKey)) {
                return nbt.getString(nbtKey);
            }
            return null;
        });

        // The stored id is resolved through findById, so a shard whose class isn't registered in
        // the current mode yields empty.
        return classId == null ? Optional.empty() : this.findById(classId);
    }

    @Override
    public ShardApplyResult applyShard(AbstractArmorClass armorClass, ItemStack itemStack) {
        // Refused when null, or when the item is air without meta; any other item without meta
        // still goes on to the checks below.
        if (itemStack == null || (!itemStack.hasItemMeta() && XMaterial.matchXMaterial(itemStack) == (XMaterial.AIR))) {
            return ShardApplyResult.INVALID_ITEM;
        }

        // Any registered class recognising the item counts, not only the one being applied.
        if (this.findByPiece(itemStack).isPresent()) return ShardApplyResult.ALREADY_APPLIED;
        if (!armorClass.getApplicableMaterials().contains(XMaterial.matchXMaterial(itemStack))) return ShardApplyResult.INVALID_ITEM;

        ItemMeta meta = itemStack.getItemMeta();
        // Existing lore is kept and the class lore appended after it.
        List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
        lore.addAll(armorClass.getPieceLore());
        meta.setLore(lore);
        // The meta is written back before the NBT write; setting this meta after tagging would
        // store it over the item and could drop the tag.
        itemStack.setItemMeta(meta);

        // Same key and value that createPiece writes, so the item ends up tagged like a built
        // piece.
        String nbtKey = "damascus-armor-class";
        String classId = armorClass.getId();
        NBT.modify(itemStack, nbt -> {
            nbt.setString(nbtKey, classId);
        });

        return ShardApplyResult.APPLIED;
    }

    @Override
    public void load() {
        // The kit-map flag picks the set: three classes on a kit map, five otherwise.
        if (MainConfig.KIT_MAP) {
            this.registerClass(new CasperClass(this.instance));
            this.registerClass(new GrimReaperClass(this.instance));
            this.registerClass(new UndeadWarriorClass(this.instance));
        } else {
            this.registerClass(new GrinderClass(this.instance));
            this.registerClass(new PyromaniacClass(this.instance));
            this.registerClass(new RaiderClass(this.instance));
            this.registerClass(new SpidermanClass(this.instance));
            this.registerClass(new TrapperClass(this.instance));
        }

        LogUtility.info(this.logger, "{} registered {} armor classes.", LOG_PREFIX, this.classes.size());

        // Created only after every class is registered, and given this handler.
        this.runnable = new ArmorClassRunnable(this.instance, this);
    }

    @Override
    public void unload() {
        // Cancelled first so the runnable stops acting on players before their effects are undone.
        if (this.runnable != null) {
            this.runnable.cancel();
            this.runnable = null;
        }

        for (Map.Entry<UUID, AbstractArmorClass> entry : this.activeClasses.entrySet()) {
            // Offline players are skipped for unapply, though the clear below still drops their
            // entries.
            Player player = this.instance.getServer().getPlayer(entry.getKey());
            if (player != null) entry.getValue().unapply(player);
        }
        this.activeClasses.clear();

        // Classes are disabled and removed last, once no player has one in effect.
        this.classes.values().forEach(AbstractArmorClass::onDisable);
        this.classes.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binds this instance as the IArmorClassHandler that BaseArmorClass.handler looks up.
        damascusAPI.bind(IArmorClassHandler.class, this);
    }

    @Override
    public String getId() {
        return "ArmorClassHandler";
    }

}
