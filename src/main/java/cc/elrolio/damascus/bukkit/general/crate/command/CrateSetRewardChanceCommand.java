/*
 * Implements the crate setrewardchance subcommand, which changes the chance of one reward inside a
 * cached crate. After the handler checks, the chance is validated before any lookup. It must be
 * non-null and strictly between 0 and 1. The crate and then the reward are then looked up by id.
 * The updated reward replaces the old one on the crate wrapper, and the wrapper is written back
 * with addToCache. Every rejection sends a configured message and returns with nothing changed.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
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
public class CrateSetRewardChanceCommand {

    /**
     * May be null. It is checked per call so the command reports the failure in chat.
     */
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetRewardChanceCommand]";

    /**
     * Sets the chance of a crate reward.
     *
     * @param sender the command sender
     * @param crateId the crate id
     * @param rewardId the reward id
     * @param rewardChance the reward chance
     */
    @SubCommand(
            label = "setrewardchance",
            permission = "damascus.crate.setrewardchance",
            parent = "crate"
    )
    public void execute(
            final CommandSender sender,
            @Parameter(name = "crate") final String crateId,
            @Parameter(name = "reward") final String rewardId,
            @Parameter(name = "chance") final Double rewardChance
    ) {

        // crate handler is null
        if (crateHandler == null) {
            // LOG_PREFIX fills the {} placeholder, so the log names this command.
            LogUtility.error(
                    logger,
                    "{} ICrateHandler is null",
                    LOG_PREFIX
            );
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // crate cache handler
        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();

        if (crateCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ICrateCacheHandler is null",
                    LOG_PREFIX
            );
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Both bounds are exclusive: 0.25 passes, while 0, 1 and 1.5 are rejected. The check runs
        // before the crate lookup, so a bad chance is reported even when the crate id is also
        // unknown.
        if (rewardChance == null || rewardChance <= 0D || rewardChance >= 1D) {
            sender.sendMessage(CC.chat(CrateConfig.INVALID_CHANCE));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateId);

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        CrateWrapper crateWrapper = optional.get();

        // Rewards are looked up by id on the crate wrapper, not on the cache handler.
        final Optional<CrateRewardWrapper> rewardOptional = crateWrapper.getRewardWrapper(rewardId);

        if (!rewardOptional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
            return;
        }
        // Replaced below by the wrapper that setChance returns.
        CrateRewardWrapper crateRewardWrapper = rewardOptional.get();

        crateRewardWrapper = crateRewardWrapper.setChance(rewardChance);
        // The reward with this id is removed, and then the updated one is added. This swaps in the
        // new chance under the same id on the wrapper that is cached next.
        crateWrapper = crateWrapper.removeReward(rewardId).addReward(crateRewardWrapper);
        crateCacheHandler.addToCache(crateWrapper);
        // %reward% takes the id from the updated reward wrapper, and %crate% takes it from the
        // crate wrapper.
        sender.sendMessage(CC.chat(CrateConfig.REWARD_CHANCE_SET
                .replace("%reward%", crateRewardWrapper.getRewardId())
                .replace("%crate%", crateWrapper.getCrateId())
        ));
    }
}
