/*
 * Registers the four running-in commands with the command handler, but only when the feature is
 * enabled in config. The running-in handler and team handler are fetched from the DamascusAPI
 * first and shared by the announce, revoke and list commands. If either lookup throws
 * IllegalStateException, the exception is caught and logged. In that case no command is
 * registered, because the stream is built only after both lookups succeed.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.runningin.IRunningInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.command.RunningInAnnounceCommand;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.command.RunningInCommand;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.command.RunningInListCommand;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.command.RunningInRevokeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class RunningInCommandRegistrationHandler implements IRegistrationHandler {

	private final DamascusPlugin instance;
	private final CommandHandler commandHandler;

	public static final String LOG_PREFIX = "[RunningInCommandRegistrationHandler]";

	@Override
	public void registerObjects() {
		// When the feature is disabled, the method returns before touching the API, so nothing is
		// registered or logged.
		if (!RunningInConfig.ENABLED) {
			return;
		}

		Logger logger = instance.getLogger();

		try {
			DamascusAPI damascusAPI = instance.getDamascusAPI();
			IRunningInHandler runningInHandler = damascusAPI.get(IRunningInHandler.class);
			ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

			// RunningInCommand takes no dependencies. The other three commands receive the same
			// two handler instances and the plugin logger.
			Stream.of(
					new RunningInCommand(),
					new RunningInAnnounceCommand(runningInHandler, teamHandler, logger),
					new RunningInRevokeCommand(runningInHandler, teamHandler, logger),
					new RunningInListCommand(runningInHandler, teamHandler, logger)
			).forEach(commandHandler::registerCommand);
		} catch (IllegalStateException exception) {
			LogUtility.error(logger, "{} Running In command registration failed, module retrieval failed.", LOG_PREFIX);
		}
	}
}
