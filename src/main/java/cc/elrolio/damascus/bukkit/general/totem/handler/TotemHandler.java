package cc.elrolio.damascus.bukkit.general.totem.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.totem.handler.ITotemHandler;
import cc.elrolio.damascus.api.totem.repository.ITotemRepository;
import cc.elrolio.damascus.api.totem.wrapper.TotemWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.general.totem.runnable.TotemService;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Owns the placed totems: placing, refuelling, toggling and removing them, and once a second
 * draining the charge of active totems while buffing their team members nearby. Persistence goes
 * through a {@link RecordStore}, one record per totem keyed by its id.
 */
public class TotemHandler implements ITotemHandler {

    public static final String LOG_PREFIX = "[TotemHandler]";

    /**
     * The tag key that marks a totem item; isTotemItem reads the same key.
     */
    private static final String ITEM_TAG = "damascus_totem";
    /**
     * The service ticks once a second, which drains this many ticks of charge.
     */
    private static final long TICKS_PER_RUN = 20L;

    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;
    private final Logger logger;

    /**
     * Keyed by totem id, in placement or load order.
     */
    private final Map<UUID, TotemWrapper> totems = new LinkedHashMap<>();

    private TotemService service;

    /**
     * The ticking service starts only in load, not here.
     */
    public TotemHandler(DamascusPlugin instance, ITotemRepository repository, Logger logger) {
        this.instance = instance;
        this.recordStore = new RecordStore<>(repository, logger);
        this.logger = logger;
    }

    /**
     * Scans every totem on each call and returns a new list.
     */
    @Override
    public Collection<TotemWrapper> getTotems(UUID teamId) {
        return totems.values().stream()
                .filter(totem -> totem.getTeamId().equals(teamId))
                .collect(Collectors.toList());
    }

    @Override
    public Optional<TotemWrapper> findTotem(Location location) {
        // Matches on world and block coordinates, so any point inside the totem's block finds it.
        return totems.values().stream()
                .filter(totem -> totem.getLocation().getWorld().equals(location.getWorld())
                        && totem.getLocation().getBlockX() == location.getBlockX()
                        && totem.getLocation().getBlockY() == location.getBlockY()
                        && totem.getLocation().getBlockZ() == location.getBlockZ())
                .findFirst();
    }

    @Override
    public ItemStack createItem(int amount) {
        ItemStack item = new ItemBuilder(XSeriesUtil.material(TotemConfig.ITEM_MATERIAL, XMaterial.BEACON), amount)
                .setName(CC.chat(TotemConfig.ITEM_NAME))
                .setLore(new ArrayList<>(CC.chat(TotemConfig.ITEM_LORE)))
                .build();

        // The tag, not the material or name, is what marks the item as a totem.
        ItemTagUtil.write(item, ITEM_TAG, "true");
        return item;
    }

    @Override
    public boolean isTotemItem(ItemStack itemStack) {
        // A null item is never a totem.
        return itemStack != null && ItemTagUtil.read(itemStack, ITEM_TAG) != null;
    }

    @Override
    public PlaceResult place(Player player, TeamWrapper team, Location location) {
        if (team == null) {
            return PlaceResult.NO_TEAM;
        }

        // Inactive and empty totems count towards the limit too; with a limit of 3, a fourth is
        // refused.
        if (getTotems(team.getTeamId()).size() >= TotemConfig.MAX_PER_TEAM) {
            return PlaceResult.LIMIT_REACHED;
        }

        if (TotemConfig.REQUIRE_OWN_CLAIM && !isOwnClaim(team, location)) {
            return PlaceResult.NOT_IN_OWN_CLAIM;
        }

        // A new totem starts fully charged and active, snapped to its block corner.
        TotemWrapper totem = new TotemWrapper(UUID.randomUUID(), team.getTeamId(), location.getBlock().getLocation());
        totem.setChargeTicks(TotemConfig.MAX_CHARGE_TICKS);
        // Kept in memory and saved straight away, so a placed totem survives a restart before the
        // next batch save.
        totems.put(totem.getId(), totem);
        save(totem);
        return PlaceResult.PLACED;
    }

    private boolean isOwnClaim(TeamWrapper team, Location location) {
        // Without a claim handler no location is anyone's claim.
        Optional<ClaimWrapper> claim = instance.getDamascusAPI().maybe(IClaimHandler.class)
                .flatMap(handler -> handler.getClaimCacheHandler().getClaimAt(location));
        // True only when a claim covers the location and that claim's owner is this team.
        return claim.isPresent() && team.getTeamId().equals(claim.get().getOwnerId());
    }

    @Override
    public void remove(TotemWrapper totem) {
        // Removed from memory and from the store together, so a later saveAll cannot write it
        // back.
        totems.remove(totem.getId());
        recordStore.remove(totem.getId().toString());
    }

    @Override
    public void refuel(TotemWrapper totem, long ticks) {
        // Charge is capped at the maximum; the low-charge notice may be sent again once the
        // charge drops back below the threshold.
        totem.setChargeTicks(Math.min(TotemConfig.MAX_CHARGE_TICKS, totem.getChargeTicks() + ticks));
        if (totem.getChargeTicks() > TotemConfig.LOW_CHARGE_TICKS) {
            totem.setLowChargeNotified(false);
        }
        save(totem);
    }

    @Override
    public void toggle(TotemWrapper totem) {
        // Toggling keeps the charge; an inactive totem simply stops draining.
        totem.setActive(!totem.isActive());
        save(totem);
    }

    /**
     * The location as "x, y, z" block coordinates.
     */
    public String format(Location location) {
        return location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ();
    }

    /**
     * Called once a second by the service. Inactive and empty totems neither drain nor buff.
     */
    public void tick() {
        // Without a team handler the whole run is skipped, so no totem drains.
        Optional<ITeamHandler> teamHandler = instance.getDamascusAPI().maybe(ITeamHandler.class);
        if (!teamHandler.isPresent()) {
            return;
        }

        // Effects and radius are read from the config each run, so changes apply on the next
        // second.
        List<PotionEffect> effects = XSeriesUtil.parseEffects(TotemConfig.EFFECTS);
        // Compared with squared distances to avoid a square root; a radius of 10 gives 100.
        double radiusSquared = TotemConfig.EFFECT_RADIUS * TotemConfig.EFFECT_RADIUS;

        // Iterates over a copy, so changes to the map during the loop do not disturb it.
        for (TotemWrapper totem : new ArrayList<>(totems.values())) {
            if (!totem.isActive() || totem.getChargeTicks() <= 0) {
                continue;
            }

            // An empty list when the team is not cached or nobody is online; the charge still
            // drains.
            List<Player> members = onlineMembers(teamHandler.get(), totem.getTeamId());

            for (Player member : members) {
                // The world is checked first because Bukkit's distanceSquared throws when the two
                // locations are in different worlds.
                if (member.getWorld().equals(totem.getLocation().getWorld())
                        && member.getLocation().distanceSquared(totem.getLocation()) <= radiusSquared) {
                    effects.forEach(effect -> member.addPotionEffect(effect, true));
                }
            }

            // Floored at zero; a totem with 15 ticks left ends at 0.
            totem.setChargeTicks(Math.max(0L, totem.getChargeTicks() - TICKS_PER_RUN));

            // The depleted message goes out once, because the next run skips totems at 0.
            if (totem.getChargeTicks() <= 0) {
                String message = CC.chat(TotemConfig.DEPLETED_MESSAGE.replace("%location%", format(totem.getLocation())));
                members.forEach(member -> member.sendMessage(message));
            } else if (totem.getChargeTicks() <= TotemConfig.LOW_CHARGE_TICKS && !totem.isLowChargeNotified()) {
                // Sent once until a refuel lifts the charge above the threshold again.
                totem.setLowChargeNotified(true);
                String message = CC.chat(TotemConfig.LOW_CHARGE_MESSAGE
                        .replace("%remaining_ticks%", Long.toString(totem.getChargeTicks())));
                members.forEach(member -> member.sendMessage(message));
            }
        }
    }

    private List<Player> onlineMembers(ITeamHandler teamHandler, UUID teamId) {
        List<Player> members = new ArrayList<>();
        teamHandler.getTeamCacheHandler().getFromCache(teamId).ifPresent(team -> {
            for (UUID uniqueId : team.getAllTeamPlayers()) {
                Player player = instance.getServer().getPlayer(uniqueId);
                if (player != null && player.isOnline()) {
                    members.add(player);
                }
            }
        });
        return members;
    }

    /**
     * The keys written here are the ones load reads back.
     */
    private DataRecord toRecord(TotemWrapper totem) {
        return DataRecord.create()
                .setUuid("id", totem.getId())
                .setUuid("team", totem.getTeamId())
                .setString("location", LocationCodec.encode(totem.getLocation()))
                .setLong("charge", totem.getChargeTicks())
                .setBoolean("active", totem.isActive())
                .setBoolean("low_charge_notified", totem.isLowChargeNotified());
    }

    private void save(TotemWrapper totem) {
        recordStore.save(totem.getId().toString(), toRecord(totem));
    }

    /**
     * Saves every totem in one batch; the charge changes every second, so it is stored this way
     * rather than on each tick.
     */
    public void saveAll() {
        Map<String, DataRecord> records = new HashMap<>();
        totems.values().forEach(totem -> records.put(totem.getId().toString(), toRecord(totem)));
        // With no totems the store is not called at all.
        if (!records.isEmpty()) {
            recordStore.saveAll(records);
        }
    }

    @Override
    public void load() {
        for (DataRecord record : recordStore.loadAll()) {
            UUID id = record.getUuid("id");
            UUID teamId = record.getUuid("team");
            // Records with no ids or a location in a world that is not loaded are skipped.
            Location location = LocationCodec.decode(record.getString("location", ""));
            if (id == null || teamId == null || location == null) {
                continue;
            }

            TotemWrapper totem = new TotemWrapper(id, teamId, location);
            // A record without a charge loads empty; one without an active flag loads active.
            totem.setChargeTicks(record.getLong("charge", 0L));
            totem.setActive(record.getBoolean("active", true));
            totem.setLowChargeNotified(record.getBoolean("low_charge_notified", false));
            totems.put(id, totem);
        }

        LogUtility.info(logger, "{} loaded {} totems.", LOG_PREFIX, totems.size());
        // The service is created after the totems are in memory, so its first run sees them all.
        this.service = new TotemService(instance, this);
    }

    @Override
    public void unload() {
        // The service stops before the final save, so no run changes the charge while saving.
        if (service != null) {
            service.cancel();
            service = null;
        }

        saveAll();
        // Cleared only after saving, so the saved state is the last in-memory state.
        totems.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ITotemHandler.class, this);
    }

    @Override
    public String getId() {
        return "TotemHandler";
    }

}
