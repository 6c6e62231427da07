package cc.elrolio.damascus.bukkit.general.brewer.registration;

import cc.elrolio.damascus.api.brewer.IAutoBrewerHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.general.brewer.command.AutoBrewerCommand;
import cc.elrolio.damascus.bukkit.general.brewer.command.AutoBrewerGiveCommand;
import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

/**
 * Registers the auto brewer root and give commands when the feature is enabled. If the brewer
 * handler cannot be resolved, no command is registered and the error is logged instead.
 */
@RequiredArgsConstructor
public class AutoBrewerCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[AutoBrewerCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With the feature disabled nothing is resolved and no command is registered.
        if (!AutoBrewerConfig.ENABLED) {
            return;
        }

        var logger = this.instance.getLogger();

        try {
            // The commands work on the Bukkit handler itself, not only on the API interface.
            if (!(this.instance.getDamascusAPI().get(IAutoBrewerHandler.class) instanceof AutoBrewerHandler handler)) {
                throw new IllegalStateException("The bound IAutoBrewerHandler is not the Bukkit AutoBrewerHandler");
            }

            // The root command is registered first, as the give subcommand names it as its
            // parent.
            Stream.of(new Object[]{new AutoBrewerCommand(handler), new AutoBrewerGiveCommand(handler)})
                    .forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // Only the message is logged. registerObjects then returns normally, without the
            // commands, and the remaining registrations go on.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required auto brewer command dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage());
        }
    }

}
