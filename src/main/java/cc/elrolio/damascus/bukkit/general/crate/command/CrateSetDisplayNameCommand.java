/*
 * Implements the crate setdisplayname subcommand, which changes the hologram name of a cached
 * crate. It first requires the crate handler, its cache handler and a cached crate for the given
 * id. It then sets the name on the wrapper, stores the returned wrapper with addToCache and echoes
 * the crate id and the new name to the sender. A failed lookup sends a configured message and
 * returns without touching the cache.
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
public class CrateSetDisplayNameCommand {

    /**
     * May be null. execute checks it on each call and reports a registration failure instead of
     * throwing.
     */
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetDisplayNameCommand]";

    /**
     * Sets the display name of a crate.
     *
     * @param sender the command sender
     * @param crateId the crate id
     * @param displayName the display name
     */
    @SubCommand(
            label = "setdisplayname",
            permission = "damascus.crate.setdisplayname",
            parent = "crate",
            appendStrings = true
    )
    public void execute(
            final CommandSender sender,
            @Parameter(name = "crate") final String crateId,
            @Parameter(name = "displayName") final String displayName
    ) {

        // crate handler is null
        if (crateHandler == null) {
            // LOG_PREFIX fills the {} placeholder, which ties the error to this command in the
            // server log.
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
        // Reassigned below, because the setter's return value is the wrapper that gets cached.
        CrateWrapper crateWrapper = optional.get();

        // The name is stored exactly as given; nothing here checks its length or content.
        crateWrapper = crateWrapper.setCrateHologramName(displayName);
        crateCacheHandler.addToCache(crateWrapper);
        // The reply takes the id from the wrapper and the display name exactly as the sender
        // passed it.
        sender.sendMessage(CC.chat(CrateConfig.CRATE_DISPLAY_NAME_SET
                .replace("%crate%", crateWrapper.getCrateId())
                .replace("%displayName%", displayName)
        ));
    }
}
