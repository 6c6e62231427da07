/*
 * Registers the bottle command with the command handler when the bottle module is enabled in
 * config, and logs a skip message otherwise.
 */
package cc.elrolio.damascus.bukkit.general.bottlexp.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.general.bottlexp.command.BottleXpCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class BottleXpCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * The plugin instance, used here only for its logger.
     */
    private final DamascusPlugin instance;

    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        if (!BottleXpConfig.ENABLED) {
            LogUtility.info(instance.getLogger(), "[BottleXp] disabled via config \u2014 skipping.");
            return;
        }

        // Stream.of lets more command objects be listed here, and each is passed to
        // registerCommand in order.
        Stream.of(
                new BottleXpCommand()
        ).forEach(commandHandler::registerCommand);
    }

}
