/*
 * Registers AbilityListener with the server's PluginManager, with this plugin as its owner, so
 * ability cooldowns are enforced.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.ability.listener.AbilityListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class AbilityListenerRegistrationListener implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[AbilityListenerRegistrationListener]";

    @Override
    public void registerObjects() {

        Logger logger = instance.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();

            Server server = instance.getServer();

            PluginManager manager = server.getPluginManager();

            // The lookup runs before registration, so when it throws IllegalStateException the
            // listener is never registered.
            IAbilityHandler abilityHandler = damascusAPI.get(IAbilityHandler.class);

            // Each element is filtered and cast to Listener before registration, so an object
            // added here that is not a Listener is skipped rather than failing.
            Stream.of(

                    new AbilityListener()

            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));


        } catch (IllegalStateException e) {

            // The failure is only logged, and registerObjects returns normally.
            LogUtility.error(
                    logger,
                    "{} Failed to register ability listeners, module retrieval failed",
                    LOG_PREFIX
            );

        }
    }
}
