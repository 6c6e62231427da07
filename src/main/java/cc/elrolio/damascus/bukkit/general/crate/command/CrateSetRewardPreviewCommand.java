/*
 * Copies the item a player is holding onto a crate reward's preview: material and stack size
 * always, display name and lore only when the item has them. The single execute method runs a
 * fixed chain of guards (crate handler, cache handler, crate lookup, held item, reward lookup),
 * sending a configured message and returning at the first failure. On success it rebuilds the
 * reward from the value each setter returns, swaps it into the crate in place of the old reward,
 * and hands the crate to the cache handler.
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
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Lombok builds a constructor taking crateHandler then logger, in field order; the static prefix
 * is not a parameter, and nothing here rejects nulls, which is why execute checks the handler
 * first.
 */
@AllArgsConstructor
public class CrateSetRewardPreviewCommand {

  private final ICrateHandler crateHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[CrateSetRewardPreviewCommand]";

  @SubCommand(label = "setrewardpreview", permission = "damascus.crate.setrewardpreview", parent = "crate")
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
    // Null, a count below one and an AIR match all count as an empty hand, and this runs before
    // the reward lookup, so an empty hand is reported even when the reward name is also wrong.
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

    ItemMeta meta = item.getItemMeta();
    // Name and lore are only overwritten when present, so holding a plain item keeps whatever
    // preview name and lore the reward already had.
    if (meta != null) {
      if (meta.hasDisplayName()) {
        crateRewardWrapper = crateRewardWrapper.setPreviewItemName(meta.getDisplayName());
      }

      if (meta.hasLore()) {
        crateRewardWrapper = crateRewardWrapper.setPreviewItemLore(meta.getLore());
      }
    }

    // Example: holding 16 diamonds stores preview type DIAMOND and preview amount 16.
    crateRewardWrapper = crateRewardWrapper.setPreviewType(XMaterial.matchXMaterial(item).name())
        .setPreviewAmount(item.getAmount());

    // Removing by the typed name and then adding the rebuilt wrapper leaves the crate holding the
    // updated reward in place of the one looked up.
    crateWrapper = crateWrapper.removeReward(rewardName).addReward(crateRewardWrapper);

    crateCacheHandler.addToCache(crateWrapper);

    player.sendMessage(CC.chat(CrateConfig.REWARD_PREVIEW_SET.replace("%reward%", crateRewardWrapper.getRewardId())
        .replace("%crate%", crateWrapper.getCrateId())));
  }
}
