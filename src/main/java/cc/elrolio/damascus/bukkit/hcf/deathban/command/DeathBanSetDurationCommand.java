/*
 * Handles "deathban setduration" and its alias: it replaces the duration of an existing cached
 * death-ban entry. It first checks that the handler and cache handler exist, logging and telling
 * the sender if either is null. Next it parses the duration and refuses anything under 1000
 * milliseconds. Only then does it look up the id, so a bad duration is reported even for an
 * unknown id. The wrapper returned by setDuration goes back into the cache, and the sender sees
 * the id and the duration in words.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.command;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

/**
 * The constructor takes the handler and logger in field order.
 */
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeathBanSetDurationCommand {

	private final IDeathBanHandler deathBanHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[DeathBanSetDurationCommand]";

	@SubCommand(label = "setduration", aliases = "durationset", permission = "damascus.deathban.setduration", parent = "deathban")
	public void execute(CommandSender sender, @Parameter(name = "id") String deathBanId,
						@Parameter(name = "duration") String duration) {
		if (this.deathBanHandler == null) {
			LogUtility.error(this.logger, "{} IDeathBanHandler is null", LOG_PREFIX);
			sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_HANDLER_REGISTRATION_FAILED));
			return;
		}

		IDeathBanCacheHandler deathBanCacheHandler = this.deathBanHandler.getDeathBanCacheHandler();
		if (deathBanCacheHandler == null) {
			LogUtility.error(this.logger, "{} IDeathBanCacheHandler is null", LOG_PREFIX);
			sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		long parsed = DurationUtils.parse(duration);
		// The value is treated as milliseconds, so anything below one second, zero included, is
		// refused before any lookup.
		if (parsed < 1000) {
			sender.sendMessage(CC.chat(DeathBanConfig.INVALID_DURATION));
			return;
		}

		Optional<DeathbanWrapper> optional = deathBanCacheHandler.getFromCache(deathBanId);
		if (!optional.isPresent()) {
			sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_NOT_FOUND));
			return;
		}

		DeathbanWrapper deathbanWrapper = optional.get();
		// The wrapper returned by setDuration is kept and cached, so the stored entry is the one
		// setDuration produced.
		deathbanWrapper = deathbanWrapper.setDuration(parsed);
		deathBanCacheHandler.addToCache(deathbanWrapper);
		// The duration drops zero leading and trailing units; for example, 3600000 reads "1 hour".
		sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_DURATION_SET.replace("%deathban%", deathbanWrapper.getId())
				.replace("%duration%", DurationFormatUtils.formatDurationWords(parsed, true, true))));
	}

}
