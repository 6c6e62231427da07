/*
 * Builds the glowstone mountain commands and registers each one with the shared CommandHandler.
 * The mountain handler is looked up once from the plugin's DamascusAPI and passed, with the server
 * logger, to the three commands that act on the mountain; the root command takes no dependencies.
 * The lookup happens before any command is constructed, so if it fails, none of the commands are
 * registered.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.glowstone.command.GlowstoneMountainClearCommand;
import cc.elrolio.damascus.bukkit.general.glowstone.command.GlowstoneMountainCommand;
import cc.elrolio.damascus.bukkit.general.glowstone.command.GlowstoneMountainResetCommand;
import cc.elrolio.damascus.bukkit.general.glowstone.command.GlowstoneMountainSetAreaCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class GlowstoneMountainCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[GlowstoneMountainCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            IGlowstoneMountainHandler glowstoneMountainHandler = damascusAPI.get(IGlowstoneMountainHandler.class);

            // Commands are registered in stream order, with the root command first and the three
            // handler-backed commands after it.
            Stream.of(
                    new GlowstoneMountainCommand(),
                    new GlowstoneMountainClearCommand(glowstoneMountainHandler, logger),
                    new GlowstoneMountainResetCommand(glowstoneMountainHandler, server, logger),
                    new GlowstoneMountainSetAreaCommand(glowstoneMountainHandler, logger)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // An IllegalStateException thrown anywhere in the try block is logged with LOG_PREFIX
            // and swallowed, so plugin startup continues without these commands instead of
            // failing.
            LogUtility.error(logger, "{} Error whilst registering glowstone mountains commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
