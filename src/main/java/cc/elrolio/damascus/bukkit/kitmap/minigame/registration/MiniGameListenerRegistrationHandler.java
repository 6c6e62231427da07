/*
 * Registers the minigame event listener with the plugin manager under this plugin, but only when
 * minigames are enabled in config. It resolves the game handler from the API and casts it to
 * GameHandler, the concrete type GameListener takes. An IllegalStateException during this work is
 * logged instead of thrown.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.listener.GameListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class MiniGameListenerRegistrationHandler implements IRegistrationHandler {

  private final DamascusPlugin instance;

  public static final String LOG_PREFIX = "[MiniGameListenerRegistrationHandler]";

  @Override
  public void registerObjects() {
    if (!MiniGameConfig.ENABLED) {
      return;
    }

    final Server server = this.instance.getServer();
    final Logger logger = server.getLogger();
    final PluginManager manager = server.getPluginManager();

    try {
      final DamascusAPI damascusAPI = this.instance.getDamascusAPI();

      // The cast requires the registered implementation to be GameHandler. A ClassCastException is
      // not covered by the catch below.
      final GameHandler gameHandler = (GameHandler) damascusAPI.get(IGameHandler.class);

      // The filter drops any entry that is not a Listener, and the cast then narrows the type so
      // registerEvents accepts it.
      Stream.of(
        new GameListener(gameHandler)
      ).filter(Listener.class::isInstance)
        .map(Listener.class::cast)
        .forEach(listener -> manager.registerEvents(listener, this.instance));
    } catch (final IllegalStateException ex) {
      LogUtility.error(logger, "{} Error whilst registering mini game listeners, module retrieval failed", LOG_PREFIX);
    }
  }
}
