/*
 * When the boss module is enabled, fetches the BossHandler from the plugin's DamascusAPI and
 * registers a BossListener bound to it with Bukkit's plugin manager, under this plugin. A lookup
 * failure with IllegalStateException is logged with LOG_PREFIX instead, and no listener is
 * registered.
 */
package cc.elrolio.damascus.bukkit.general.boss.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.boss.handler.IBossHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BossConfig;
import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.general.boss.listener.BossListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class BossListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!BossConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The cast needs the lookup to return the concrete BossHandler, because BossListener
            // takes that type.
            BossHandler handler = (BossHandler) damascusAPI.get(IBossHandler.class);

            // Every element here already is a Listener, so the filter passes each one and the map
            // only widens the stream's type. Registering under this.instance ties the handlers to
            // this plugin.
            Stream.of(
                    new BossListener(handler)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering boss listeners, module retrieval failed", LOG_PREFIX);
        }
    }

    /**
     * Tags this class's log lines.
     */
    public static final String LOG_PREFIX = "[BossListenerRegistrationHandler]";
}
