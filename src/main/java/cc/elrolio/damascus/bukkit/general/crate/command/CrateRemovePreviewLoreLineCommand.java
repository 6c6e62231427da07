/*
 * Removes a line from the preview item lore of one reward inside a crate. After the handler checks
 * and the crate lookup, it finds the reward by name and checks the 1-based index against the size
 * of the preview lore. It then gets a reward wrapper without that line. The crate is rebuilt by
 * removing the reward under the given name and adding the updated one. That crate is stored in the
 * cache before the sender is told which crate and reward changed.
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

import java.util.Collection;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class CrateRemovePreviewLoreLineCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    @SubCommand(
            label = "removerewardpreviewloreline",
            permission = "damascus.crate.removerewardpreviewloreline",
            parent = "crate"
    )
    public void execute(CommandSender sender,
                        @Parameter(name = "crate") String crateName,
                        @Parameter(name = "rewardName") String rewardName,
                        @Parameter(name = "index") Integer index) {
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        CrateWrapper crateWrapper = optional.get();
        // The reward is looked up with the raw name argument, and a missing reward ends with
        // REWARD_DOES_NOT_EXIST before any lore is read.
        Optional<CrateRewardWrapper> crateRewardOptional = crateWrapper.getRewardWrapper(rewardName);
        if (!crateRewardOptional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
            return;
        }
        CrateRewardWrapper crateRewardWrapper = crateRewardOptional.get();
        Collection<String> lore = crateRewardWrapper.getPreviewItemLore();
        // There is no separate empty check here. With empty preview lore maxIndex is 0, so every
        // index fails the range test and the message shows a range of 1 to 0.
        int maxIndex = lore.size();
        int minIndex = 1;
        // For example, with two preview lines only 1 or 2 pass, and index 2 removes position 1.
        if (index == null || index < minIndex || index > maxIndex) {
            sender.sendMessage(CC.chat(CrateConfig.INVALID_INDEX
                    .replace("%min%", String.valueOf(minIndex))
                    .replace("%max%", String.valueOf(maxIndex)))
            );
            return;
        }
        crateRewardWrapper = crateRewardWrapper.removePreviewItemLoreLine(index - 1);
        // Removing by the name argument and then adding the edited reward swaps that entry in the
        // crate. Each call's return value is chained, so the final crate carries both steps.
        crateWrapper = crateWrapper.removeReward(rewardName).addReward(crateRewardWrapper);
        // The rebuilt crate goes back through addToCache, the same call the other edit commands
        // use to store their changes.
        crateCacheHandler.addToCache(crateWrapper);
        // %reward% is filled from the edited reward wrapper's id, not from the name the sender
        // typed.
        sender.sendMessage(
                CC.chat(CrateConfig.REWARD_PREVIEW_LORE_LINE_REMOVED
                        .replace("%crate%", crateWrapper.getCrateId())
                        .replace("%reward%", crateRewardWrapper.getRewardId())
                )
        );
    }

    public static final String LOG_PREFIX = "[CrateRemovePreviewLoreLineCommand]";
}
