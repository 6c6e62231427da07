package cc.elrolio.damascus.bukkit.kitmap.kitmastery.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kitmastery.handler.IKitMasteryHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.command.KitMasteryCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Registers the "/kit upgrades" subcommand once the kit mastery and kit modules are available from
 * the API.
 */
@RequiredArgsConstructor
public class KitMasteryCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    /**
     * Receives each kit mastery command built below.
     */
    private final CommandHandler commandHandler;

    /**
     * Starts every log line of this handler.
     */
    public static final String LOG_PREFIX = "[KitMasteryCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When kit mastery is disabled, nothing is registered and the API is never queried.
        if (!KitMasteryConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        // Either lookup may throw IllegalStateException; it is logged and the command is left
        // unregistered instead of aborting plugin start-up.
        try {
            // The API and both modules are fetched inside the try, so any of these lookups failing
            // lands in the catch.
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final IKitMasteryHandler kitMasteryHandler = damascusAPI.get(IKitMasteryHandler.class);
            final IKitHandler kitHandler = damascusAPI.get(IKitHandler.class);

            // Further commands added to this stream are registered the same way, all with the same
            // two handlers.
            Stream.of(new KitMasteryCommand(kitMasteryHandler, kitHandler))
                    .forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // Only the message is logged; the exception and its stack trace are not.
            LogUtility.error(logger, "{} Error whilst registering kit mastery commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
