/*
 * Resolves the team, rank and profile handlers from the API and registers a chat listener built
 * from them with the server's plugin manager, using the plugin as owner. If resolving the handlers
 * or building the listener throws IllegalStateException, nothing is registered and the failure is
 * logged under this class's prefix instead.
 */
package cc.elrolio.damascus.bukkit.general.chat.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.chat.listener.ChatListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class ChatListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Prefix put in front of this handler's log messages so its errors can be told apart in the
     * server log.
     */
    public static final String LOG_PREFIX = "[ChatListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        DamascusAPI api = this.instance.getDamascusAPI();
        Logger logger = this.instance.getLogger();

        PluginManager pluginManager = this.instance.getServer().getPluginManager();

        try {
            // All three handlers are resolved before the listener is built, so one failed lookup
            // means no listener gets registered.
            ITeamHandler teamHandler = api.get(ITeamHandler.class);
            IRankHandler rankHandler = api.get(IRankHandler.class);
            IProfileHandler profileHandler = api.get(IProfileHandler.class);

            // The filter and cast keep only Listener instances, so an object added to Stream.of
            // that is not a listener is skipped rather than causing a cast failure.
            Stream.of(
                            new ChatListener(teamHandler, rankHandler, profileHandler, logger))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // Only the exception message is logged, and the method then returns normally, so the
            // caller carries on.
            LogUtility.error(logger, "{} Failed to resolve required chat listener dependencies: {}",
                    LOG_PREFIX, exception.getMessage());
        }
    }

}
