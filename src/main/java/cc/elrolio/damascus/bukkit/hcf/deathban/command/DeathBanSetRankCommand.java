/*
 * Handles "deathban setrank": it replaces the rank name of an existing cached death-ban entry. It
 * first checks that the handler and cache handler exist, logging and telling the sender if either
 * is null. The id must be in the cache. The rank text is stored as given, with no check against
 * known ranks. The wrapper returned by setRank goes back into the cache, and the sender sees the
 * id and the new rank.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.command;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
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
public class DeathBanSetRankCommand {

	private final IDeathBanHandler deathBanHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[DeathBanSetRankCommand]";

	@SubCommand(label = "setrank", permission = "damascus.deathban.setrank", parent = "deathban")
	public void execute(CommandSender sender, @Parameter(name = "id") String deathbanId,
						@Parameter(name = "rank") String rankName) {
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

		Optional<DeathbanWrapper> optional = deathBanCacheHandler.getFromCache(deathbanId);
		if (!optional.isPresent()) {
			sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_NOT_FOUND));
			return;
		}

		DeathbanWrapper deathbanWrapper = optional.get();
		// The wrapper returned by setRank is the one cached next.
		deathbanWrapper = deathbanWrapper.setRank(rankName);
		deathBanCacheHandler.addToCache(deathbanWrapper);
		// The id in the message comes from the wrapper, and the rank is echoed as typed.
		sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_RANK_SET.replace("%deathban%", deathbanWrapper.getId())
				.replace("%rank%", rankName)));
	}

}
