/*
 * Handles "deathban delete": it removes one death-ban entry by id from both the database and the
 * cache. It first checks that the death-ban handler and its cache handler exist, logging and
 * telling the sender if either is null. The id must already be in the cache. An entry that is only
 * in the database gets the not-found message and is left alone. Deletion uses the id stored on the
 * cached wrapper, and the confirmation echoes that id.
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
 * The constructor takes the handler and logger in field order; the null checks below cover a
 * handler that was never supplied.
 */
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeathBanDeleteCommand {

	private final IDeathBanHandler deathBanHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[DeathBanDeleteCommand]";

	@SubCommand(label = "delete", permission = "damascus.deathban.delete", parent = "deathban")
	public void execute(CommandSender sender, @Parameter(name = "id") String deathbanId) {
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
		// The cache is the only place looked up, so not-found means not cached.
		if (!optional.isPresent()) {
			sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_NOT_FOUND));
			return;
		}

		DeathbanWrapper deathbanWrapper = optional.get();
		// This id is used for both removals and the message, so all three agree with the cached
		// entry.
		String id = deathbanWrapper.getId();

		// remove the deathban from the database so its deleted there as well
		this.deathBanHandler.removeFromDatabase(id);

		// remove the item from the cache completely
		deathBanCacheHandler.removeFromCache(id);
		// The sender is confirmed only after both removals have been called.
		sender.sendMessage(CC.chat(DeathBanConfig.DEATH_BAN_DELETED.replace("%deathban%", id)));
	}

}
