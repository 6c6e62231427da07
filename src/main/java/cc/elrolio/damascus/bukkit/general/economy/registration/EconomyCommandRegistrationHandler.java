/*
 * Registers the economy commands with the command handler once the economy handler has been
 * resolved from the plugin's API. All seven command objects are built with the same economy
 * handler, server and logger, except EconomyCommand, which takes no arguments. The commands are
 * then passed one at a time to the command handler in the listed order. If an
 * IllegalStateException is raised, the error is logged and registration stops there.
 */
package cc.elrolio.damascus.bukkit.general.economy.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.economy.command.BalanceCommand;
import cc.elrolio.damascus.bukkit.general.economy.command.EconomyAddCommand;
import cc.elrolio.damascus.bukkit.general.economy.command.EconomyCommand;
import cc.elrolio.damascus.bukkit.general.economy.command.EconomyRemoveCommand;
import cc.elrolio.damascus.bukkit.general.economy.command.EconomyResetCommand;
import cc.elrolio.damascus.bukkit.general.economy.command.EconomySetCommand;
import cc.elrolio.damascus.bukkit.general.economy.command.PayCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class EconomyCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Source of the API, server and logger, all read at the start of each registerObjects call.
     */
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public final static String LOG_PREFIX = "[EconomyCommandRegistrationHandler]";

    @Override
    public void registerObjects() {

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Server server = this.instance.getServer();
        Logger logger = this.instance.getLogger();

        try {

            // Every command shares this single resolved handler, so they all see the same economy
            // state.
            IEconomyHandler economyHandler = damascusAPI.get(IEconomyHandler.class);

            // The explicit Object type argument gives the stream one element type across the
            // unrelated command classes. Elements are registered one by one in this order, so if a
            // later constructor or registration throws, the commands handled before it stay
            // registered.
            Stream.<Object>of(
                    new BalanceCommand(economyHandler, server, logger),
                    new EconomyAddCommand(economyHandler, server, logger),
                    new EconomyCommand(),
                    new EconomyRemoveCommand(economyHandler, server, logger),
                    new EconomyResetCommand(economyHandler, server, logger),
                    new EconomySetCommand(economyHandler, server, logger),
                    new PayCommand(economyHandler, server, logger)
            ).forEach(this.commandHandler::registerCommand);

        } catch (IllegalStateException e) {
            // Failure is only logged, not rethrown, so plugin start-up continues without the
            // economy commands that were not yet registered.
            LogUtility.error(logger, "{} Failed to resolve required team command dependencies: {}",
                    LOG_PREFIX, e.getMessage());
        }

    }

}
