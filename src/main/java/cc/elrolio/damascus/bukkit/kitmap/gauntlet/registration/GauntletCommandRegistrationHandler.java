/*
 * Registers the gauntlet commands with the command handler when the gauntlet is enabled in config.
 * It fetches the gauntlet module from the plugin's API and builds every command around that one
 * handler instance, so all of them share its state. They are registered in the order listed. An
 * IllegalStateException raised along the way is logged rather than thrown.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gauntlet.handler.IGauntletHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletAddItemCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletAddSpawnCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletJoinCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletLeaveCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletRefillCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletResetCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletScanCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletSpectateCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.command.GauntletStartCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class GauntletCommandRegistrationHandler implements IRegistrationHandler {

    public final static String LOG_PREFIX = "[GauntletCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // This check comes first, so a disabled gauntlet never reaches the module lookup below.
        if (!GauntletConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final GauntletHandler handler = (GauntletHandler) damascusAPI.get(IGauntletHandler.class);
            // Stream.of takes its arguments already built, so all ten commands are constructed
            // before any of them is registered.
            Stream.of(
                    new GauntletCommand(handler),
                    new GauntletAddItemCommand(handler),
                    new GauntletAddSpawnCommand(handler),
                    new GauntletJoinCommand(handler),
                    new GauntletLeaveCommand(handler),
                    new GauntletRefillCommand(handler),
                    new GauntletResetCommand(handler),
                    new GauntletScanCommand(handler),
                    new GauntletStartCommand(handler),
                    new GauntletSpectateCommand(handler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Any IllegalStateException from the try block lands here, including one from a
            // registerCommand call. In that case the commands registered before it stay
            // registered.
            LogUtility.error(logger, "{} Error whilst registering gauntlet commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
