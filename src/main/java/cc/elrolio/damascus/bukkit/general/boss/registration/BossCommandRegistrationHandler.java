/*
 * Registers the four boss commands when the boss module is enabled. All of them are built around
 * the one BossHandler fetched from the plugin's DamascusAPI. If that lookup throws
 * IllegalStateException, an error tagged with LOG_PREFIX is logged and no command is registered.
 */
package cc.elrolio.damascus.bukkit.general.boss.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.boss.handler.IBossHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BossConfig;
import cc.elrolio.damascus.bukkit.general.boss.command.BossCommand;
import cc.elrolio.damascus.bukkit.general.boss.command.BossKillCommand;
import cc.elrolio.damascus.bukkit.general.boss.command.BossListCommand;
import cc.elrolio.damascus.bukkit.general.boss.command.BossSpawnCommand;
import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class BossCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // The flag is read at each call, so a disabled module registers nothing and logs nothing.
        if (!BossConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The API is looked up by interface, but the commands need the concrete BossHandler.
            // Only IllegalStateException is caught below.
            BossHandler handler = (BossHandler) damascusAPI.get(IBossHandler.class);

            // Stream.of evaluates its arguments first, so all four commands are constructed before
            // any is registered. If one constructor throws, none are registered.
            Stream.of(
                    new BossCommand(handler),
                    new BossSpawnCommand(handler),
                    new BossKillCommand(handler),
                    new BossListCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // LOG_PREFIX is passed as the argument for the {} marker in the message.
            LogUtility.error(logger, "{} Error whilst registering boss commands, module retrieval failed", LOG_PREFIX);
        }

    }

    /**
     * Tags this class's log lines so they can be told apart from those of
     * BossListenerRegistrationHandler.
     */
    public static final String LOG_PREFIX = "[BossCommandRegistrationHandler]";
}
