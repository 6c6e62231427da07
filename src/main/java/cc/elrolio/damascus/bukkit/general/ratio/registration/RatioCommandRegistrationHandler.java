/*
 * Builds the two ratio commands around one profile handler taken from the plugin's API and passes
 * each to the command handler, unless statistics are turned off in config.
 */
package cc.elrolio.damascus.bukkit.general.ratio.registration;

import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StatisticsConfig;
import cc.elrolio.damascus.bukkit.general.ratio.command.RatioCheckCommand;
import cc.elrolio.damascus.bukkit.general.ratio.command.RatioCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

/**
 * Registers the ratio commands.
 *
 * <p>Both ratio commands resolve {@link IProfileHandler} from the API in
 * {@link #registerObjects()}. Skipped entirely when the statistics config
 * disables the feature.</p>
 */
@RequiredArgsConstructor
public class RatioCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // When disabled, one info line is logged and nothing is fetched or registered by this
        // call.
        if (!StatisticsConfig.ENABLED) {
            LogUtility.info(instance.getLogger(), "[Ratio] disabled via config — skipping.");
            return;
        }

        // Both commands share this single IProfileHandler instance, and the lookup only runs after
        // the enabled check has passed.
        final IProfileHandler profile = instance.getDamascusAPI().get(IProfileHandler.class);
        Stream.of(
                new RatioCommand(profile),
                new RatioCheckCommand(profile)
        ).forEach(commandHandler::registerCommand);
    }

}
