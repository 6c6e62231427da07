/*
 * Registers the three armor class commands with the command handler when the armor class module is
 * enabled in configuration. The handler is fetched from the plugin's DamascusAPI first and passed
 * to every command along with the server, so this must run once that module is available. If the
 * lookup throws IllegalStateException, no command is built or registered and an error is logged
 * instead.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.command.ArmorClassCommand;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.command.ArmorClassGiveShardCommand;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.command.ArmorClassPreviewCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class ArmorClassCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    /**
     * Prepended to log messages through the {} placeholder.
     */
    public final static String LOG_PREFIX = "[ArmorClassCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // A disabled config returns before touching the API, so no lookup or logging happens.
        if (!ArmorClassConfig.ENABLED) {
            return;
        }

        final Server server = instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            final IArmorClassHandler armorClassHandler = damascusAPI.get(IArmorClassHandler.class);

            // Commands are registered one at a time in array order through the method reference.
            Stream.of(new Object[]{new ArmorClassCommand(armorClassHandler, server), new ArmorClassGiveShardCommand(armorClassHandler, server), new ArmorClassPreviewCommand(armorClassHandler, server)}).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering armor class commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
