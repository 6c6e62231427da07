/*
 * Registers the battle pass commands with the command handler, but only when the battle pass is
 * enabled in config. Each command is built around the same battle pass module, which is looked up
 * from the plugin's API. If that lookup fails, the error is logged and startup carries on.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassChallengesCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassDisableCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassResetCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassResetDailyCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassSetPremiumCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassSetXpCommand;
import cc.elrolio.damascus.bukkit.general.battlepass.command.BattlePassWipeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class BattlePassCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[BattlePassCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled, nothing is looked up or registered, so none of the
        // commands exist on the server.
        if (!BattlePassConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // All eight commands share this one handler instance, so they act on the same battle
            // pass state.
            final IBattlePassHandler battlePassHandler = damascusAPI.get(IBattlePassHandler.class);

            // Stream.of builds every command before forEach registers any of them, so an exception
            // thrown while constructing one leaves all of them unregistered.
            Stream.of(
                    new BattlePassCommand(battlePassHandler),
                    new BattlePassChallengesCommand(battlePassHandler),
                    new BattlePassDisableCommand(battlePassHandler),
                    new BattlePassResetCommand(battlePassHandler),
                    new BattlePassResetDailyCommand(battlePassHandler),
                    new BattlePassSetPremiumCommand(battlePassHandler),
                    new BattlePassSetXpCommand(battlePassHandler),
                    new BattlePassWipeCommand(battlePassHandler)
            ).forEach(this.commandHandler::registerCommand);

        } catch (final IllegalStateException exception) {
            // Only IllegalStateException is caught here; the error is logged and the method
            // returns normally, so registration of other modules carries on.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering battle pass commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
