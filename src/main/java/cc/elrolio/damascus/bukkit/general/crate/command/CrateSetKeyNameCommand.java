/*
 * Implements the crate setkeyname subcommand, which sets the name of the key item for a cached
 * crate. The crate handler, its cache handler and the crate id are checked in that order. Each
 * failure sends a configured message and stops before any change. On success the wrapper returned
 * by setCrateKeyItemName is written back with addToCache, and the sender is told which crate
 * changed.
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
public class CrateSetKeyNameCommand {

    /**
     * May be null. The check in execute turns that case into a chat message and a logged error.
     */
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetKeyNameCommand]";

    /**
     * Sets the key name of a crate.
     *
     * @param sender the command sender
     * @param crateId the crate id
     * @param keyName the key name
     */
    @SubCommand(
            label = "setkeyname",
            permission = "damascus.crate.setkeyname",
            parent = "crate",
            appendStrings = true
    )
    public void execute(
            final CommandSender sender,
            @Parameter(name = "crate") final String crateId,
            @Parameter(name = "displayName") final String keyName
    ) {

        // crate handler is null
        if (crateHandler == null) {
            // LOG_PREFIX fills the {} placeholder, so the log shows this command as the source.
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
        // Not final, because the setter's result replaces it before caching.
        CrateWrapper crateWrapper = optional.get();

        // keyName is stored as passed; no validation of its text happens here.
        crateWrapper = crateWrapper.setCrateKeyItemName(keyName);
        crateCacheHandler.addToCache(crateWrapper);
        // Only %crate% is replaced, so this reply does not repeat the new key name.
        sender.sendMessage(CC.chat(CrateConfig.CRATE_KEY_NAME_SET
                .replace("%crate%", crateWrapper.getCrateId())
        ));
    }
}
