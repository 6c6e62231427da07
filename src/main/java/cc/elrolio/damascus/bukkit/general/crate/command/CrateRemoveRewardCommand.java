/*
 * Removes one command from a command-type reward of a crate, picked by a 1-based index. It checks
 * both handlers, finds the crate and the named reward, and refuses rewards whose type is not
 * COMMAND or whose hasCommand is false. It then reads the command list, treating an absent list as
 * empty, and validates the index against its size. Finally it removes the command from the reward,
 * swaps the updated reward into the crate and stores the crate in the cache before confirming to
 * the sender.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.RewardType;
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
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class CrateRemoveRewardCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    /**
     * Besides label, permission and parent, this annotation sets appendStrings to true, which the
     * other commands shown here leave unset.
     */
    @SubCommand(
            label = "removerewardcommand",
            permission = "damascus.crate.removerewardcommand",
            parent = "crate",
            appendStrings = true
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
        Optional<CrateRewardWrapper> crateRewardOptional = crateWrapper.getRewardWrapper(rewardName);
        if (!crateRewardOptional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
            return;
        }
        CrateRewardWrapper crateRewardWrapper = crateRewardOptional.get();
        // Either a type other than COMMAND or a false hasCommand ends the command here, before the
        // command list is read.
        if (crateRewardWrapper.getRewardType() != RewardType.COMMAND || !crateRewardWrapper.hasCommand()) {
            sender.sendMessage(CC.chat(CrateConfig.NOT_COMMAND_REWARD));
            return;
        }
        Optional<List<String>> commandsOptional = crateRewardWrapper.getCommands();
        // An empty Optional becomes an empty list, so an absent list and an empty one both lead to
        // NO_COMMANDS instead of an index message with a maximum of 0.
        Collection<String> commands = commandsOptional.orElseGet(Collections::emptyList);
        if (commands.isEmpty()) {
            sender.sendMessage(CC.chat(CrateConfig.NO_COMMANDS));
            return;
        }
        int maxIndex = commands.size();
        int minIndex = 1;
        // For example, with three commands index 3 passes and removes position 2, while 0, 4 or no
        // index get INVALID_INDEX showing 1 and 3.
        if (index == null || index < minIndex || index > maxIndex) {
            sender.sendMessage(CC.chat(CrateConfig.INVALID_INDEX
                    .replace("%min%", String.valueOf(minIndex))
                    .replace("%max%", String.valueOf(maxIndex)))
            );
            return;
        }
        int corrected = index - 1;
        // removeCommand receives the 0-based position, and the reward wrapper it returns is the
        // one used from here on.
        crateRewardWrapper = crateRewardWrapper.removeCommand(corrected);
        // The old entry is removed by the typed reward name and the edited reward is added back,
        // the same replacement the preview lore command performs.
        crateWrapper = crateWrapper.removeReward(rewardName).addReward(crateRewardWrapper);
        // Storing the rebuilt crate is the last step before the confirmation; every earlier
        // refusal returns before anything is written to the cache.
        crateCacheHandler.addToCache(crateWrapper);
        sender.sendMessage(
                CC.chat(CrateConfig.REWARD_COMMAND_REMOVED
                        .replace("%crate%", crateWrapper.getCrateId())
                        .replace("%reward%", crateRewardWrapper.getRewardId())
                )
        );
    }

    /**
     * Prefix placed before this class's null-handler log messages.
     */
    public static final String LOG_PREFIX = "[CrateAddRewardCommand]";

}
