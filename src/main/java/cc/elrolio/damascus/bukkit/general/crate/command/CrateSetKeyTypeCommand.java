/*
 * Implements the crate setkeytype subcommand, which makes the material of the item a player is
 * holding the key type of a cached crate. After the handler, cache handler and crate id checks, it
 * reads the held item and rejects a null item or one that XMaterial resolves to AIR. The XMaterial
 * enum name is then stored on the wrapper, and the returned wrapper is cached with addToCache.
 * Each rejected case sends a configured message and leaves the cache unchanged.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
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

@AllArgsConstructor
public class CrateSetKeyTypeCommand {

    /**
     * May be null. It is checked per call, so the command reports the problem instead of failing
     * with an exception.
     */
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetKeyTypeCommand]";

    /**
     * Sets the key type of a crate.
     *
     * @param player the player executing the command
     * @param crateId the crate id
     */
    @SubCommand(label = "setkeytype", permission = "damascus.crate.setkeytype", parent = "crate")
    public void execute(
            final Player player,
            @Parameter(name = "crate") final String crateId
    ) {

        // crate handler is null
        if (crateHandler == null) {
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
        // Replaced below by the wrapper that setCrateKeyType returns.
        CrateWrapper crateWrapper = optional.get();

        // Only a Player has a held item, which is why this command takes Player rather than
        // CommandSender.
        final ItemStack itemStack = player.getItemInHand();

        if (itemStack == null) {
            player.sendMessage(CC.chat(CrateConfig.INVALID_HELD_ITEM));
            return;
        }

        // Material matching goes through XMaterial, so the stored key type is an XMaterial enum
        // name rather than a raw Bukkit material.
        final XMaterial xMaterial = XMaterial.matchXMaterial(itemStack);

        // An empty hand resolves to AIR and is rejected with the same message as a null item.
        if (xMaterial == XMaterial.AIR) {
            player.sendMessage(CC.chat(CrateConfig.INVALID_HELD_ITEM));
            return;
        }

        // The enum constant name is stored; holding a diamond, for example, stores "DIAMOND".
        crateWrapper = crateWrapper.setCrateKeyType(xMaterial.name());
        crateCacheHandler.addToCache(crateWrapper);
        player.sendMessage(CC.chat(CrateConfig.CRATE_KEY_TYPE_SET
                .replace("%crate%", crateWrapper.getCrateId())
        ));
    }
}
