/*
 * Registers the timer, PvP and custom timer commands with the CommandHandler. registerObjects
 * looks up ITimerHandler and ICustomTimerHandler from the plugin's DamascusAPI, then builds each
 * command with the dependencies it takes. Each command is passed to registerCommand in the listed
 * order. An IllegalStateException is logged rather than rethrown, and a failed lookup leaves no
 * command registered, since both lookups run before any command is built.
 */
package cc.elrolio.damascus.bukkit.general.timer.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.timer.command.TimerCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.TimerListCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.TimerRemoveCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.TimerSetCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.TimerSetDisplayNameCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.TimerSetDurationCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.pvp.PVPCommand;
import cc.elrolio.damascus.bukkit.general.timer.command.pvp.PVPEnableCommand;
import cc.elrolio.damascus.bukkit.general.timer.custom.command.CustomTimerCommand;
import cc.elrolio.damascus.bukkit.general.timer.custom.command.CustomTimerCreateCommand;
import cc.elrolio.damascus.bukkit.general.timer.custom.command.CustomTimerDeleteCommand;
import cc.elrolio.damascus.bukkit.general.timer.custom.command.CustomTimerListCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

/**
 * Lombok builds the constructor from the two final fields: plugin first, CommandHandler second.
 */
@RequiredArgsConstructor
public class TimerCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[TimerCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Logger logger = instance.getLogger();

        try {
            // Both services are resolved once and shared by every command that takes them.
            final ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            final ICustomTimerHandler customTimerHandler = damascusAPI.get(ICustomTimerHandler.class);

            // Three commands are built without arguments. The rest take the timer handler or the
            // custom timer handler, some together with the plugin or its logger.
            Stream.of(
                    new TimerCommand(),
                    new TimerSetCommand(instance, timerHandler),
                    new TimerRemoveCommand(instance, timerHandler),
                    new TimerListCommand(timerHandler, logger),
                    new TimerSetDisplayNameCommand(timerHandler, logger),
                    new TimerSetDurationCommand(timerHandler, logger),
                    new PVPCommand(),
                    new PVPEnableCommand(timerHandler, logger),
                    new CustomTimerCommand(),
                    new CustomTimerCreateCommand(customTimerHandler, logger),
                    new CustomTimerDeleteCommand(customTimerHandler, logger),
                    new CustomTimerListCommand(customTimerHandler, logger)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException ex) {
            // Only the exception message is logged, not the stack trace.
            LogUtility.error(logger, "{} Failed to resolve required timer command dependencies: {}", LOG_PREFIX, ex.getMessage());
        }
    }

}
