/*
 * Sets the preview display name of one crate reward from a command argument, usable by any command
 * sender since no held item is read. It runs the same guard chain as the other reward commands
 * (crate handler, cache handler, crate lookup, reward lookup), each failure sending its configured
 * message and returning, then stores the reward returned by setPreviewItemName back into the crate
 * and passes the crate to the cache handler.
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
public class CrateSetRewardPreviewNameCommand {

  private final ICrateHandler crateHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[CrateSetRewardPreviewNameCommand]";

  @SubCommand(label = "setrewardpreviewname", aliases = "setrewardpreviewitemname",
      permission = "damascus.crate.setrewardpreviewname", parent = "crate", appendStrings = true)
  public void execute(CommandSender sender, @Parameter(name = "crate") String crateName,
      @Parameter(name = "rewardName") String rewardName,
      @Parameter(name = "displayName") String displayName) {
    if (this.crateHandler == null) {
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

    Optional<CrateRewardWrapper> rewardOptional = crateWrapper.getRewardWrapper(rewardName);
    if (!rewardOptional.isPresent()) {
      sender.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
      return;
    }

    CrateRewardWrapper crateRewardWrapper = rewardOptional.get();

    // displayName is stored as received; CC.chat is applied only to reply messages here, not to
    // the stored name.
    crateRewardWrapper = crateRewardWrapper.setPreviewItemName(displayName);

    // The old reward is removed by the name the sender typed and the rebuilt one added; the
    // updated crate only reaches the cache through the addToCache call that follows.
    crateWrapper = crateWrapper.removeReward(rewardName).addReward(crateRewardWrapper);

    crateCacheHandler.addToCache(crateWrapper);

    // This reply fills %crate% and %rewardName%, unlike the %reward% placeholder used by the
    // sibling preview commands, so the configured REWARD_PREVIEW_NAME_SET text must use these two
    // keys.
    sender.sendMessage(CC.chat(CrateConfig.REWARD_PREVIEW_NAME_SET.replace("%crate%", crateWrapper.getCrateId())
        .replace("%rewardName%", crateRewardWrapper.getRewardId())));
  }
}
