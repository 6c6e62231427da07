/*
 * Registers the Bukkit listeners for zone selection, KOTH and Citadel with the server's plugin
 * manager. Their handlers and services come from the plugin's DamascusAPI and are passed into the
 * listener constructors. Each listener is then registered against the plugin instance. If a module
 * lookup throws IllegalStateException, no listener from this handler is registered and an error is
 * logged.
 */
package cc.elrolio.damascus.bukkit.general.event.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.citadel.listener.CitadelListener;
import cc.elrolio.damascus.bukkit.general.event.koth.listener.KothListener;
import cc.elrolio.damascus.bukkit.general.event.listener.EventSelectionListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Lombok generates a constructor taking only the plugin instance. The static prefix is excluded.
 */
@RequiredArgsConstructor
public class EventListenerRegistrationHandler implements IRegistrationHandler {

  private final DamascusPlugin instance;
  public static final String LOG_PREFIX = "[EventListenerRegistrationHandler]";

  @Override
  public void registerObjects() {
    final DamascusAPI damascusAPI = instance.getDamascusAPI();
    final Server server = instance.getServer();
    // The server's logger is used here rather than the plugin's, so the failure message below goes
    // through it.
    final Logger logger = server.getLogger();
    final PluginManager pluginManager = instance.getServer().getPluginManager();

    try {
      // Lookups run before any listener is constructed, so a failure reaches the catch block with
      // nothing registered.
      final IEventSelectionHandler eventSelectionHandler = damascusAPI.get(IEventSelectionHandler.class);
      final IKothEventHandler kothEventHandler = damascusAPI.get(IKothEventHandler.class);
      final ICitadelEventHandler citadelEventHandler = damascusAPI.get(ICitadelEventHandler.class);
      final IConquestEventHandler conquestEventHandler = damascusAPI.get(IConquestEventHandler.class);
      final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
      final IStaffModeHandler staffModeHandler = damascusAPI.get(IStaffModeHandler.class);
      final IVanishHandler vanishHandler = damascusAPI.get(IVanishHandler.class);
      final IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);

      // The filter and cast keep only objects that implement Listener, so an entry that did not
      // would be dropped instead of raising ClassCastException. registerEvents binds each listener
      // to this plugin instance.
      Stream.of(
          new EventSelectionListener(eventSelectionHandler),
        new KothListener(teamHandler, claimTeamService, kothEventHandler, staffModeHandler, vanishHandler, server),
        new CitadelListener(teamHandler, claimTeamService, citadelEventHandler, staffModeHandler, vanishHandler, server)
      ).filter(Listener.class::isInstance)
        .map(Listener.class::cast)
        .forEach(listener -> pluginManager.registerEvents(listener, instance));
    } catch (final IllegalStateException exception) {
      // Only IllegalStateException is handled here. Other exceptions propagate to the caller.
      LogUtility.error(logger, "{} Failed to register Event listeners, module retrieval failed.", LOG_PREFIX);
    }
  }

}
