/*
 * Picks today's daily kit, tracks each player's last claim time in a RecordStore keyed by UUID,
 * and applies the kit on a successful claim. Today's kit is looked up by name in the kit cache
 * through IKitHandler; the name is either a fixed name or a weekday-indexed entry of a rotation.
 * Eligibility compares the DayResetUtil day of the last claim with that of now, both computed with
 * RESET_HOUR, which allows one claim per such day. load and unload do nothing, and
 * registerBindings exposes this instance as IDailyKitHandler.
 */
package cc.elrolio.damascus.bukkit.kitmap.dailykit.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.dailykit.handler.IDailyKitHandler;
import cc.elrolio.damascus.api.dailykit.repository.IDailyKitRepository;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DailyKitConfig;
import cc.elrolio.damascus.bukkit.general.time.DayResetUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class DailyKitHandler implements IDailyKitHandler {

	private final DamascusPlugin instance;
	private final RecordStore<UUID> recordStore;

	/**
	 * Wraps the repository in a RecordStore that logs through the plugin logger.
	 */
	public DailyKitHandler(DamascusPlugin instance, IDailyKitRepository repository) {
		this(instance, new RecordStore<>(repository, instance.getLogger()));
	}

	@Override
	public Optional<KitWrapper> getTodaysKit() {
		Optional<IKitHandler> kitHandler = this.instance.getDamascusAPI().maybe(IKitHandler.class);
		// A missing kit handler or kit cache yields empty, which claim turns into NO_KIT.
		if (!kitHandler.isPresent() || kitHandler.get().getKitCacheHandler() == null) {
			return Optional.empty();
		}
		String name = DailyKitConfig.FIXED_KIT;
		List<String> rotation = DailyKitConfig.ROTATION;
		// MODE is matched case-insensitively; any other mode, or an empty rotation, keeps
		// FIXED_KIT.
		if (DailyKitConfig.MODE.equalsIgnoreCase("ROTATING") && !rotation.isEmpty()) {
			LocalDate today = DayResetUtil.dayOf(System.currentTimeMillis(), DailyKitConfig.RESET_HOUR);
			DayOfWeek day = today.getDayOfWeek();
			// DayOfWeek values run from 1 (Monday) to 7 (Sunday), so subtracting one gives 0 to 6,
			// and the modulo wraps short lists. For example, with three entries on Friday: (5 - 1)
			// % 3 = 1, which selects the second entry.
			name = rotation.get((day.getValue() - 1) % rotation.size());
		}
		return kitHandler.get().getKitCacheHandler().getFromCache(name);
	}

	@Override
	public boolean canClaim(UUID uniqueId) {
		return this.getRemainingMillis(uniqueId) <= 0L;
	}

	@Override
	public long getRemainingMillis(UUID uniqueId) {
		long lastClaimed = this.lastClaimedAt(uniqueId);
		// Zero means no stored claim time, so the player can claim immediately.
		if (lastClaimed == 0L) {
			return 0L;
		}
		int hour = DailyKitConfig.RESET_HOUR;
		long now = System.currentTimeMillis();
		// A claim on the same reset day leaves the time until the next reset; a claim on an
		// earlier day leaves nothing.
		if (DayResetUtil.dayOf(lastClaimed, hour).equals(DayResetUtil.dayOf(now, hour))) {
			return DayResetUtil.millisUntilReset(hour);
		}
		return 0L;
	}

	private long lastClaimedAt(UUID uniqueId) {
		return this.recordStore.get(uniqueId)
			.map(record -> record.getLong("last_claimed_at", 0L))
			.orElse(0L);
	}

	@Override
	public ClaimResult claim(Player player) {
		Optional<KitWrapper> kit = this.getTodaysKit();
		if (!kit.isPresent()) {
			return ClaimResult.NO_KIT;
		}
		// A missing kit is reported before the cooldown, so NO_KIT takes precedence over
		// ALREADY_CLAIMED.
		if (!this.canClaim(player.getUniqueId())) {
			return ClaimResult.ALREADY_CLAIMED;
		}
		// The claim time is stored before the kit is applied.
		this.recordStore.save(player.getUniqueId(),
			DataRecord.create().setLong("last_claimed_at", System.currentTimeMillis()));
		// get is used here because getTodaysKit already confirmed that the kit handler is present.
		this.instance.getDamascusAPI().get(IKitHandler.class).getKitPlayerHandler().applyKit(player, kit.get(), true);
		player.sendMessage(CC.chat(DailyKitConfig.CLAIM_MESSAGE.replace("%kit_name%", CC.chat(kit.get().getKitDisplayName()))));
		XSeriesUtil.playSound(player, DailyKitConfig.CLAIM_SOUND);
		return ClaimResult.CLAIMED;
	}

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		damascusAPI.bind(IDailyKitHandler.class, this);
	}

	@Override
	public String getId() {
		return "DailyKitHandler";
	}
}
