/*
 * Handles "waypoints setcolor <name> <red> <green> <blue>". It checks that the handlers exist and
 * that each colour component is in range. It then finds the waypoint by name, applies the new
 * colour, and puts the wrapper back into the cache. Each failure sends its own configured message
 * and changes nothing.
 */
package cc.elrolio.damascus.bukkit.display.waypoint.command;

import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class WaypointSetColorCommand {

    private final IWaypointHandler waypointHandler;

    private final Server server;

    private final Logger logger;

    public static final String LOG_PREFIX = "[WaypointSetColorCommand]";

    /**
     * This takes a CommandSender rather than a Player, so the method itself uses only sendMessage
     * and no location.
     */
    @SubCommand(label = "setcolor", permission = "damascus.waypoint.setcolor", parent = "waypoints")
    public void execute(final CommandSender sender, @Parameter(name = "name") final String waypointName,
                        @Parameter(name = "red") final Integer red,
                        @Parameter(name = "green") final Integer green,
                        @Parameter(name = "blue") final Integer blue) {

        if (this.waypointHandler == null) {
            LogUtility.error(this.logger, "{} IWaypointHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final IWaypointCacheHandler waypointCacheHandler = this.waypointHandler.getWaypointCacheHandler();

        if (waypointCacheHandler == null) {
            LogUtility.error(this.logger, "{} IWaypointCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // All three components are checked before the cache lookup. For example, (255, 0, 256)
        // fails on blue and is refused even when the name doesn't exist.
        if (!isColorValueValid(red) || !isColorValueValid(green) || !isColorValueValid(blue)) {
            sender.sendMessage(CC.chat(WaypointsConfig.INVALID_COLOR_VALUE));
            return;
        }

        final Optional<WaypointWrapper> optional = waypointCacheHandler.getFromCache(waypointName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_NOT_FOUND));
            return;
        }

        WaypointWrapper waypointWrapper = optional.get();

        // The wrapper that setColor returns is the one cached and named in the reply, not the
        // wrapper originally looked up.
        waypointWrapper = waypointWrapper.setColor(red, green, blue);

        waypointCacheHandler.addToCache(waypointWrapper);

        sender.sendMessage(CC.chat(WaypointsConfig.WAYPOINT_COLOR_UPDATED.replace("%name%", waypointWrapper.getWaypointId())));

    }

    /**
     * The range 0 to 255 is inclusive at both ends, and null is rejected: 0 and 255 pass, while
     * -1, 256 and null fail.
     */
    private boolean isColorValueValid(final Integer value) {
        return value != null && value <= 255 && value >= 0;
    }
}
