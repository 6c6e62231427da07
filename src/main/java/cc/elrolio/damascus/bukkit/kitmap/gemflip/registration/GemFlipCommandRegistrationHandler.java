/*
 * Registers the gem flip commands with the shared command handler, but only when gem flip is
 * enabled in config. It looks up the gem flip handler in the plugin's API registry and passes that
 * one instance to all four commands, so they act on the same state. An IllegalStateException from
 * the lookup or from registration is logged, not rethrown.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gemflip.handler.IGemFlipHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.command.GemFlipCancelCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.command.GemFlipCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.command.GemFlipCreateCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.command.GemFlipListCommand;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class GemFlipCommandRegistrationHandler implements IRegistrationHandler {

    DamascusPlugin instance;
    CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[GemFlipCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // The flag is read each time this runs; when it is false, no command is created or
        // registered.
        if (!GemFlipConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // The commands take the concrete GemFlipHandler, so the object bound to
            // IGemFlipHandler must be that class; a ClassCastException is not caught below.
            GemFlipHandler handler = (GemFlipHandler) damascusAPI.get(IGemFlipHandler.class);

            // Commands register in the listed order; if one throws IllegalStateException, the ones
            // after it are skipped.
            Stream.of(
                    new GemFlipCommand(handler),
                    new GemFlipCreateCommand(handler),
                    new GemFlipCancelCommand(handler),
                    new GemFlipListCommand(handler)
            )
                    .forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the prefixed message is logged; the caught exception is not passed on.
            LogUtility.error(logger, "{} Error whilst registering gem flip commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
