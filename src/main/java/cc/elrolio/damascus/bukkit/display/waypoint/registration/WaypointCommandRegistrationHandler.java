package cc.elrolio.damascus.bukkit.display.waypoint.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointCommand;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointCreateCommand;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointDeleteCommand;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointListCommand;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointRefreshCommand;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointSetColorCommand;
import cc.elrolio.damascus.bukkit.display.waypoint.command.WaypointSetLocationCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Registers all the Damascus waypoint commands with the provided {@link CommandHandler}.
 *
 * <p>Commands are built using dependencies pulled from the {@link DamascusAPI} bindings.</p>
 *
 * <p>All commands are only registered when {@link WaypointsConfig#ENABLED} is {@code true}.</p>
 *
 */
@RequiredArgsConstructor
public class WaypointCommandRegistrationHandler implements IRegistrationHandler {

    /** The {@link DamascusPlugin} instance. */
    private final DamascusPlugin instance;

    /** The {@link CommandHandler} to register commands with. */
    private final CommandHandler commandHandler;

    /** The log prefix for {@link WaypointCommandRegistrationHandler}. */
    public static final String LOG_PREFIX = "[WaypointCommandRegistrationHandler]";

    /**
     * Registers all required commands if the waypoint feature is enabled.
     */
    @Override
    public void registerObjects() {
        // The flag is read on each call, so a later call after the config turns the feature on
        // will register the commands then.
        if (!WaypointsConfig.ENABLED) {
            return;
        }

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        // The server logger is passed to every command here, while the listener handler uses the
        // plugin logger.
        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            // The catch below covers only IllegalStateException; it is taken to be what a missing
            // binding throws, and any other exception from the lookup or a constructor escapes
            // this method.
            IWaypointHandler waypointHandler = damascusAPI.get(IWaypointHandler.class);
            // All seven commands are built before any is registered, so a failed lookup of the
            // waypoint handler leaves none of them registered rather than only some.
            Stream.of(
                    new WaypointCommand(),
                    new WaypointCreateCommand(waypointHandler, server, logger),
                    new WaypointDeleteCommand(waypointHandler, server, logger),
                    new WaypointListCommand(waypointHandler, logger),
                    new WaypointRefreshCommand(waypointHandler, server, logger),
                    new WaypointSetColorCommand(waypointHandler, server, logger),
                    new WaypointSetLocationCommand(waypointHandler, server, logger))
                .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the message is logged, without the stack trace, and registration is then
            // skipped for the whole feature.
            LogUtility.error(logger, "{} Failed to resolve required waypoint command dependencies: {}",
                LOG_PREFIX, exception.getMessage());
        }
    }
}
