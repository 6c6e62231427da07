/*
 * Registers the three mini KOTH commands when the feature is enabled in config. It looks up the
 * mini KOTH, KOTH event, event selection and team handlers from the plugin API. All three commands
 * get the same four handlers, and each is registered with the command handler. A failed lookup is
 * logged instead of being thrown.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command.MiniKothCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command.ScheduleMiniKothCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command.SetMiniKothCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class MiniKothCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[MiniKothCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With the feature off, nothing is looked up or registered.
        if (!MiniKothConfig.ENABLED) return;

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI api = instance.getDamascusAPI();
            // All four lookups finish before any command is built, so if any one of them fails, no
            // command is registered.
            IMiniKothHandler miniKothHandler = api.get(IMiniKothHandler.class);
            IKothEventHandler kothEventHandler = api.get(IKothEventHandler.class);
            IEventSelectionHandler selectionHandler = api.get(IEventSelectionHandler.class);
            ITeamHandler teamHandler = api.get(ITeamHandler.class);

            Stream.of(
                    new MiniKothCommand(miniKothHandler, kothEventHandler, selectionHandler, teamHandler),
                    new SetMiniKothCommand(miniKothHandler, kothEventHandler, selectionHandler, teamHandler),
                    new ScheduleMiniKothCommand(miniKothHandler, kothEventHandler, selectionHandler, teamHandler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // An IllegalStateException from the block, which the message treats as a failed module
            // lookup, is only logged. The plugin keeps running without these commands.
            LogUtility.error(logger,
                    "{} Error whilst registering mini koth commands, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
