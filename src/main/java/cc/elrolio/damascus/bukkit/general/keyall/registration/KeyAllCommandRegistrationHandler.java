/*
 * Registers the seven key-all commands with the command handler, but only when key-all is enabled
 * in config. Every command gets the same IKeyAllHandler, looked up from the plugin's DamascusAPI.
 * An IllegalStateException during the lookup or during registration is logged and not rethrown.
 */
package cc.elrolio.damascus.bukkit.general.keyall.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllCommand;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllCreateCommand;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllDeleteCommand;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllEditCommand;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllGiveCommand;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllListCommand;
import cc.elrolio.damascus.bukkit.general.keyall.command.KeyAllMultipleCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Lombok generates a constructor that takes the plugin and the command handler in field order.
 */
@RequiredArgsConstructor
public class KeyAllCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin    instance;
    private final CommandHandler    commandHandler;

    public static final String          LOG_PREFIX = "[KeyAllCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When disabled, no command objects are built and nothing is logged.
        if (!KeyAllConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Looked up once and shared by every command below, so all of them act on the same
            // handler state.
            IKeyAllHandler keyAllHandler = damascusAPI.get(IKeyAllHandler.class);
            // Commands register in the listed order. If an IllegalStateException is thrown partway
            // through, the commands already registered stay registered and the rest are skipped.
            Stream.of(
                    new KeyAllCommand(keyAllHandler),
                    new KeyAllGiveCommand(keyAllHandler),
                    new KeyAllListCommand(keyAllHandler),
                    new KeyAllMultipleCommand(keyAllHandler),
                    new KeyAllCreateCommand(keyAllHandler),
                    new KeyAllDeleteCommand(keyAllHandler),
                    new KeyAllEditCommand(keyAllHandler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only IllegalStateException is caught here; any other exception type propagates to
            // whoever calls registerObjects.
            LogUtility.error(logger, "{} Error whilst registering key all commands, module retrieval failed",
                    LOG_PREFIX);
        }
    }

}
