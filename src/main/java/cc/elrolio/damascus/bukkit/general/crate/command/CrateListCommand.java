/*
 * Prints every crate in the cache to the sender as a colour-coded table. Each crate gets one row
 * with its id, its hologram name and its number of rewards. The single execute method first gets
 * the crate handler and then its cache handler. If either is null, it logs an error and sends a
 * chat message, then stops. Otherwise it builds the rows between separator lines, colourizes them
 * with CC.chat and sends each line.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class CrateListCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    @SubCommand(
            label = "list",
            permission = "damascus.crate.list",
            parent = "crate"
    )
    public void execute(CommandSender sender) {
        // Both null checks log through LogUtility with this class's prefix and also message the
        // sender, so a failed registration shows up in the console and in chat.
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
        // The same separator string frames the header and closes the table. With an empty cache
        // the sender still gets the header rows and the closing separator.
        String separator = "&8&m--------------------------------";
        List<String> lines = new ArrayList<>(Arrays.asList(
                separator,
                "&bCrate Id &7⎜ &bCrate Display Name &7⎜ &bReward Count",
                separator
        ));
        // The reward count is the size of the reward map, so a crate without rewards shows 0.
        for (CrateWrapper crateWrapper : crateCacheHandler.getAllFromCache()) {
            lines.add(crateWrapper.getCrateId() + " &7⎜ &r"
                    + crateWrapper.getCrateHologramName() + " &7⎜ &b"
                    + crateWrapper.getRewardWrappers().size()
            );
        }
        lines.add(separator);
        CC.chat(lines).forEach(sender::sendMessage);
    }

    public static final String LOG_PREFIX = "[CrateListCommand]";

}
