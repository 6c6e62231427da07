/*
 * Handles the crate delete subcommand. After the handler checks it looks the crate up in the
 * cache. It then removes the crate from the database through the crate handler and from the cache
 * through the cache handler, and reports the deletion. An unknown name ends the command with a
 * not-found message, and neither store is touched.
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
public class CrateDeleteCommand {

    private final ICrateHandler crateHandler;
    private final Logger logger;

    public final static String LOG_PREFIX = "[CrateDeleteCommand]";

    @SubCommand(label = "delete", permission = "damascus.crate.delete", parent = "crate")
    public void execute(
            CommandSender sender,
            @Parameter(name = "crate") String crateName
    ) {
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }

        final CrateWrapper crateWrapper = optional.get();
        // Both removals and the message use the id stored on the wrapper, not the typed argument,
        // so all three refer to the same record.
        final String storedName = crateWrapper.getCrateId();

        // The database removal runs before the cache removal, and both use storedName.
        crateHandler.removeFromDatabase(storedName);
        crateCacheHandler.removeFromCache(storedName);
        sender.sendMessage(CC.chat(CrateConfig.CRATE_DELETED.replace("%crate%", storedName)));
    }

}
