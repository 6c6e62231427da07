/*
 * Implements the crate setnbtkey subcommand, which sets the NBT key that a cached crate's key item
 * is tied to. It requires the crate handler, its cache handler and a cached crate for the id,
 * sending a configured message and returning at the first one missing. It then stores the key
 * through setCrateKeyNbtKey, writes the returned wrapper back with addToCache and echoes the crate
 * id and key to the sender.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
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
public class CrateSetNBTKeyCommand {

    /**
     * May be null. execute checks it before use and reports a registration failure in chat.
     */
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetNBTKeyCommand]";

    /**
     * Sets the NBT key of a crate.
     *
     * @param sender the command sender
     * @param crateId the crate id
     * @param key the NBT key
     */
    @SubCommand(
            label = "setnbtkey",
            permission = "damascus.crate.setnbtkey",
            parent = "crate"
    )
    public void execute(
            final CommandSender sender,
            @Parameter(name = "crate") final String crateId,
            @Parameter(name = "nbtKey") final String key
    ) {

        // crate handler is null
        if (crateHandler == null) {
            // LOG_PREFIX fills the {} placeholder to mark this command in the server log.
            LogUtility.error(
                    logger,
                    "{} ICrateHandler is null",
                    LOG_PREFIX
            );
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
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
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateId);

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        // Not final, because the setter's return value replaces it before caching.
        CrateWrapper crateWrapper = optional.get();

        // The key is stored exactly as passed; nothing here checks its format.
        crateWrapper = crateWrapper.setCrateKeyNbtKey(key);
        crateCacheHandler.addToCache(crateWrapper);
        // %key% is filled with the raw argument, so the sender sees the key as it was stored.
        sender.sendMessage(CC.chat(CrateConfig.CRATE_NBT_KEY_SET
                .replace("%crate%", crateWrapper.getCrateId())
                .replace("%key%", key)
        ));
    }
}
