/*
 * Registers the four gem commands when gems are enabled, all sharing the IGemHandler bound in the
 * Damascus API. The handler must already be bound, as GemHandler.registerBindings does, before
 * registerObjects runs.
 */
package cc.elrolio.damascus.bukkit.general.gems.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.general.gems.command.GemsCommand;
import cc.elrolio.damascus.bukkit.general.gems.command.GemsGiveCommand;
import cc.elrolio.damascus.bukkit.general.gems.command.GemsSetCommand;
import cc.elrolio.damascus.bukkit.general.gems.command.GemsTakeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class GemCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[GemCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With gems disabled in config nothing is registered and no handler lookup happens.
        if (!GemsConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        // All four commands are constructed before any is registered, so a constructor failure
        // registers none, while a failure inside registerCommand leaves earlier commands
        // registered.
        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IGemHandler handler = damascusAPI.get(IGemHandler.class);

            Stream.of(
                    new GemsCommand(handler),
                    new GemsGiveCommand(handler),
                    new GemsTakeCommand(handler),
                    new GemsSetCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught and logged under LOG_PREFIX; other exceptions
            // from retrieval or registration pass to the caller.
            LogUtility.error(logger, "{} Error whilst registering gems commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
