/*
 * Detaches the block the player is looking at from whichever crate is registered at that location.
 * It finds the target block, looks the crate up in the cache by that block's location, removes
 * just that location from the crate and passes the crate back to the cache handler, so the crate
 * itself is kept while this block stops being one of its locations.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.block.BlockRayTraceUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class CrateUnsetCommand {

  private final ICrateHandler crateHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[CrateUnsetCommand]";

  @SubCommand(label = "unset", permission = "damascus.crate.unset", parent = "crate")
  public void execute(Player player) {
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

    // The target lookup is called with a limit of 5; a null result and an air block both mean
    // nothing usable is targeted.
    Block lookingAt = BlockRayTraceUtil.getTargetBlock(player, 5);
    if (lookingAt == null || XMaterial.matchXMaterial(lookingAt.getType()) == XMaterial.AIR) {
      player.sendMessage(CC.chat(CrateConfig.NOT_LOOKING_AT_BLOCK));
      return;
    }

    Location location = lookingAt.getLocation();

    // The same Location is used for this lookup and for removeLocation below, so the location
    // matched is the one detached.
    Optional<CrateWrapper> optional = crateCacheHandler.getFromLocation(location);
    if (!optional.isPresent()) {
      player.sendMessage(CC.chat(CrateConfig.NOT_A_CRATE));
      return;
    }

    CrateWrapper crateWrapper = optional.get();

    crateWrapper = crateWrapper.removeLocation(location);

    // The crate is passed back to addToCache rather than removed, even if this was its last
    // location.
    crateCacheHandler.addToCache(crateWrapper);

    player.sendMessage(CC.chat(CrateConfig.CRATE_UNSET.replace("%crate%", crateWrapper.getCrateId())));
  }
}
