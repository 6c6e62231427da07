/*
 * Tracks each player's consecutive-day login streak in a record store and grants configured
 * rewards. handleLogin maps the stored last login and the current time to days, using a configured
 * reset hour. It ignores a second login on the same day, adds one to the streak for the next day,
 * and restarts at one after a gap. give then saves the streak and time, runs the reward commands
 * for the capped tier, and schedules a delayed message and sound. The handler binds itself in the
 * API as IDailyLoginHandler.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;
import cc.elrolio.damascus.api.dailylogin.repository.IDailyLoginRepository;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DailyLoginConfig;
import cc.elrolio.damascus.bukkit.general.time.DayResetUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class DailyLoginHandler implements IDailyLoginHandler {

	private final DamascusPlugin    instance;
	private final RecordStore<UUID> recordStore;

	/**
	 * Wraps the repository in a RecordStore that logs through the plugin logger.
	 */
	public DailyLoginHandler(DamascusPlugin instance, IDailyLoginRepository repository) {
		this(instance, new RecordStore<>(repository, instance.getLogger()));
	}

	@Override
	public boolean handleLogin(Player player) {
		var existing = this.recordStore.get(player.getUniqueId());
		var previous = existing.map(record -> record.getLong("last_login", 0L)).orElse(0L);
		var streak = existing.map(record -> record.getInt("streak", 0)).orElse(0);
		var today = DayResetUtil.dayOf(System.currentTimeMillis(), DailyLoginConfig.RESET_HOUR);

		// A missing record or missing timestamp counts as a first login.
		if (previous == 0L) {
			streak = 1;
		} else {
			var last = DayResetUtil.dayOf(previous, DailyLoginConfig.RESET_HOUR);
			if (last.equals(today))
				return false;

			// For example, a last login on day D with today being D+1 raises a streak of 3 to 4,
			// while a login on day D+2 resets it to 1.
			if (last.plusDays(1L).equals(today)) {
				streak++;
			} else {
				// The broken-streak notice is sent only if the lost streak was longer than one day
				// and the message is configured.
				if (streak > 1 && !DailyLoginConfig.STREAK_BROKEN_MESSAGE.isEmpty())
					player.sendMessage(CC.chat(DailyLoginConfig.STREAK_BROKEN_MESSAGE));

				streak = 1;
			}
		}

		give(player, streak);
		return true;
	}

	@Override
	public void forceBonus(Player player) {
		// This ignores the last-login day, so it can grant a bonus again on the same day.
		give(player, getStreak(player) + 1);
	}

	@Override
	public int getStreak(Player player) {
		return this.recordStore.get(player.getUniqueId())
				.map(record -> record.getInt("streak", 0))
				.orElse(0);
	}

	@Override
	public void reset(UUID uniqueId) {
		this.recordStore.remove(uniqueId);
	}

	private void give(Player player, int streak) {
		this.recordStore.save(player.getUniqueId(), DataRecord.create()
				.setInt("streak", streak)
				.setLong("last_login", System.currentTimeMillis()));

		// Clamps the streak into 1..STREAK_MAX_DAYS, treating a maximum below 1 as 1; for example,
		// a maximum of 7 with a streak of 10 gives tier 7.
		var tier = Math.max(1, Math.min(streak, Math.max(1, DailyLoginConfig.STREAK_MAX_DAYS)));
		var rewardName = runReward(player, tier);
		// Reward commands run at once; only the chat message and sound wait for the delay.
		var delay = Math.max(0L, DailyLoginConfig.MESSAGE_DELAY_TICKS);

		this.instance.getServer().getScheduler().runTaskLater(this.instance, () -> {
			// The captured player may have left during the delay, so offline players get nothing.
			if (!player.isOnline())
				return;

			player.sendMessage(CC.chat(DailyLoginConfig.BONUS_MESSAGE
					.replace("%streak_days%", Integer.toString(streak))
					.replace("%reward_name%", CC.chat(rewardName))));

			XSeriesUtil.playSound(player, DailyLoginConfig.BONUS_SOUND);
		}, delay);
	}

	// Reward lines have the form "tier|name|command;command;..."
	private String runReward(Player player, int tier) {
		for (var line : DailyLoginConfig.REWARDS) {
			// The split limit of 3 keeps any further pipes inside the command part; lines with
			// fewer than three parts are skipped.
			var parts = line.split("\\|", 3);
			if (parts.length < 3 || !parts[0].trim().equals(Integer.toString(tier)))
				continue;

			var commands = Arrays.stream(parts[2].split(";"))
					.map(String::trim)
					.filter(entry -> !entry.isEmpty())
					.collect(Collectors.toList());

			for (var command : commands) {
				// Each command runs as the console, with %player% replaced by the player's name.
				this.instance.getServer().dispatchCommand(
						this.instance.getServer().getConsoleSender(),
						command.replace("%player%", player.getName()));
			}

			// Only the first line whose tier matches is used.
			return parts[1];
		}
		// When no line matches, no commands run and the message shows this dash as the reward
		// name.
		return "-";
	}

	@Override
	public void load() {}

	@Override
	public void unload() {}

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		damascusAPI.bind(IDailyLoginHandler.class, this);
	}

	@Override
	public String getId() {
		return "DailyLoginHandler";
	}

}
