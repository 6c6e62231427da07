/*
 * Registers the crowbar event listener with the server's plugin manager when crowbars are enabled.
 * It looks up both the crowbar service and the claim team service from the plugin's API, because
 * the listener is built with both plus the logger. If either lookup or the registration throws
 * IllegalStateException, the error is logged with this class's prefix.
 */
package cc.elrolio.damascus.bukkit.general.crowbar.registration;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.general.crowbar.listener.CrowbarListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;

@RequiredArgsConstructor
public class CrowbarListenerRegistrationHandler implements IRegistrationHandler {

	public static final String LOG_PREFIX = "[CrowbarListenerRegistrationHandler]";

	private final DamascusPlugin instance;

	@Override
	public void registerObjects() {
		if (!CrowbarConfig.ENABLED)
			return;

		var damascusAPI = this.instance.getDamascusAPI();
		var logger = this.instance.getLogger();
		var manager = this.instance.getServer().getPluginManager();

		try {
			var crowbarHandler = damascusAPI.get(ICrowbarService.class);
			var claimTeamService = damascusAPI.get(IClaimTeamService.class);

			// The filter lets only objects that are Listeners reach registerEvents, which needs
			// that type. The plugin instance is passed as the owner of the registered handlers.
			Stream.of(new CrowbarListener(claimTeamService, crowbarHandler, logger))
					.filter(Listener.class::isInstance)
					.map(Listener.class::cast)
					.forEach(listener -> manager.registerEvents(listener, this.instance));
		} catch (final IllegalStateException exception) {
			LogUtility.error(
					logger,
					"{} Failed to resolve required crowbar listener dependencies: {}",
					LOG_PREFIX,
					exception.getMessage());
		}
	}

}
