/*
 * Sets a crate reward's preview material to the material of the item the player is holding,
 * leaving the preview's name, lore and amount untouched. Guards run in order (crate handler, cache
 * handler, crate lookup, held item, reward lookup), and each failure sends its configured message
 * and returns. On success the updated reward replaces the old one by name and the crate is handed
 * back to the cache handler.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Lombok generates a constructor taking crateHandler then logger; neither is null-checked there,
 * so execute guards the handler itself.
 */
@AllArgsConstructor
public class CrateSetRewardPreviewTypeCommand {

  private final ICrateHandler crateHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[CrateSetRewardPreviewTypeCommand]";

  @SubCommand(label = "setrewardpreviewtype", permission = "damascus.crate.setrewardpreviewtype", parent = "crate")
  public void execute(Player player, @Parameter(name = "crate") String crateName,
      @Parameter(name = "rewardName") String rewardName) {
    if (this.crateHandler == null) {
      LogUtility.error(this.logger, "{} ICrateHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    ICrateCacheHandler crateCacheHandler = this.crateHandler.getCrateCacheHandler();
    if (crateCacheHandler == null) {
      LogUtility.error(this.logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
    if (!optional.isPresent()) {
      player.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
      return;
    }

    CrateWrapper crateWrapper = optional.get();

    ItemStack item = player.getItemInHand();
    // Null, a count under one or an AIR match all mean an empty hand; since this check precedes
    // the reward lookup, an empty hand is reported even when the reward name is also wrong.
    if (item == null || item.getAmount() < 1 || XMaterial.matchXMaterial(item) == XMaterial.AIR) {
      player.sendMessage(CC.chat(CrateConfig.INVALID_HELD_ITEM));
      return;
    }

    Optional<CrateRewardWrapper> rewardOptional = crateWrapper.getRewardWrapper(rewardName);
    if (!rewardOptional.isPresent()) {
      player.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
      return;
    }

    CrateRewardWrapper crateRewardWrapper = rewardOptional.get();

    // Only the XMaterial enum name is stored, for example STONE for a held stone block; the held
    // item's amount and meta are not read in this command.
    crateRewardWrapper = crateRewardWrapper.setPreviewType(XMaterial.matchXMaterial(item).name());

    // Remove-then-add keyed on the typed reward name puts the updated wrapper in the crate in
    // place of the old one before the crate is re-cached.
    crateWrapper = crateWrapper.removeReward(rewardName).addReward(crateRewardWrapper);

    crateCacheHandler.addToCache(crateWrapper);

    player.sendMessage(CC.chat(CrateConfig.REWARD_PREVIEW_TYPE_SET.replace("%crate%", crateWrapper.getCrateId())
        .replace("%reward%", crateRewardWrapper.getRewardId())));
  }
}
