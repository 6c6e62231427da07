/*
 * Handles the crate deletereward subcommand, which can also be run as delreward. It checks the
 * handlers, finds the crate in the cache, confirms the reward exists, removes it and puts the
 * resulting wrapper back in the cache. Only the cache is updated here; the crate handler is used
 * just to reach the cache handler.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class CrateDeleteRewardCommand {

    private final ICrateHandler crateHandler;
    private final Logger logger;

    public final static String LOG_PREFIX = "[CrateDeleteRewardCommand]";

    @SubCommand(label = "deletereward", aliases = "delreward", permission = "damascus.crate.deletereward", parent = "crate")
    public void execute(
            CommandSender sender,
            @Parameter(name = "crate") String crateName,
            @Parameter(name = "reward") String rewardName
    ) {
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }

        CrateWrapper crateWrapper = optional.get();
        // A reward name that is not on the crate gets its own message instead of a silent no-op
        // removal.
        if (!crateWrapper.hasReward(rewardName)) {
            sender.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
            return;
        }

        // removeReward returns a wrapper. The returned one is cached and supplies the crate id for
        // %crate%, while %reward% keeps the name as typed.
        crateWrapper = crateWrapper.removeReward(rewardName);
        crateCacheHandler.addToCache(crateWrapper);

        sender.sendMessage(CC.chat(CrateConfig.REWARD_DELETED
                .replace("%reward%", rewardName)
                .replace("%crate%", crateWrapper.getCrateId()))
        );
    }

}
