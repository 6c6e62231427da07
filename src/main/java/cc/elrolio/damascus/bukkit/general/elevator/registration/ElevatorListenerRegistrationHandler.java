/*
 * Registers the elevator event listener with the server's plugin manager when the elevator config
 * flag is on, as one of the plugin's registration handlers.
 */
package cc.elrolio.damascus.bukkit.general.elevator.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ElevatorConfig;
import cc.elrolio.damascus.bukkit.general.elevator.listener.ElevatorListener;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class ElevatorListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // Returning here before the plugin manager is fetched means no elevator listener is
        // registered at all while ENABLED is false.
        if (!ElevatorConfig.ENABLED) {
            return;
        }
        PluginManager manager = instance.getServer().getPluginManager();

        // The filter and cast keep only objects that implement Listener, so any other object added
        // to this stream is dropped rather than causing a cast failure.
        List<Listener> list = Stream.of(
                new ElevatorListener()
        ).filter(Listener.class::isInstance)
                .map(Listener.class::cast)
                .collect(Collectors.toList());

        // Each listener is registered against the plugin instance.
        list.forEach(listener -> manager.registerEvents(listener, instance));
    }
}
