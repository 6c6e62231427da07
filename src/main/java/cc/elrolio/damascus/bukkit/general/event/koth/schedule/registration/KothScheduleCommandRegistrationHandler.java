/*
 * Registers the four KOTH schedule commands (view, enable, disable, regenerate) with the command
 * handler, each given the same schedule handler fetched from the plugin's API. Nothing is
 * registered when the schedule feature is switched off in config. An IllegalStateException while
 * fetching the handler or registering is caught and logged with this class's prefix instead of
 * propagating out of registerObjects.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.command.KothScheduleCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.command.KothScheduleDisableCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.command.KothScheduleEnableCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.command.KothScheduleRegenerateCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class KothScheduleCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    /**
     * Prepended to this handler's log lines so their source is identifiable in the server log.
     */
    public static final String LOG_PREFIX = "[KothScheduleCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Config gate: with the feature disabled no schedule command exists at all, so none of the
        // command classes are constructed.
        if (!KothScheduleConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Per the log message below, a failed retrieval here surfaces as
            // IllegalStateException; in that case no command is constructed or registered.
            IKothScheduleHandler scheduleHandler = damascusAPI.get(IKothScheduleHandler.class);

            // All four commands are built before any is registered, then registered in this order;
            // an IllegalStateException from a later registration leaves the earlier ones
            // registered.
            Stream.of(
                    new KothScheduleCommand(scheduleHandler),
                    new KothScheduleEnableCommand(scheduleHandler),
                    new KothScheduleDisableCommand(scheduleHandler),
                    new KothScheduleRegenerateCommand(scheduleHandler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException error) {
            // Only the message is logged; the exception's stack trace is not passed to the logger.
            LogUtility.error(logger, "{} Error whilst registering koth schedule commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
