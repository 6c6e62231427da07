/*
 * Registers the three ability commands with the CommandHandler when abilities are enabled in
 * config. It checks the config flag first, then fetches IAbilityHandler from the plugin's
 * DamascusAPI, since two of the commands need it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.command.AbilityCommand;
import cc.elrolio.damascus.bukkit.general.pvp.ability.command.AbilityGUICommand;
import cc.elrolio.damascus.bukkit.general.pvp.ability.command.AbilityGiveCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AbilityCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[AbilityCommandRegistrationHandler]";

    @Override
    public void registerObjects() {

        Logger logger = instance.getLogger();

        // With abilities disabled nothing is registered; the method logs and returns before
        // touching the API.
        if (!AbilityConfig.ABILITY_ENABLED) {
            LogUtility.info(
                    logger,
                    "{} Abilities disabled via config, skipping commands",
                    LOG_PREFIX
            );
            return;
        }

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();

            IAbilityHandler abilityHandler = damascusAPI.get(IAbilityHandler.class);

            // The array becomes a three-element Stream of Object, registered in order:
            // AbilityCommand, AbilityGUICommand, AbilityGiveCommand.
            Stream.of(new Object[]{
                    new AbilityCommand(),
                    new AbilityGUICommand(abilityHandler, logger),
                    new AbilityGiveCommand(abilityHandler)
            }).forEach(commandHandler::registerCommand);

        } catch (IllegalStateException e) {

            // An IllegalStateException from the lookup or from a registration is logged and not
            // rethrown, so registerObjects returns normally; commands registered before the
            // exception are not undone here.
            LogUtility.error(
                    logger,
                    "{} Failed to register ability commands, module retrieval failed",
                    LOG_PREFIX
            );

        }
    }
}
