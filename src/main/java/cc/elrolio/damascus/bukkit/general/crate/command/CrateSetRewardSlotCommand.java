/*
 * Moves a crate reward to a given slot, taking the slot from any command sender as a 1-based
 * number and storing it 0-based. After the two handler checks it validates the slot range before
 * looking up the crate and reward, then replaces the reward in the crate and passes the crate back
 * to the cache handler.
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
public class CrateSetRewardSlotCommand {

  private final ICrateHandler crateHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[CrateSetRewardSlotCommand]";

  @SubCommand(label = "setrewardslot", permission = "damascus.crate.setrewardslot", parent = "crate")
  public void execute(CommandSender sender, @Parameter(name = "crate") String crateName,
      @Parameter(name = "rewardName") String rewardName, @Parameter(name = "slot") Integer slot) {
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

    // Inclusive bounds of the user-facing slot number; they are also substituted into the
    // INVALID_INDEX message, so the reply always shows the range actually enforced.
    int max = 54;
    int min = 1;

    // A null slot, 0 or 55 is rejected here, before the crate lookup, so an out-of-range slot is
    // reported even for an unknown crate name.
    if (slot == null || slot < min || slot > max) {
      sender.sendMessage(CC.chat(CrateConfig.INVALID_INDEX.replace("%min%", String.valueOf(min))
          .replace("%max%", String.valueOf(max))));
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

    CrateRewardWrapper rewardWrapper = rewardOptional.get();

    // slot is entered 1-based, stored 0-based
    int corrected = slot - 1;

    // Example: typed slot 1 is stored as 0 and typed slot 54 as 53.
    rewardWrapper = rewardWrapper.setSlot(corrected);

    // The reward is swapped in by removing the typed name and adding the updated wrapper, then the
    // crate is re-cached.
    crateWrapper = crateWrapper.removeReward(rewardName).addReward(rewardWrapper);

    crateCacheHandler.addToCache(crateWrapper);

    // The reply echoes the slot as typed, 1-based, not the stored 0-based value.
    sender.sendMessage(CC.chat(CrateConfig.REWARD_SLOT_SET.replace("%crate%", crateWrapper.getCrateId())
        .replace("%reward%", rewardWrapper.getRewardId()).replace("%slot%", String.valueOf(slot))));
  }
}
