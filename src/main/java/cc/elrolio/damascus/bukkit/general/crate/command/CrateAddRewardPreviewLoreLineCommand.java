/*
 * Handles the crate subcommand "addrewardpreviewloreline": it finds a crate in the cache, then a
 * reward inside it by name, and adds a line to that reward's preview item lore. The updated reward
 * replaces the old one in the crate, and the new crate wrapper is written back to the cache. A
 * null handler, a null cache handler, an unknown crate or an unknown reward each stops the command
 * with its own message before anything is changed.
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

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class CrateAddRewardPreviewLoreLineCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateAddRewardPreviewLoreLineCommand]";

    @SubCommand(label = "addrewardpreviewloreline", permission = "damascus.crate.addrewardpreviewloreline", parent = "crate", appendStrings = true)
    public void execute(CommandSender sender, @Parameter(name = "crate") String crateName, @Parameter(name = "rewardName") String rewardName, @Parameter(name = "line") String line) {
        // The handler arrives through the constructor and may be null, so the command checks it,
        // logs the problem and tells the sender instead of failing.
        if (crateHandler == null) {
            LogUtility.error(this.logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        ICrateCacheHandler crateCacheHandler = this.crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(this.logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        CrateWrapper crateWrapper = optional.get();
        // Rewards are looked up by the name the sender gave; an empty Optional ends the command
        // with REWARD_DOES_NOT_EXIST.
        Optional<CrateRewardWrapper> crateRewardOptional = crateWrapper.getRewardWrapper(rewardName);
        if (!crateRewardOptional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
            return;
        }

        CrateRewardWrapper crateRewardWrapper = crateRewardOptional.get();
        // The returned reward wrapper carries the new lore line, so it is the one passed on to the
        // crate.
        crateRewardWrapper = crateRewardWrapper.addPreviewItemLoreLine(line);
        // Removing by name before adding means the crate holds the updated reward instead of the
        // earlier one with the same name. The resulting crate wrapper is what gets cached.
        crateWrapper = crateWrapper.removeReward(rewardName).addReward(crateRewardWrapper);
        crateCacheHandler.addToCache(crateWrapper);
        // The reply fills %reward% and %crate% with the ids from the updated wrappers, not with
        // the names the sender typed.
        sender.sendMessage(CC.chat(CrateConfig.REWARD_PREVIEW_LORE_LINE_ADDED.replace("%reward%", crateRewardWrapper.getRewardId()).replace("%crate%", crateWrapper.getCrateId())));
    }
}
