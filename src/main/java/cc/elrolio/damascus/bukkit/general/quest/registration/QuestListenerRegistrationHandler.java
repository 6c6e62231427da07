/*
 * Registers the quest listener and then the vote bridge with Bukkit's plugin manager when quests
 * are enabled. The handler from the plugin's API is cast to the concrete QuestHandler, which the
 * listener is built with.
 */
package cc.elrolio.damascus.bukkit.general.quest.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.general.quest.handler.QuestHandler;
import cc.elrolio.damascus.bukkit.general.quest.listener.QuestListener;
import cc.elrolio.damascus.bukkit.general.voteparty.listener.VotifierBridge;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class QuestListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[QuestListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // Disabled quests skip both the listener and the vote bridge.
        if (!QuestConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager pluginManager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The registered IQuestHandler must be a QuestHandler; a ClassCastException here is
            // not caught by the IllegalStateException handler.
            final QuestHandler questHandler = (QuestHandler) damascusAPI.get(IQuestHandler.class);

            // The filter and cast keep only Listener instances, and QuestListener implements
            // Listener, so it always passes.
            Stream.of(
                            new QuestListener(server, questHandler)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));

            // Reached only after the lookup and listener registration succeed, since an earlier
            // IllegalStateException jumps to the catch.
            VotifierBridge.register(pluginManager, this.instance, logger);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger,
                    "{} Error whilst registering quest listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
