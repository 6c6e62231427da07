/*
 * Carries out a player's own reclaim. After confirming that the reclaim, cache and rank handlers
 * are present, it resolves the player's rank name and finds the reclaim set up for that rank. It
 * then records the player as having reclaimed and fires a quest action event. Both execute
 * overloads lead into processUse, but only the CommandSender one shows help. Non-players and
 * players holding the help permission see help instead of reclaiming. Every failed check sends a
 * configured message and returns without changing any state.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.quest.event.QuestActionEvent;
import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Represents an implementation of {@link ReclaimCommand} to deliver the Damascus reclaim information to the {@link Player}.
 */
@RequiredArgsConstructor
public class ReclaimCommandService
{

	private final IReclaimHandler reclaimHandler;
	private final IRankHandler rankHandler;
	private final Logger logger;

	public static final String LOG_PREFIX = "[ReclaimCommand]";

	/**
	 * Executes the {@link ReclaimCommand}, showing the help to non-players and to players with the help permission,
	 * otherwise using the reclaim of the {@link Player}'s rank.
	 *
	 * @param commandSender The {@link CommandSender}.
	 */
	public void execute(CommandSender commandSender)
	{
		if (!(commandSender instanceof Player))
		{
			CC.chat(ReclaimConfig.RECLAIM_COMMAND_HELP).forEach(commandSender::sendMessage);
			return;
		}

		Player player = (Player) commandSender;

		// A player with the help permission gets the help list and never reaches processUse
		// through this overload.
		if (player.hasPermission("damascus.reclaim.help"))
		{
			CC.chat(ReclaimConfig.RECLAIM_COMMAND_HELP).forEach(commandSender::sendMessage);
			return;
		}

		// The handlers may be null. Each one is checked in turn, and a null handler logs an error
		// and reports a registration failure instead of throwing.
		if (reclaimHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_HANDLER_REGISTRATION_FAILED));
			return;
		}

		IReclaimCacheHandler reclaimCacheHandler = reclaimHandler.getReclaimCacheHandler();

		if (reclaimCacheHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimCacheHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		if (rankHandler == null)
		{
			LogUtility.error(logger, "{} IRankHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RANK_HANDLER_REGISTRATION_FAILED));
			return;
		}

		processUse(player, reclaimCacheHandler, rankHandler);
	}

	/**
	 * Overload for callers that already hold a Player. It repeats the handler checks but has no
	 * help branch, so the help permission does not block reclaiming here. Java picks it only when
	 * the argument's static type is Player. ReclaimCommand passes a CommandSender and so lands in
	 * the other overload.
	 */
	public void execute(Player player)
	{
		if (reclaimHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_HANDLER_REGISTRATION_FAILED));
			return;
		}

		IReclaimCacheHandler reclaimCacheHandler = reclaimHandler.getReclaimCacheHandler();

		if (reclaimCacheHandler == null)
		{
			LogUtility.error(logger, "{} IReclaimCacheHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		if (rankHandler == null)
		{
			LogUtility.error(logger, "{} IRankHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(ReclaimConfig.RANK_HANDLER_REGISTRATION_FAILED));
			return;
		}

		processUse(player, reclaimCacheHandler, rankHandler);
	}

	/**
	 * Checks run in a fixed order: already reclaimed, then rank name, then the reclaim for that
	 * rank. The player is marked only after all of them pass, so a missing rank or an unset
	 * reclaim leaves nothing recorded.
	 */
	private void processUse(Player player, IReclaimCacheHandler reclaimCacheHandler, IRankHandler rankHandler)
	{
		UUID playerUniqueId = player.getUniqueId();

		if (reclaimCacheHandler.isReclaimed(playerUniqueId))
		{
			player.sendMessage(CC.chat(ReclaimConfig.ALREADY_RECLAIMED));

			return;
		}

		String rankName = rankHandler.getRankName(player);

		if (rankName == null)
		{
			player.sendMessage(CC.chat(ReclaimConfig.RANK_NOT_FOUND));

			return;
		}

		Optional<ReclaimWrapper> reclaimWrapperOptional = reclaimCacheHandler.getReclaimByRankName(rankName);

		if (!reclaimWrapperOptional.isPresent())
		{
			player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_NOT_SETUP));

			return;
		}

		ReclaimWrapper reclaimWrapper = reclaimWrapperOptional.get();
		// Marking comes before the success message and the event. The isReclaimed check at the top
		// of this method is what a later attempt by the same unique id meets.
		reclaimCacheHandler.markAsReclaimed(player, reclaimWrapper);

		player.sendMessage(CC.chat(ReclaimConfig.RECLAIM_USED.replace("%rank%", rankName)));

		// Reports one reclaim, an amount of 1, to listeners of QuestActionEvent through the plugin
		// manager.
		Bukkit.getPluginManager().callEvent(
				new QuestActionEvent(player, QuestAction.RECLAIM, 1L)
		);
	}

}
