/*
 * Registers the quest command and the quest reset command with the command handler when quests are
 * enabled in QuestConfig. Both commands share the IQuestHandler fetched from the plugin's API, so
 * this must run once that handler can be retrieved.
 */
package cc.elrolio.damascus.bukkit.general.quest.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.general.quest.command.QuestCommand;
import cc.elrolio.damascus.bukkit.general.quest.command.QuestResetCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class QuestCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[QuestCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With quests disabled, nothing is fetched or registered, so neither command exists.
        if (!QuestConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final IQuestHandler questHandler = damascusAPI.get(IQuestHandler.class);

            Stream.of(
                            new QuestCommand(questHandler),
                            new QuestResetCommand(questHandler)
                    )
                    .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // An IllegalStateException from fetching the API, fetching the handler or registering
            // is logged here rather than thrown out of registerObjects. If it is thrown while the
            // second command registers, the first command stays registered.
            LogUtility.error(logger,
                    "{} Error whilst registering quest commands, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
