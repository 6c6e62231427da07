/*
 * Registers the two crowbar commands with the command handler, but only when crowbars are enabled
 * in config. It looks up the crowbar service from the plugin's API and passes it, with the plugin
 * logger, to the give command, then hands both command objects to the handler. An
 * IllegalStateException thrown by the lookup or by registration is logged, not propagated.
 */
package cc.elrolio.damascus.bukkit.general.crowbar.registration;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.general.crowbar.command.CrowbarCommand;
import cc.elrolio.damascus.bukkit.general.crowbar.command.CrowbarGiveCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class CrowbarCommandRegistrationHandler implements IRegistrationHandler {

	public static final String LOG_PREFIX = "[CrowbarCommandRegistrationHandler]";

	private final DamascusPlugin instance;
	private final CommandHandler commandHandler;

	@Override
	public void registerObjects() {
		// With crowbars disabled, the crowbar service is never looked up, so its absence cannot
		// cause an error here.
		if (!CrowbarConfig.ENABLED)
			return;

		var damascusAPI = this.instance.getDamascusAPI();
		var logger = this.instance.getLogger();

		try {
			var crowbarHandler = damascusAPI.get(ICrowbarService.class);

			// The explicit Object[] makes Stream.of stream the two commands, not one array, and
			// each is registered separately.
			Stream.of(new Object[]{new CrowbarCommand(), new CrowbarGiveCommand(crowbarHandler, logger)})
					.forEach(this.commandHandler::registerCommand);
		} catch (final IllegalStateException exception) {
			LogUtility.error(
					logger,
					"{} Failed to resolve required crowbar command dependencies: {}",
					LOG_PREFIX,
					exception.getMessage());
		}
	}

}
