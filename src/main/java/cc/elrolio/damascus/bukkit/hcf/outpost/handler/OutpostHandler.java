/*
 * Keeps a fixed set of outposts, keyed by id, that load builds from the configured types and then
 * overlays with persisted records. Each tick rebuilds every outpost's players and attackers from
 * online players inside its capture zone, resolves a status, moves the capture percentage, hands
 * control over or takes it away, buffs the controller and refreshes the hologram. Capture, loss,
 * reset and admin edits save the outpost at once through the record store, while plain per-tick
 * percentage changes are written only on those events or by the bulk save in unload. load must run
 * before anything else, since the maps are empty until then, and unload cancels the runnables
 * before saving and clearing.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.outpost.OutpostStatus;
import cc.elrolio.damascus.api.outpost.OutpostType;
import cc.elrolio.damascus.api.outpost.event.OutpostCapturedEvent;
import cc.elrolio.damascus.api.outpost.event.OutpostLostEvent;
import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.api.outpost.repository.IOutpostRepository;
import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.general.hologram.ArmorStandHologram;
import cc.elrolio.damascus.bukkit.general.loot.LootItemCodec;
import cc.elrolio.damascus.bukkit.general.loot.WeightedLootTable;
import cc.elrolio.damascus.bukkit.hcf.outpost.runnable.OutpostLootRunnable;
import cc.elrolio.damascus.bukkit.hcf.outpost.runnable.OutpostRunnable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Loads and persists outposts, scans their chests, respawns chest fills,
 * tracks capture progress and applies buffs to controlling factions.
 */
public class OutpostHandler implements IOutpostHandler {

	private final DamascusPlugin instance;
	private final RecordStore<String> recordStore;
	private final Logger logger;
	private final LootItemCodec lootItemCodec;

	/**
	 * Insertion order follows the type order in load, so getOutposts, the location lookup and tick
	 * all visit outposts in that order.
	 */
	private final Map<String, OutpostWrapper> outposts = new LinkedHashMap<>();
	/**
	 * Filled lazily by updateHologram; an entry is dropped and its hologram removed by setHologram
	 * and unload.
	 */
	private final Map<String, ArmorStandHologram> holograms = new HashMap<>();
	/**
	 * Both type maps are filled once per type in load; getBuffs falls back to an empty list for a
	 * type with no entry.
	 */
	private final Map<OutpostType, List<PotionEffect>> buffs = new HashMap<>();
	private final Map<OutpostType, WeightedLootTable> lootTables = new HashMap<>();

	/**
	 * Set in load and cancelled and nulled in unload, so a second unload does nothing to them.
	 */
	private OutpostRunnable outpostRunnable;
	private OutpostLootRunnable lootRunnable;
	/**
	 * Replaced in load by the configured pattern; until then percentages format with two decimals.
	 */
	private DecimalFormat percentageFormat = new DecimalFormat("0.00");

	public static final String LOG_PREFIX = "[OutpostHandler]";

	/**
	 * Creates an outpost handler.
	 *
	 * @param instance the plugin instance
	 * @param repository the outpost repository
	 * @param logger the plugin logger
	 */
	public OutpostHandler(DamascusPlugin instance, IOutpostRepository repository, Logger logger) {
		// Wraps the repository in a record store and delegates to the other constructor.
		this(instance, new RecordStore<>(repository, logger), logger);
	}

	/**
	 * Creates an outpost handler.
	 *
	 * @param instance the plugin instance
	 * @param recordStore the outpost record store
	 * @param logger the plugin logger
	 */
	public OutpostHandler(DamascusPlugin instance, RecordStore<String> recordStore, Logger logger) {
		this.instance = instance;
		this.recordStore = recordStore;
		this.logger = logger;
		// The codec turns an outpost's loot list into one string for toRecord and back again in
		// load.
		this.lootItemCodec = new LootItemCodec(instance.getItemStackArraySerializer());
	}

	@Override
	public Collection<OutpostWrapper> getOutposts() {
		// Returns a new list, so adding or removing entries from it leaves the outposts map
		// untouched.
		return new ArrayList<>(this.outposts.values());
	}

	@Override
	public Optional<OutpostWrapper> findOutpost(String id) {
		// Case-insensitive linear scan; the first match in insertion order wins.
		return this.outposts.values().stream().filter(outpost -> outpost.getId().equalsIgnoreCase(id)).findFirst();
	}

	@Override
	public Optional<OutpostWrapper> findOutpost(Location location) {
		// Outposts whose zone cannot be resolved are skipped; the world check runs before the
		// bounds check, and the first containing zone wins.
		for (OutpostWrapper outpost : this.outposts.values()) {
			var zone = getZone(outpost);
			if (zone != null && zone.getWorld().equals(location.getWorld()) && zone.contains(location)) return Optional.of(outpost);
		}

		return Optional.empty();
	}

	@Override
	public List<OutpostWrapper> findControlledOutposts(UUID teamId) {
		// A null controller never matches, so uncaptured outposts are never returned.
		return this.outposts.values().stream().filter(outpost -> teamId.equals(outpost.getController())).collect(Collectors.toList());
	}

	@Override
	public void reset(OutpostWrapper outpost) {
		// Clears every piece of capture state but keeps chests, loot and hologram location; the
		// hologram text catches up on the next tick.
		outpost.setController(null);
		outpost.setPercentage(0);
		outpost.setTimeCaptured(0);
		outpost.getAttackers().clear();
		outpost.getPlayers().clear();
		outpost.setStatus(OutpostStatus.NEUTRAL);
		save(outpost);
	}

	@Override
	public void setPercentage(OutpostWrapper outpost, double percentage) {
		// Clamps to 0 to 100, so 120 is stored as 100 and -5 as 0, then persists.
		outpost.setPercentage(Math.max(0, Math.min(100, percentage)));
		save(outpost);
	}

	@Override
	public void setHologram(OutpostWrapper outpost, Location location) {
		// The old hologram is removed first so that updateHologram finds no entry and builds a new
		// one at the new location.
		var previous = this.holograms.remove(outpost.getId());
		if (previous != null) previous.remove();

		outpost.setHologramLocation(location.clone());
		save(outpost);
		updateHologram(outpost);
	}

	@Override
	public int scanChests(OutpostWrapper outpost) {
		// Cleared first so a rescan replaces the stored chests instead of adding to them.
		outpost.getChestLocations().clear();

		List<CuboidWrapper> areas = new ArrayList<>();
		var teamHandler = this.instance.getDamascusAPI().maybe(ITeamHandler.class);
		var claimHandler = this.instance.getDamascusAPI().maybe(IClaimHandler.class);

		// Areas come from the claims of the team named by the outpost when the team and claim
		// handlers are bound and the team and its claims are cached.
		if (teamHandler.isPresent() && claimHandler.isPresent()) {
			var team = teamHandler.get().getTeamCacheHandler().getFromCache(outpost.getTeamName());
			if (team.isPresent()) {
				var claims = claimHandler.get().getClaimCacheHandler().getClaimsFromCache(team.get().getTeamId());
				if (claims.isPresent()) {
					for (ClaimWrapper claim : claims.get().getClaims()) {
						areas.add(claim.getCuboid());
					}
				}
			}
		}

		// The capture zone is used only when no claim area was found, and if it too is missing the
		// scan finds nothing.
		if (areas.isEmpty()) {
			var zone = getZone(outpost);
			if (zone != null) areas.add(zone);
		}

		for (CuboidWrapper area : areas) {
			for (Block block : area.getBlocks()) {
				// Every chest block in each area is recorded by its block location.
				if (XSeriesUtil.isType(block, XMaterial.CHEST)) {
					outpost.getChestLocations().add(block.getLocation());
				}
			}
		}

		// Saved before returning, so the count returned matches what is persisted.
		save(outpost);
		return outpost.getChestLocations().size();
	}

	@Override
	public int respawnChests(OutpostWrapper outpost) {
		int refilled = 0;
		// Stored locations are checked again here, because the block may have been changed since
		// the scan.
		for (Location location : outpost.getChestLocations()) {
			BlockState state = location.getBlock().getState();
			if (!(state instanceof Chest)) {
				LogUtility.warn(this.logger, "{} Chest of the {} outpost at {} is not a chest", LOG_PREFIX, outpost.getId(), LocationCodec.encode(location));
				// A location that is no longer a chest is logged and skipped and does not count
				// toward the return value.
				continue;
			}

			Chest chest = (Chest) state;
			// The inventory is cleared first, so a refill replaces the old contents rather than
			// adding to them.
			chest.getBlockInventory().clear();

			// The bounds for nextInt are origin inclusive and bound exclusive. The origin is
			// clamped to at least 1, and the bound to at least the origin plus 1, so that a MAX
			// below MIN, or both at 0, still gives a valid range. For example, MIN 3 and MAX 5 give
			// 3 to 5 rolls, and MIN 0 and MAX 0 give 1.
			int amount = ThreadLocalRandom.current().nextInt(Math.max(1, OutpostConfig.CHEST_ITEMS_MIN), Math.max(Math.max(1, OutpostConfig.CHEST_ITEMS_MIN), OutpostConfig.CHEST_ITEMS_MAX) + 1);
			for (int i = 0; i < amount; i++) {
				ItemStack item = rollLoot(outpost);
				// A null roll, such as when the type has no loot table, simply adds nothing, so a
				// chest can end with fewer items than rolls.
				if (item != null) chest.getBlockInventory().addItem(item);
			}

			// Counts chests refilled, whether or not any item was actually placed.
			refilled++;
		}

		return refilled;
	}

	/**
	 * Rolls an item for an outpost chest.
	 *
	 * @param outpost the outpost
	 * @return an item stack or null
	 */
	private ItemStack rollLoot(OutpostWrapper outpost) {
		// Custom loot saved through saveLoot takes priority: one entry is picked uniformly and
		// cloned, so the stored stack is never handed out.
		if (!outpost.getLoot().isEmpty()) {
			List<ItemStack> loot = outpost.getLoot();
			return loot.get(ThreadLocalRandom.current().nextInt(loot.size())).clone();
		}

		// Without custom loot the weighted table for the outpost type is rolled, giving null when
		// the type has no table.
		WeightedLootTable table = this.lootTables.get(outpost.getType());
		return table == null ? null : table.roll();
	}

	@Override
	public void saveLoot(OutpostWrapper outpost, List<ItemStack> loot) {
		// Replaces the stored loot with clones, so later changes to the caller's items do not leak
		// into the outpost.
		outpost.getLoot().clear();
		loot.forEach(item -> outpost.getLoot().add(item.clone()));
		save(outpost);
	}

	@Override
	public Optional<OutpostWrapper> findChestOwner(Location location) {
		for (OutpostWrapper outpost : this.outposts.values()) {
			for (Location chest : outpost.getChestLocations()) {
				// Matches by world and block coordinates only, so any point inside the chest block
				// finds its outpost; the first owner in insertion order wins.
				if (chest.getWorld().equals(location.getWorld()) && chest.getBlockX() == location.getBlockX() && chest.getBlockY() == location.getBlockY() && chest.getBlockZ() == location.getBlockZ()) {
					return Optional.of(outpost);
				}
			}
		}

		return Optional.empty();
	}

	@Override
	public String getProgressBar(OutpostWrapper outpost) {
		// The length is at least 1; filled is the rounded share, so with length 10 and 45 percent
		// it is round(4.5) = 5.
		int length = Math.max(1, OutpostConfig.BAR_LENGTH);
		int filled = (int) Math.round(length * Math.min(100, outpost.getPercentage()) / 100.0);

		// The builder starts in the filled colour and switches to the empty colour once index
		// filled is reached, so in the example indexes 0 to 4 are filled and 5 to 9 empty.
		StringBuilder builder = new StringBuilder(OutpostConfig.BAR_FILLED_COLOR);
		for (int i = 0; i < length; i++) {
			// At 0 percent the switch happens before the first character, and at 100 percent it
			// never happens, so the whole bar stays filled.
			if (i == filled) builder.append(OutpostConfig.BAR_EMPTY_COLOR);
			builder.append(OutpostConfig.BAR_CHARACTER);
		}

		return builder.toString();
	}

	public String formatPercentage(double percentage) {
		// Uses the pattern set in load, or two decimals before load.
		return this.percentageFormat.format(percentage);
	}

	/**
	 * Gets the capture zone of an outpost.
	 *
	 * @param outpost the outpost
	 * @return the capture zone or null
	 */
	public CuboidWrapper getZone(OutpostWrapper outpost) {
		// Returns null when the KOTH handler is not bound, the event is not cached, or the event
		// has no capture zone.
		var kothHandler = this.instance.getDamascusAPI().maybe(IKothEventHandler.class);
		if (!kothHandler.isPresent()) return null;

		var event = kothHandler.get().getEventCacheHandler().getFromCache(outpost.getZoneEventId());
		if (event.isPresent() && event.get().getCaptureZone().isPresent()) {
			CaptureZone zone = event.get().getCaptureZone().get();
			// A new cuboid is built on every call, so callers such as tick resolve the zone afresh
			// each time.
			return new CuboidWrapper(zone.getZoneArea());
		}

		return null;
	}

	/**
	 * Gets the configured buff effects for an outpost type.
	 *
	 * @param type the outpost type
	 * @return the effect list
	 */
	public List<PotionEffect> getBuffs(OutpostType type) {
		// The default list is not stored in the map, so adding to it has no lasting effect.
		return this.buffs.getOrDefault(type, new ArrayList<>());
	}

	/**
	 * Gets the coloured outpost name.
	 *
	 * @param outpost the outpost
	 * @return the coloured name
	 */
	public String getDisplayName(OutpostWrapper outpost) {
		// Concatenates the type colour, the shared name style and the type name.
		return OutpostConfig.getColor(outpost.getType()) + OutpostConfig.NAME_STYLE + OutpostConfig.getName(outpost.getType());
	}

	/**
	 * Gets the controlling faction name.
	 *
	 * @param outpost the outpost
	 * @return the faction name or none
	 */
	public String getControllerName(OutpostWrapper outpost) {
		if (outpost.getController() == null) return OutpostConfig.NONE;

		// Falls back to the configured none text when no team handler is bound or the controller's
		// team is not cached.
		return teamCache().flatMap(cache -> cache.getFromCache(outpost.getController())).map(TeamWrapper::getTeamName).orElse(OutpostConfig.NONE);
	}

	/**
	 * Gets the attacking faction names.
	 *
	 * @param outpost the outpost
	 * @return the names joined by the configured separator, or none
	 */
	public String getAttackerNames(OutpostWrapper outpost) {
		if (outpost.getAttackers().isEmpty()) return OutpostConfig.NONE;

		var cache = teamCache();
		List<String> names = new ArrayList<>();
		for (UUID attacker : outpost.getAttackers()) {
			// Attackers whose team is not cached are left out; if none resolve, the none text is
			// returned.
			cache.flatMap(handler -> handler.getFromCache(attacker)).ifPresent(team -> names.add(team.getTeamName()));
		}

		return names.isEmpty() ? OutpostConfig.NONE : String.join(OutpostConfig.ATTACKER_SEPARATOR, names);
	}

	/**
	 * Gets the team cache handler when available.
	 *
	 * @return the team cache handler
	 */
	public Optional<ITeamCacheHandler> teamCache() {
		// Empty when no team handler is bound.
		return this.instance.getDamascusAPI().maybe(ITeamHandler.class).map(ITeamHandler::getTeamCacheHandler);
	}

	/**
	 * Ticks all outposts once.
	 */
	public void tick() {
		var teamCache = teamCache();
		// Without a team cache no outpost is ticked, while the staff mode and vanish handlers are
		// optional and only filter players when bound.
		if (!teamCache.isPresent()) return;

		var staffMode = this.instance.getDamascusAPI().maybe(IStaffModeHandler.class);
		var vanish = this.instance.getDamascusAPI().maybe(IVanishHandler.class);

		for (OutpostWrapper outpost : this.outposts.values()) {
			tickOutpost(outpost, teamCache.get(), staffMode, vanish);
		}
	}

	private void tickOutpost(OutpostWrapper outpost, ITeamCacheHandler teamCache, Optional<IStaffModeHandler> staffMode, Optional<IVanishHandler> vanish) {
		var zone = getZone(outpost);
		// Players and attackers are rebuilt from scratch each tick, so anyone who left the zone
		// drops out.
		outpost.getPlayers().clear();
		outpost.getAttackers().clear();

		boolean controllerPresent = false;
		if (zone != null) {
			for (Player player : this.instance.getServer().getOnlinePlayers()) {
				UUID uniqueId = player.getUniqueId();
				// Dead players, players in another world or outside the zone, staff-mode players,
				// vanished players and players without a team are all ignored.
				if (player.isDead() || !player.getWorld().equals(zone.getWorld()) || !zone.contains(player.getLocation())) continue;
				if (staffMode.isPresent() && staffMode.get().isInStaffMode(uniqueId)) continue;
				if (vanish.isPresent() && vanish.get().isVanished(uniqueId)) continue;

				var team = teamCache.getTeamByMember(uniqueId);
				if (!team.isPresent()) continue;

				// A counted player always goes into players; members of the controlling team only
				// mark the controller present, and every other team goes into attackers.
				outpost.getPlayers().add(uniqueId);
				if (team.get().getTeamId().equals(outpost.getController())) {
					controllerPresent = true;
				} else {
					outpost.getAttackers().add(team.get().getTeamId());
				}
			}
		}

		// The new status is stored before the percentage update, which reads it.
		OutpostStatus status = resolveStatus(outpost, controllerPresent);
		OutpostStatus previous = outpost.getStatus();
		outpost.setStatus(status);
		updatePercentage(outpost, status);

		// The contested message goes out only on the tick the outpost enters that status, not
		// while it stays contested.
		if (status == OutpostStatus.CONTESTED && previous != OutpostStatus.CONTESTED) {
			broadcast(OutpostConfig.CONTESTED_MESSAGE.replace("%outpost%", OutpostConfig.getName(outpost.getType())));
		}

		// Capture needs no controller, a full bar and exactly one attacker; loss needs a
		// controller and an empty bar. For example, a lone attacking team keeps the status
		// CONTROLLING, the bar climbs one step per tick and the team captures at 100.
		if (outpost.getController() == null && outpost.getPercentage() >= 100 && outpost.getAttackers().size() == 1) {
			capture(outpost, outpost.getAttackers().iterator().next(), teamCache);
		} else if (outpost.getController() != null && outpost.getPercentage() <= 0) {
			lose(outpost, teamCache);
		}

		// Runs after capture and loss, so a team that captures this tick is buffed at once and a
		// team that lost is not.
		if (outpost.getController() != null) applyBuffs(outpost, teamCache);
		// Refreshed every tick so status, attackers and bar stay current even when nothing else
		// changed.
		updateHologram(outpost);
	}

	/**
	 * Resolves an outpost status from player presence.
	 *
	 * @param outpost the outpost
	 * @param controllerPresent whether the controller is present
	 * @return the status
	 */
	private OutpostStatus resolveStatus(OutpostWrapper outpost, boolean controllerPresent) {
		// With no controller: nobody present is NEUTRAL, one attacker is CONTROLLING, several are
		// CONTESTED.
		if (outpost.getController() == null) {
			if (outpost.getAttackers().isEmpty()) return OutpostStatus.NEUTRAL;
			return outpost.getAttackers().size() == 1 ? OutpostStatus.CONTROLLING : OutpostStatus.CONTESTED;
		}

		// With a controller: no attackers is CONTROLLED, attackers with the controller present is
		// CONTESTED, and attackers alone is NEUTRALIZING.
		if (outpost.getAttackers().isEmpty()) return OutpostStatus.CONTROLLED;
		return controllerPresent ? OutpostStatus.CONTESTED : OutpostStatus.NEUTRALIZING;
	}

	/**
	 * Adjusts the outpost percentage for the resolved status.
	 *
	 * @param outpost the outpost
	 * @param status the resolved status
	 */
	private void updatePercentage(OutpostWrapper outpost, OutpostStatus status) {
		double step = OutpostConfig.PERCENTAGE_PER_SECOND;
		double before = outpost.getPercentage();
		double after = before;

		// Controlled and controlling raise the bar, neutralizing and neutral drain it, both
		// clamped to 0 to 100, so unattended progress on an uncontrolled outpost decays.
		switch (status) {
			case CONTROLLED:
			case CONTROLLING:
				after = Math.min(100, before + step);
				break;
			case NEUTRALIZING:
			case NEUTRAL:
				after = Math.max(0, before - step);
				break;
			// A contested outpost keeps its percentage and sends no milestone message.
			default:
				return;
		}

		outpost.setPercentage(after);

		double milestone = OutpostConfig.MILESTONE_STEP;
		// No milestone message when milestones are disabled or the bar is at either end, where
		// capture and loss send their own messages.
		if (milestone <= 0 || after >= 100 || after <= 0) return;

		// Compares the milestone bucket before and after: with a step of 25, going from 48 to 52
		// gives buckets 1 and 2, so a milestone was crossed.
		boolean crossed = Math.floor(after / milestone) != Math.floor(before / milestone);
		long cooldown = OutpostConfig.MESSAGE_COOLDOWN_SECONDS * 1000L;
		// The cooldown is per outpost, tracked by its last message time, so a crossing during the
		// cooldown is silently skipped.
		if (!crossed || System.currentTimeMillis() - outpost.getLastMessage() < cooldown) return;

		outpost.setLastMessage(System.currentTimeMillis());
		// A rising bar uses the milestone message and a falling one the neutralizing message.
		String template = after > before ? OutpostConfig.MILESTONE_MESSAGE : OutpostConfig.NEUTRALIZING_MESSAGE;
		broadcast(template.replace("%outpost%", OutpostConfig.getName(outpost.getType())).replace("%percentage%", formatPercentage(after)));
	}

	/**
	 * Captures an outpost for a faction.
	 *
	 * @param outpost the outpost
	 * @param teamId the capturing faction id
	 * @param teamCache the team cache handler
	 */
	private void capture(OutpostWrapper outpost, UUID teamId, ITeamCacheHandler teamCache) {
		// The controller and capture time are set before the messages and event, so listeners
		// already see the new controller.
		outpost.setController(teamId);
		outpost.setTimeCaptured(System.currentTimeMillis());

		// The team name shows as "?" when the team is not cached.
		String name = teamCache.getFromCache(teamId).map(TeamWrapper::getTeamName).orElse("?");
		for (String line : OutpostConfig.CAPTURED_MESSAGE) {
			broadcast(line.replace("%faction%", name).replace("%outpost%", OutpostConfig.getName(outpost.getType())));
		}

		this.instance.getServer().getPluginManager().callEvent(new OutpostCapturedEvent(outpost, teamId));
		playSound(OutpostConfig.CAPTURE_SOUND);
		save(outpost);
	}

	/**
	 * Removes an outpost controller.
	 *
	 * @param outpost the outpost
	 * @param teamCache the team cache handler
	 */
	private void lose(OutpostWrapper outpost, ITeamCacheHandler teamCache) {
		// The previous controller and its name are read before the controller is cleared, because
		// both the messages and the lost event need them.
		UUID previous = outpost.getController();
		String name = teamCache.getFromCache(previous).map(TeamWrapper::getTeamName).orElse("?");

		outpost.setController(null);
		outpost.setTimeCaptured(0);

		for (String line : OutpostConfig.LOST_MESSAGE) {
			broadcast(line.replace("%faction%", name).replace("%outpost%", OutpostConfig.getName(outpost.getType())));
		}

		this.instance.getServer().getPluginManager().callEvent(new OutpostLostEvent(outpost, previous));
		playSound(OutpostConfig.LOST_SOUND);
		save(outpost);
	}

	/**
	 * Applies the outpost buffs to the controlling faction.
	 *
	 * @param outpost the outpost
	 * @param teamCache the team cache handler
	 */
	private void applyBuffs(OutpostWrapper outpost, ITeamCacheHandler teamCache) {
		List<PotionEffect> effects = getBuffs(outpost.getType());
		// Nothing is done when the type has no buffs or the controller's team is not cached.
		if (effects.isEmpty()) return;

		var team = teamCache.getFromCache(outpost.getController());
		if (!team.isPresent()) return;

		for (Player player : team.get().getAllOnlinePlayers()) {
			for (PotionEffect effect : effects) {
				// The second argument forces the effect over any existing effect of the same type,
				// so buffs are renewed every tick.
				player.addPotionEffect(effect, true);
			}
		}
	}

	/**
	 * Updates the live hologram text of an outpost.
	 *
	 * @param outpost the outpost
	 */
	public void updateHologram(OutpostWrapper outpost) {
		// Without a hologram location nothing is built or updated.
		if (outpost.getHologramLocation() == null) return;

		List<String> lines = new ArrayList<>();
		for (String line : OutpostConfig.HOLOGRAM_FORMAT) {
			lines.add(line
					.replace("%outpost%", getDisplayName(outpost))
					.replace("%status%", OutpostConfig.getStatusDisplay(outpost.getStatus()))
					.replace("%controller%", getControllerName(outpost))
					.replace("%attackers%", getAttackerNames(outpost))
					.replace("%percentage%", formatPercentage(outpost.getPercentage()))
					.replace("%bar%", getProgressBar(outpost))
			);
		}

		// The first call creates the hologram at the stored location; later calls only replace its
		// lines, so moving it must go through setHologram.
		ArmorStandHologram hologram = this.holograms.get(outpost.getId());
		if (hologram == null) {
			this.holograms.put(outpost.getId(), new ArmorStandHologram(outpost.getHologramLocation(), lines));
		} else {
			hologram.setLines(lines);
		}
	}

	/**
	 * Broadcasts a message to all players.
	 *
	 * @param message the raw message
	 */
	private void broadcast(String message) {
		this.instance.getServer().broadcastMessage(CC.chat(message));
	}

	/**
	 * Plays a sound to all online players.
	 *
	 * @param sound the sound name
	 */
	private void playSound(String sound) {
		for (Player player : this.instance.getServer().getOnlinePlayers()) {
			XSeriesUtil.playSound(player, sound, 1, 1);
		}
	}

	/**
	 * Saves one outpost.
	 *
	 * @param outpost the outpost
	 */
	private void save(OutpostWrapper outpost) {
		// Writes the whole record for the outpost under its id.
		this.recordStore.save(outpost.getId(), toRecord(outpost));
	}

	/**
	 * Serialises an outpost into a data record.
	 *
	 * @param outpost the outpost
	 * @return the data record
	 */
	private DataRecord toRecord(OutpostWrapper outpost) {
		// Only id, controller, percentage, capture time, chests, loot and the hologram location
		// are persisted, so status, players and attackers start empty after a load and are rebuilt
		// by the first tick.
		List<String> chests = new ArrayList<>();
		outpost.getChestLocations().forEach(location -> chests.add(LocationCodec.encode(location)));

		DataRecord record = DataRecord.create()
				.setString("id", outpost.getId())
				.setUuid("controller", outpost.getController())
				.setDouble("percentage", outpost.getPercentage())
				.setLong("time_captured", outpost.getTimeCaptured())
				.setStringList("chests", chests)
				.setString("loot", this.lootItemCodec.encode(outpost.getLoot()));

		// The hologram key is written only when a location is set.
		if (outpost.getHologramLocation() != null) record.setString("hologram", LocationCodec.encode(outpost.getHologramLocation()));
		return record;
	}

	@Override
	public void load() {
		// The configured pattern replaces the default before any hologram is drawn.
		this.percentageFormat = new DecimalFormat(OutpostConfig.PERCENTAGE_FORMAT);

		// Kit map mode creates only the KITMAP outpost; otherwise road, nether and end outposts
		// are created.
		var types = MainConfig.KIT_MAP ? new OutpostType[] { OutpostType.KITMAP } : new OutpostType[] { OutpostType.ROAD, OutpostType.NETHER, OutpostType.END };
		for (OutpostType type : types) {
			var outpost = new OutpostWrapper(type);
			this.outposts.put(outpost.getId(), outpost);
			this.buffs.put(type, XSeriesUtil.parseEffects(OutpostConfig.getBuffs(type)));
			this.lootTables.put(type, WeightedLootTable.parse(OutpostConfig.getChestLootTable(type)));
		}

		for (DataRecord record : this.recordStore.loadAll()) {
			// Records whose id matches no outpost created above, such as ones left from the other
			// mode, are ignored.
			OutpostWrapper outpost = this.outposts.get(record.getString("id", ""));
			if (outpost == null) continue;

			outpost.setController(record.getUuid("controller"));
			outpost.setPercentage(record.getDouble("percentage", 0));
			outpost.setTimeCaptured(record.getLong("time_captured", 0));
			outpost.setHologramLocation(LocationCodec.decode(record.getString("hologram", "")));

			for (String chest : record.getStringList("chests")) {
				var location = LocationCodec.decode(chest);
				// Chest entries that fail to decode are skipped instead of failing the load.
				if (location != null) outpost.getChestLocations().add(location);
			}

			outpost.getLoot().addAll(this.lootItemCodec.decode(record.getString("loot", "")));
		}

		LogUtility.info(this.logger, "{} loaded {} outposts.", LOG_PREFIX, this.outposts.size());
		// The runnables are constructed only after every outpost, buff list and loot table is in
		// place.
		this.outpostRunnable = new OutpostRunnable(this.instance, this);
		this.lootRunnable = new OutpostLootRunnable(this.instance, this);
	}

	@Override
	public void unload() {
		// The runnables are cancelled before the save, so no tick changes outposts while they are
		// being written.
		if (this.outpostRunnable != null) {
			this.outpostRunnable.cancel();
			this.outpostRunnable = null;
		}

		if (this.lootRunnable != null) {
			this.lootRunnable.cancel();
			this.lootRunnable = null;
		}

		// Every hologram is removed from the world and the map cleared, so a later load starts
		// without stale entries.
		this.holograms.values().forEach(ArmorStandHologram::remove);
		this.holograms.clear();

		// Saves every outpost in one call, which also persists percentage changes that ticks made
		// without saving.
		Map<String, DataRecord> records = new HashMap<>();
		this.outposts.values().forEach(outpost -> records.put(outpost.getId(), toRecord(outpost)));
		this.recordStore.saveAll(records);

		// After this the handler holds no outposts until load runs again.
		this.outposts.clear();
	}

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		// Registers this instance as the API's outpost handler.
		damascusAPI.bind(IOutpostHandler.class, this);
	}

	@Override
	public String getId() {
		return "OutpostHandler";
	}
}
