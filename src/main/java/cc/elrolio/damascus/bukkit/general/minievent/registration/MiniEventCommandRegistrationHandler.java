/*
 * Registers the four mini event command objects with the command handler, but only when the mini
 * event feature is enabled in config. It looks up the IMiniEventHandler from the plugin's
 * DamascusAPI and gives that same handler to every command object. Each object is then passed to
 * CommandHandler.registerCommand in the listed order. An IllegalStateException thrown anywhere in
 * that block stops the remaining registrations and is logged rather than rethrown.
 */
package cc.elrolio.damascus.bukkit.general.minievent.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;
import cc.elrolio.damascus.bukkit.general.minievent.command.MiniEventCommand;
import cc.elrolio.damascus.bukkit.general.minievent.command.MiniEventListCommand;
import cc.elrolio.damascus.bukkit.general.minievent.command.MiniEventStartCommand;
import cc.elrolio.damascus.bukkit.general.minievent.command.MiniEventStopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class MiniEventCommandRegistrationHandler implements IRegistrationHandler {


    /**
     * Filled into the "{}" placeholder of the error message logged below.
     */
    public static final String LOG_PREFIX = "[MiniEventCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With the feature disabled, the method returns before any API lookup, so no commands are
        // registered and no error can be logged.
        if (!MiniEventConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            IMiniEventHandler handler = damascusAPI.get(IMiniEventHandler.class);

            // The explicit <Object> type argument gives the four unrelated command classes one
            // stream element type. That type is what the registerCommand method reference accepts.
            Stream.<Object>of(
                            new MiniEventCommand(handler),
                            new MiniEventStartCommand(handler),
                            new MiniEventStopCommand(handler),
                            new MiniEventListCommand(handler)
                    )
                    .forEach(this.commandHandler::registerCommand);

        } catch (
                IllegalStateException exception) {
            // Reached when handler retrieval fails. The exception is swallowed here, so the caller
            // carries on without these commands.
            LogUtility.error(logger, "{} Error whilst registering mini event commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
