/*
 * Registers the bounty event listener with the server's plugin manager, but only when bounties are
 * enabled in the config. It fetches the bounty and rank handlers from the plugin's DamascusAPI and
 * builds one BountyListener from them, the server and the server logger. It then registers that
 * listener under the owning plugin. An IllegalStateException raised anywhere in that sequence is
 * logged with LOG_PREFIX, and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.kitmap.bounty.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.bukkit.kitmap.bounty.listener.BountyListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class BountyListenerRegistrationHandler implements IRegistrationHandler {

	public static final String LOG_PREFIX = "[BountyListenerRegistrationHandler]";

	private final DamascusPlugin instance;

	@Override
	public void registerObjects() {
		// When the config disables bounties, nothing is resolved or registered.
		if (!BountyConfig.ENABLED) {
			return;
		}
		DamascusAPI damascusAPI = this.instance.getDamascusAPI();
		Server server = this.instance.getServer();
		Logger logger = server.getLogger();
		try {
			// These lookups sit inside the try, so a resolution failure reaches the catch below
			// instead of aborting plugin startup.
			IBountyHandler bountyHandler = damascusAPI.get(IBountyHandler.class);
			IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);
			PluginManager manager = server.getPluginManager();
			// The filter and cast keep only stream elements that are Listeners before they are
			// handed to registerEvents.
			Stream.of(new BountyListener(bountyHandler, rankHandler, server, logger))
				.filter(Listener.class::isInstance)
				.map(Listener.class::cast)
				.forEach(listener -> manager.registerEvents(listener, this.instance));
		}
		catch (IllegalStateException exception) {
			LogUtility.error(logger, "{} Failed to resolve required bounty listener dependencies: {}", LOG_PREFIX, exception.getMessage());
		}
	}
}
