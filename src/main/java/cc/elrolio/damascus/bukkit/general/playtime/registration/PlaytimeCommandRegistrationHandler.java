/*
 * Registers the playtime commands with the command handler, but only when PlaytimeConfig.ENABLED
 * is true at the moment registerObjects runs. Both commands are built around one IPlaytimeHandler
 * taken from the plugin's DamascusAPI, so they share that handler instance.
 */
package cc.elrolio.damascus.bukkit.general.playtime.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;
import cc.elrolio.damascus.bukkit.general.playtime.command.PlaytimeCheckCommand;
import cc.elrolio.damascus.bukkit.general.playtime.command.PlaytimeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class PlaytimeCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[PlaytimeCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // The flag is read on each call, so a disabled config leads to no registration and no log
        // entry.
        if (!PlaytimeConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final IPlaytimeHandler handler = damascusAPI.get(IPlaytimeHandler.class);

            // The commands are registered one after the other, in the order listed.
            Stream.of(
                    new PlaytimeCommand(handler),
                    new PlaytimeCheckCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // The catch covers both the handler lookup and the registrations, so an
            // IllegalStateException from either is logged here and does not propagate. Commands
            // registered before the failure stay registered.
            LogUtility.error(logger, "{} Error whilst registering playtime commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
