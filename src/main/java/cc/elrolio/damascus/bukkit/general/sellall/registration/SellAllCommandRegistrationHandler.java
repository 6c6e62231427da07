/*
 * Registers the sell-all command when the sell-all feature is enabled in config. It fetches the
 * sell handler from the plugin's API and passes it into each command it creates. An
 * IllegalStateException thrown during the lookup or the registration is logged with the class
 * prefix and not rethrown, so the command stays unregistered and startup carries on.
 */
package cc.elrolio.damascus.bukkit.general.sellall.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.sellall.handler.ISellAllHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.bukkit.general.sellall.command.SellAllCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class SellAllCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SellAllCommandRegistrationHandler]";
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // The flag is read when this method runs; if it is off, nothing is looked up or
        // registered.
        if (!SellAllConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            // An IllegalStateException from this lookup is caught below and only logged.
            ISellAllHandler sellAllHandler = damascusAPI.get(ISellAllHandler.class);

            // Each entry is handed to the command handler in turn; further commands added here
            // share the same sell handler.
            Stream.of(
                    new SellAllCommand(sellAllHandler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering sell all commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
