/*
 * Registers PortalTrapListener with Bukkit's plugin manager when the portal trap feature is
 * enabled. The claim and team handlers are both looked up from the Damascus API before the
 * listener is built. An IllegalStateException raised during lookup or registration is logged as an
 * error, and the method still returns normally.
 */
package cc.elrolio.damascus.bukkit.general.portaltrap.registration;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PortalTrapConfig;
import cc.elrolio.damascus.bukkit.general.portaltrap.listener.PortalTrapListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;
import lombok.val;

import org.bukkit.event.Listener;

@RequiredArgsConstructor
public class PortalTrapListenerRegistrationHandler implements IRegistrationHandler {

	private final DamascusPlugin instance;

	public static final String LOG_PREFIX = "[PortalTrapListenerRegistrationHandler]";

	@Override
	public void registerObjects() {
		// Unlike the poll handlers, the disabled case is logged. This message goes to the plugin's
		// logger, while errors below go to the server's logger.
		if (!PortalTrapConfig.ENABLED) {
			LogUtility.info(this.instance.getLogger(), "[PortalTrap] disabled via config \u2014 skipping.");
			return;
		}

		val server = this.instance.getServer();
		val logger = server.getLogger();
		val manager = server.getPluginManager();

		try {
			val damascusAPI = this.instance.getDamascusAPI();
			// Both lookups must succeed before the listener is constructed. If either throws,
			// nothing is registered.
			val claimHandler = damascusAPI.get(IClaimHandler.class);
			val teamHandler = damascusAPI.get(ITeamHandler.class);
			// The Listener filter and cast mirror the other registration handlers. Objects that
			// are not listeners are skipped without a message.
			Stream.<Object>of(new PortalTrapListener(claimHandler, teamHandler))
					.filter(Listener.class::isInstance)
					.map(Listener.class::cast)
					.forEach(listener -> manager.registerEvents(listener, this.instance));
		} catch (IllegalStateException exception) {
			LogUtility.error(
					logger,
					"{} Error whilst registering portal trap listeners, module retrieval failed",
					LOG_PREFIX
			);
		}
	}
}
