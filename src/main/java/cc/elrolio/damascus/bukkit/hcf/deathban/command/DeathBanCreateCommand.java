/*
 * Handles "deathban create": it makes a new death-ban entry from an id, a rank name and a duration
 * text, and puts it into the cache. First it checks that the death-ban handler and its cache
 * handler exist, logging and telling the sender if either is null. It then rejects an id already
 * in the cache and parses the duration. Durations below 1000 milliseconds are refused. The built
 * Deathban is wrapped, flagged as changed and added to the cache. This command never touches the
 * database.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.command;

import cc.elrolio.damascus.api.deathban.Deathban;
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

import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

/**
 * The constructor takes the handler and logger in field order; a null handler is allowed and
 * reported at run time.
 */
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeathBanCreateCommand {

	private final IDeathBanHandler deathBanHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[DeathBanCreateCommand]";

	@SubCommand(label = "create", permission = "damascus.deathban.create", parent = "deathban")
	public void execute(CommandSender sender, @Parameter(name = "id") String deathBanId,
						@Parameter(name = "rank") String rankName,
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

		// Duplicate ids are refused before the duration is parsed, so an existing id gives the
		// duplicate message even with a bad duration.
		if (deathBanCacheHandler.getFromCache(deathBanId).isPresent()) {
			sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_ALREADY_EXISTS));
			return;
		}

		long parsed = DurationUtils.parse(duration);
		// The parsed value is treated as milliseconds, so anything under one second, zero
		// included, is rejected.
		if (parsed < 1000) {
			sender.sendMessage(CC.chat(DeathBanConfig.INVALID_DURATION));
			return;
		}

		Deathban deathban = Deathban.newBuilder()
				.setDeathBanId(deathBanId)
				.setDeathBanRank(rankName)
				.setDeathBanDuration(parsed)
				.build();

		// The new entry is flagged as changed when it is wrapped, before it reaches the cache.
		DeathbanWrapper deathbanWrapper = new DeathbanWrapper(deathban)
				.setChanged(true);

		deathBanCacheHandler.addToCache(deathbanWrapper);

		// %deathban% is replaced before CC.chat and the other placeholders on its result. The
		// duration is shown in words with zero leading and trailing units dropped; for example,
		// 90000 gives "1 minute 30 seconds".
		sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_CREATED
				.replace("%deathban%", deathBanId))
				.replace("%rank%", rankName)
				.replace("%duration%", DurationFormatUtils.formatDurationWords(parsed, true, true)));
	}

}
