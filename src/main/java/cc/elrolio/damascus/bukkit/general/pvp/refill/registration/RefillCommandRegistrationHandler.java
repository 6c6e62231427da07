/*
 * Registers the refill command with the command handler when refill is enabled in config;
 * otherwise it registers nothing.
 */
package cc.elrolio.damascus.bukkit.general.pvp.refill.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RefillConfig;
import cc.elrolio.damascus.bukkit.general.pvp.refill.command.RefillCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class RefillCommandRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerObjects() {
        // The flag is read each time registerObjects runs, so changing it afterwards neither adds
        // nor removes the command.
        if (!RefillConfig.ENABLED) {
            return;
        }

        // The stream holds a single RefillCommand, and each element is passed to registerCommand.
        Stream.of(new RefillCommand()).forEach(this.commandHandler::registerCommand);
    }
}
