/*
 * Handles the crate subcommand "addhologramloreline": it looks the crate up in the cache by name
 * and gets a wrapper with the line added to its hologram lore. That wrapper is stored back in the
 * cache and the sender gets a configured reply. A null handler, a null cache handler or an unknown
 * crate each stops the command with its own message, and the first two are also logged.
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

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class CrateAddHologramLoreLineCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateAddHologramLoreLineCommand]";

    @SubCommand(label = "addhologramloreline", permission = "damascus.crate.addhologramloreline", parent = "crate", appendStrings = true)
    public void execute(CommandSender sender, @Parameter(name = "crate") String crateName, @Parameter(name = "line") String loreLine) {
        // The handler arrives through the constructor and may be null, so the command checks it,
        // logs the problem and tells the sender instead of failing.
        if (crateHandler == null) {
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
        // An empty Optional means no cached crate has this name, and the sender gets
        // CRATE_NOT_FOUND.
        Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        CrateWrapper crateWrapper = optional.get();
        // The wrapper returned here is the one passed to addToCache, so the change reaches the
        // cache whether or not the original is changed in place.
        crateWrapper = crateWrapper.addCrateHologramLoreLine(loreLine);
        crateCacheHandler.addToCache(crateWrapper);
        // %crate% is filled with the wrapper's crate id, not with the name the sender typed.
        sender.sendMessage(CC.chat(CrateConfig.CRATE_HOLOGRAM_LINE_ADDED.replace("%crate%", crateWrapper.getCrateId())));
    }
}
