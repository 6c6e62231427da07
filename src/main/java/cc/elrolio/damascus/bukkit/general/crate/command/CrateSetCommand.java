/*
 * Implements the crate set subcommand, which adds the block a player is looking at to the
 * locations of an existing crate. execute checks, in order, that the crate handler and its cache
 * handler exist, that the crate id is cached, that a non-air block is targeted and that no crate
 * is already cached for that location. Each failing check messages the player and returns before
 * anything changes. On success the updated wrapper goes back through addToCache, and a
 * confirmation naming the crate is sent.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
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
public class CrateSetCommand {

    /**
     * May be null. It is checked on every call rather than at construction, so a missing handler
     * gives the player a chat error instead of an exception.
     */
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetCommand]";

    /**
     * Adds the block the player is looking at as a crate location.
     *
     * @param player the player executing the command
     * @param crateId the crate id
     */
    @SubCommand(label = "set", permission = "damascus.crate.set", parent = "crate")
    public void execute(
            final Player player,
            @Parameter(name = "crate") final String crateId
    ) {

        // crate handler is null
        if (crateHandler == null) {
            // LOG_PREFIX is passed for the {} placeholder, so the log line shows which command met
            // the missing handler.
            LogUtility.error(
                    logger,
                    "{} ICrateHandler is null",
                    LOG_PREFIX
            );
            player.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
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
            player.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateId);

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        // Not final, because it is replaced below by the wrapper that addCrateLocation returns.
        CrateWrapper crateWrapper = optional.get();

        // A reach of 5 is passed to the ray trace. A null result is handled the same way as
        // looking at air.
        final Block block = BlockRayTraceUtil.getTargetBlock(player, 5);

        if (block == null || XMaterial.matchXMaterial(block.getType()) == XMaterial.AIR) {
            player.sendMessage(CC.chat(CrateConfig.NOT_LOOKING_AT_BLOCK));
            return;
        }
        final Location location = block.getLocation();
        // Any crate the cache returns for this location stops the command, including the same
        // crate. Repeating the command on a block already found here adds nothing.
        if (crateCacheHandler.getFromLocation(location).isPresent()) {
            player.sendMessage(CC.chat(CrateConfig.ALREADY_A_CRATE));
            return;
        }

        crateWrapper = crateWrapper.addCrateLocation(block.getLocation());
        // Only the wrapper returned by addCrateLocation is stored. This call is what makes the new
        // location visible to later cache lookups.
        crateCacheHandler.addToCache(crateWrapper);
        player.sendMessage(CC.chat(CrateConfig.CRATE_SET
                .replace("%crate%", crateWrapper.getCrateId())
        ));
    }
}
