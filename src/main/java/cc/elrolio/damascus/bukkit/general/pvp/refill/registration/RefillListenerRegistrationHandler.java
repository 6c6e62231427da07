/*
 * Registers the refill sign listener with Bukkit when refill is enabled, giving the listener the
 * plugin's Server so it can create inventories.
 */
package cc.elrolio.damascus.bukkit.general.pvp.refill.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RefillConfig;
import cc.elrolio.damascus.bukkit.general.pvp.refill.listener.RefillListener;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class RefillListenerRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerObjects() {
        // If the flag is off, RefillListener is never constructed, so refill signs are neither
        // rewritten nor opened.
        if (!RefillConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        PluginManager pluginManager = server.getPluginManager();

        // RefillListener implements Listener, so the filter keeps it. Registering with this plugin
        // as owner ties the listener to the plugin's lifecycle in Bukkit.
        Stream.of(new RefillListener(server))
                .filter(Listener.class::isInstance)
                .map(Listener.class::cast)
                .forEach(listener -> pluginManager.registerEvents(listener, this.instance));
    }
}
