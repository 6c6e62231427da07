package cc.elrolio.damascus.bukkit.general.airdrop.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.command.AirdropCommand;
import cc.elrolio.damascus.bukkit.general.airdrop.command.AirdropLaunchAtCommand;
import cc.elrolio.damascus.bukkit.general.airdrop.command.AirdropLaunchCommand;
import cc.elrolio.damascus.bukkit.general.airdrop.command.AirdropListCommand;
import cc.elrolio.damascus.bukkit.general.airdrop.command.AirdropTrackCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Handles the registration of airdrop commands.
 *
 */
@RequiredArgsConstructor
public class AirdropCommandRegistrationHandler implements IRegistrationHandler
{
    private final DamascusPlugin instance; //  The Damascus plugin instance.
    private final CommandHandler commandHandler; //  The command handler used to register the commands.
    public static final String LOG_PREFIX = "[AirdropCommandRegistrationHandler]"; //  Logging prefix.

    /**
     * Registers all airdrop commands.
     */
    @Override
    public void registerObjects() //  Start of registerObjects declaration.
    {
        // When airdrops are disabled no command is registered at all, so the commands simply do
        // not exist.
        if (!AirdropConfig.ENABLED) //  Check whether the airdrop module is enabled.
        {
            return; //  Return.
        } //  End of enabled check.

        final Server server = this.instance.getServer(); //  Get the server instance.
        final Logger logger = server.getLogger(); //  Get the server logger.

        try //  Attempt to register the commands.
        {
            final DamascusAPI api = this.instance.getDamascusAPI(); //  Get the Damascus API.
            // This fails with an IllegalStateException when no airdrop handler is bound, which the
            // catch below reports.
            final IAirdropHandler handler = api.get(IAirdropHandler.class); //  Resolve the airdrop handler.

            // All five commands are built before any is registered, so a failure resolving the
            // handler leaves none of them registered.
            Stream.of(new Object[] { //  Register every airdrop command.
                            new AirdropCommand(handler), //  Create the airdrop command.
                            new AirdropLaunchCommand(handler), //  Create the airdrop launch command.
                            new AirdropLaunchAtCommand(handler), //  Create the airdrop launch-at command.
                            new AirdropTrackCommand(handler), //  Create the airdrop track command.
                            new AirdropListCommand(handler)}) //  Create the airdrop list command.
                    .forEach(this.commandHandler::registerCommand); //  Register each command.
        } catch (final IllegalStateException exception) //  Catch a failed module retrieval.
        {
            LogUtility.error(logger, //  Report the failure.
                    "{} Error whilst registering airdrop commands, module retrieval failed", //  Message text.
                    LOG_PREFIX); //  Log prefix.
        } //  End of module retrieval catch.
    } //  End of registerObjects declaration.
} //  End of AirdropCommandRegistrationHandler class declaration.
