/*
 * Builds the essentials module's command objects and hands them to the injected command handler,
 * but only when the module's config flag is on. registerObjects takes the API and server from the
 * plugin and resolves seven service types through the API. It then constructs every command with
 * whichever of those services, the server, the server logger or the plugin it needs, and passes
 * each one to CommandHandler.registerCommand. All lookups run before any command is constructed,
 * so a lookup that throws IllegalStateException ends the method with nothing registered, and the
 * exception is logged with this class's prefix instead of propagating.
 */
package cc.elrolio.damascus.bukkit.general.essentials.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.cobblestone.ICobblestoneHandler;
import cc.elrolio.damascus.api.message.IMessageHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.general.essentials.cobblestone.command.CobblestoneCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.ClearInventoryCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.CoordinatesCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.DiscordCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.EnchantCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.EnderChestCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.FeedCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.FlightCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.GMCCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.GMSCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.GameModeCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.HealCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.HelpCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.LogoutCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.MapKitCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.MoreCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.OresCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.PanicCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.PingCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.RawcastCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.RenameCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.RepairCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.ScheduleCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.SpawnCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.StoreCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.TeleportAllCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.TeleportCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.TeleportHereCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.TeleportPositionCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.TeleportRandomCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.TopCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.WorkBenchCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.WorldCommand;
import cc.elrolio.damascus.bukkit.general.essentials.command.reload.HCFReloadCommand;
import cc.elrolio.damascus.bukkit.general.essentials.message.command.MessageCommand;
import cc.elrolio.damascus.bukkit.general.essentials.message.command.MessageReplyCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Registers all essential Bukkit commands when the Essentials module is enabled.
 */
@RequiredArgsConstructor
public class EssentialsCommandRegistrationHandler implements IRegistrationHandler {

	/**
	 * Tag written at the start of this class's error log line.
	 */
	public static final String LOG_PREFIX = "[EssentialsCommandRegistrationHandler]";

	/**
	 * Supplies the API and the server, and is itself passed to the logout and reload commands.
	 */
	private final DamascusPlugin instance;
	/**
	 * Every constructed command is handed to this handler, and registration is left to it.
	 */
	private final CommandHandler commandHandler;

	/**
	 * Registers essential commands if the module is enabled.
	 */
	@Override
	public void registerObjects() {
		// The static flag is read on each call; when it is false the method returns before
		// touching the API, so no service is resolved and no command is built.
		if (!EssentialsConfig.ENABLED) {
			return;
		}

		DamascusAPI damascusAPI = this.instance.getDamascusAPI();
		Server server = this.instance.getServer();
		// The server's logger is shared by the error path below and by every command constructor
		// that takes a logger.
		Logger logger = server.getLogger();

		try {
			// Any of these lookups may throw IllegalStateException, which the catch below handles;
			// because all seven are resolved before any command is built, one failed lookup means
			// no essentials command is registered at all.
			ICobblestoneHandler cobblestoneHandler = damascusAPI.get(ICobblestoneHandler.class);
			IMessageHandler messageHandler = damascusAPI.get(IMessageHandler.class);
			IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);
			ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
			IProfileHandler profileHandler = damascusAPI.get(IProfileHandler.class);
			IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
			IFreezeHandler freezeHandler = damascusAPI.get(IFreezeHandler.class);

			// Stream.of evaluates all of its arguments before the stream runs, so every command is
			// constructed before the first registerCommand call. An IllegalStateException from a
			// constructor therefore also leaves nothing registered, while one thrown by
			// registerCommand partway through leaves the earlier commands registered. The same
			// messageHandler and rankHandler instances go to both the message and reply commands.
			Stream.of(
							new CobblestoneCommand(cobblestoneHandler, logger),
							new MessageCommand(messageHandler, rankHandler, server, logger),
							new MessageReplyCommand(messageHandler, rankHandler, server, logger),
							new ClearInventoryCommand(),
							new FlightCommand(),
							new HealCommand(),
							new FeedCommand(),
							new GameModeCommand(),
							new GMCCommand(),
							new GMSCommand(),
							new CoordinatesCommand(),
							new HelpCommand(),
							new MapKitCommand(),
							new ScheduleCommand(),
							new RenameCommand(),
							new RepairCommand(),
							new DiscordCommand(),
							new SpawnCommand(),
							new TeleportCommand(rankHandler, server, logger),
							new TeleportHereCommand(rankHandler, logger),
							new TeleportPositionCommand(rankHandler, logger, server),
							new TeleportRandomCommand(rankHandler, logger, server),
							new TeleportAllCommand(server),
							new LogoutCommand(this.instance, timerHandler, logger),
							new WorkBenchCommand(),
							new EnderChestCommand(claimTeamService, logger),
							new StoreCommand(),
							new OresCommand(profileHandler, logger),
							new PingCommand(),
							new TopCommand(),
							new MoreCommand(),
							new RawcastCommand(server),
							new HCFReloadCommand(this.instance),
							new EnchantCommand(),
							new WorldCommand(server),
							new PanicCommand(freezeHandler, server, logger)
					)
					.forEach(this.commandHandler::registerCommand);
		} catch (IllegalStateException exception) {
			// Only IllegalStateException is caught here; the failure is logged with the class
			// prefix and the exception's message, and the method returns normally rather than
			// rethrowing.
			LogUtility.error(
					logger,
					"{} Failed to resolve required essential command dependencies: {}",
					LOG_PREFIX,
					exception.getMessage()
			);
		}
	}

}
