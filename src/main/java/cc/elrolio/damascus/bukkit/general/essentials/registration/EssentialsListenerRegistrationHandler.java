/*
 * Registers the essentials module's Bukkit event listeners with the server's plugin manager, under
 * this plugin, when the module's config flag is on. registerObjects resolves the two services that
 * some listeners need and constructs all fifteen listener objects. It keeps only those that
 * implement Listener and registers each one through PluginManager.registerEvents. A service lookup
 * that throws IllegalStateException is logged rather than propagated, and in that case no listener
 * is registered.
 */
package cc.elrolio.damascus.bukkit.general.essentials.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.cobblestone.ICobblestoneHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.general.essentials.cobblestone.listener.CobblestoneListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.AntiGlitchListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.AntiPrimeListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.ArmorFixListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.BedBombingListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.BoatCraftListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.BoatGlitchingFixListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.EnderChestRemovalListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.FastBowListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.FirstJoinListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.GeneralListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.HungerFixListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.PreparationListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.StrengthFixListener;
import cc.elrolio.damascus.bukkit.general.essentials.listener.WeatherFixListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers all essential event listeners when the Essentials module is enabled.
 */
@RequiredArgsConstructor
public class EssentialsListenerRegistrationHandler implements IRegistrationHandler {

	/**
	 * Tag that opens this class's error log line.
	 */
	public static final String LOG_PREFIX = "[EssentialsListenerRegistrationHandler]";

	/**
	 * Provides the API and the server, is passed to two listeners, and is named as the plugin
	 * under which every listener is registered.
	 */
	private final DamascusPlugin instance;

	/**
	 * Registers essential listeners if the module is enabled.
	 */
	@Override
	public void registerObjects() {
		// The flag is checked on each call; when it is false, nothing is resolved or registered.
		if (!EssentialsConfig.ENABLED) {
			return;
		}

		DamascusAPI damascusAPI = this.instance.getDamascusAPI();
		Server server = this.instance.getServer();
		Logger logger = server.getLogger();

		try {
			// Both lookups run before any listener is constructed, so if either one throws
			// IllegalStateException the catch is reached with no listener registered.
			ICobblestoneHandler cobblestoneHandler = damascusAPI.get(ICobblestoneHandler.class);
			IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);

			PluginManager manager = server.getPluginManager();

			// Every listener is constructed before the first registration. The stream's element
			// type is inferred from the mixed listener classes, so the filter drops any object
			// that is not a Listener and the cast narrows the rest to the type registerEvents
			// accepts. Each remaining listener is then registered with this plugin as its owner.
			Stream.of(
							new CobblestoneListener(cobblestoneHandler, logger),
							new FirstJoinListener(),
							new ArmorFixListener(),
							new BoatCraftListener(),
							new BoatGlitchingFixListener(),
							new EnderChestRemovalListener(),
							new WeatherFixListener(),
							new HungerFixListener(claimTeamService),
							new BedBombingListener(),
							new StrengthFixListener(),
							new PreparationListener(this.instance),
							new FastBowListener(),
							new AntiPrimeListener(),
							new AntiGlitchListener(this.instance, server),
							new GeneralListener()
					)
					.filter(Listener.class::isInstance)
					.map(Listener.class::cast)
					.forEach(listener -> manager.registerEvents(listener, this.instance));
		} catch (IllegalStateException exception) {
			// Logs the class prefix and the exception's message instead of rethrowing, so the
			// method still returns normally.
			LogUtility.error(
					logger,
					"{} Failed to resolve required essential listener dependencies: {}",
					LOG_PREFIX,
					exception.getMessage()
			);
		}
	}

}
