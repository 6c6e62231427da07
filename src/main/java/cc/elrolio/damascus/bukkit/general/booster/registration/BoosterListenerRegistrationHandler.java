/*
 * Registers the booster quit listener with Bukkit's plugin manager when boosters are enabled. It
 * gets the booster module from the plugin's API and hands it to the listener. A failed module
 * lookup is logged instead of stopping startup.
 */
package cc.elrolio.damascus.bukkit.general.booster.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.general.booster.handler.BoosterHandler;
import cc.elrolio.damascus.bukkit.general.booster.listener.BoosterListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class BoosterListenerRegistrationHandler implements IRegistrationHandler {

  public static final String LOG_PREFIX = "[BoosterListenerRegistrationHandler]";
  private final DamascusPlugin instance;

  @Override
  public void registerObjects() {
    if (!BoosterConfig.ENABLED) {
      return;
    }
    Server server = instance.getServer();
    Logger logger = server.getLogger();
    PluginManager pluginManager = server.getPluginManager();
    try {
      DamascusAPI api = instance.getDamascusAPI();
      // The listener takes the concrete BoosterHandler, so the module registered under
      // IBoosterHandler must be that class for this cast to work.
      BoosterHandler boosterHandler = (BoosterHandler) api.get(IBoosterHandler.class);
      // The isInstance filter and the cast narrow the stream to Listener so it can be passed to
      // registerEvents, with the plugin as the owner of the registration.
      Stream.of(new BoosterListener(boosterHandler))
          .filter(Listener.class::isInstance)
          .map(Listener.class::cast)
          .forEach(listener -> pluginManager.registerEvents(listener, instance));
    } catch (IllegalStateException exception) {
      // Only IllegalStateException from the module lookup is handled here.
      LogUtility.error(logger, "{} Error whilst registering booster listeners, module retrieval failed", LOG_PREFIX);
    }
  }
}
