/*
 * Registers the spawner shop command with the command handler, but only when the spawner shop
 * config flag is on. The command is built from the plugin's API instance and the
 * ISpawnerShopHandler module fetched from that API, then passed to registerCommand. An
 * IllegalStateException thrown anywhere in that lookup or registration is logged with LOG_PREFIX
 * and swallowed, so plugin startup goes on without the command.
 */
package cc.elrolio.damascus.bukkit.general.shop.spawner.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.spawnershop.handler.ISpawnerShopHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SpawnerShopConfig;
import cc.elrolio.damascus.bukkit.general.shop.spawner.command.SpawnerShopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class SpawnerShopCommandRegistrationHandler
    implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SpawnerShopCommandRegistrationHandler]";
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // The flag is read on every call, so a disabled shop registers nothing and never looks up
        // the module.
        if (!SpawnerShopConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            ISpawnerShopHandler handler = damascusAPI.get(ISpawnerShopHandler.class);
            // Each command in the stream is handed to registerCommand in listed order; here there
            // is exactly one.
            Stream.of(
                new SpawnerShopCommand(handler, damascusAPI)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught; any other exception still reaches the caller.
            LogUtility.error(logger, "{} Error whilst registering spawner shop commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
