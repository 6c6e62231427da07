/*
 * Removes one line from a crate's hologram lore, chosen by a 1-based index the sender supplies.
 * After the handler null checks and the crate lookup, it rejects crates that have no hologram lore
 * and any index outside 1 to the lore size. It then converts the index to 0-based and asks the
 * crate wrapper for a version without that line. The returned wrapper is stored back in the cache,
 * and its crate id fills the confirmation message.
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

import java.util.Collection;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class CrateRemoveHologramLoreLineCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    @SubCommand(
            label = "removehologramloreline",
            permission = "damascus.crate.removehologramloreline",
            parent = "crate"
    )
    public void execute(CommandSender sender,
                        @Parameter(name = "crate") String crateName,
                        @Parameter(name = "index") Integer index) {
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        CrateWrapper crateWrapper = optional.get();
        Collection<String> lore = crateWrapper.getCrateHologramLore();
        // Testing for empty lore before the range check gives its own message; otherwise the range
        // check would report an allowed range of 1 to 0.
        if (lore.isEmpty()) {
            sender.sendMessage(CC.chat(CrateConfig.NO_LORE_TO_REMOVE));
            return;
        }
        int maxIndex = lore.size();
        int minimumIndex = 1;
        // A null index is rejected along with out-of-range values. With three lore lines only 1, 2
        // and 3 pass. An index of 0 or 4 gets INVALID_INDEX with %min% set to 1 and %max% set to
        // 3.
        if (index == null || index > maxIndex || index < minimumIndex) {
            sender.sendMessage(
                    CC.chat(CrateConfig.INVALID_INDEX
                            .replace("%min%", String.valueOf(minimumIndex))
                            .replace("%max%", String.valueOf(maxIndex))
                    )
            );
            return;
        }
        // Converts the user's 1-based index to the list position: index 2 becomes position 1, the
        // second line.
        int corrected = index - 1;
        // The returned wrapper replaces the local one, and that value is what addToCache stores
        // and the message reads.
        crateWrapper = crateWrapper.removeCrateHologramLoreLine(corrected);
        crateCacheHandler.addToCache(crateWrapper);
        // %line% is filled with the index as the sender typed it, not the 0-based position.
        sender.sendMessage(
                CC.chat(CrateConfig.CRATE_HOLOGRAM_LINE_REMOVED
                        .replace("%line%", String.valueOf(index))
                        .replace("%crate%", crateWrapper.getCrateId())
                )
        );
    }

    public static final String LOG_PREFIX = "[CrateRemoveHologramLoreLineCommand]";

}
