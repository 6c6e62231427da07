/*
 * Registers the redeem creator's six commands with the command handler when the feature is enabled
 * in config. It fetches the IRedeemCreatorHandler bound in the Damascus API and gives that one
 * instance to every command, so they all read and change the same set of codes. The lookup and the
 * registration run inside a try, so an IllegalStateException ends registration with a logged error
 * instead of propagating.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RedeemCreatorConfig;
import cc.elrolio.damascus.bukkit.general.redeemcreator.command.RedeemCommand;
import cc.elrolio.damascus.bukkit.general.redeemcreator.command.RedeemCreatorAddCommandCommand;
import cc.elrolio.damascus.bukkit.general.redeemcreator.command.RedeemCreatorCommand;
import cc.elrolio.damascus.bukkit.general.redeemcreator.command.RedeemCreatorCreateCommand;
import cc.elrolio.damascus.bukkit.general.redeemcreator.command.RedeemCreatorDeleteCommand;
import cc.elrolio.damascus.bukkit.general.redeemcreator.command.RedeemCreatorListCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class RedeemCreatorCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[RedeemCreatorCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When disabled it returns quietly: nothing is registered and nothing is logged.
        if (!RedeemCreatorConfig.ENABLED) return;

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Looked up once and shared, so every command acts on the same in-memory codes.
            IRedeemCreatorHandler handler = damascusAPI.get(IRedeemCreatorHandler.class);

            Stream.of(
                    new RedeemCommand(handler),
                    new RedeemCreatorCommand(handler),
                    new RedeemCreatorCreateCommand(handler),
                    new RedeemCreatorDeleteCommand(handler),
                    new RedeemCreatorAddCommandCommand(handler),
                    new RedeemCreatorListCommand(handler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only IllegalStateException is caught, and any commands registered before it was
            // thrown stay registered because this catch does not remove them.
            LogUtility.error(logger, "{} Error whilst registering redeem creator commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
