/*
 * Shows the rewards of one named crate as a table of reward id, reward type and chance. It runs
 * the same null checks on the crate handler and its cache handler as the other crate subcommands.
 * It then looks the crate up by the given name and stops with the crate-not-found message when the
 * cache returns nothing. One row is built for each value in the crate's reward map, and all lines
 * are colourized and sent one by one.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class CrateListRewardsCommand {
    private final ICrateHandler crateHandler;
    private final Logger logger;

    @SubCommand(
            label = "listrewards",
            permission = "damascus.crate.listrewards",
            parent = "crate"
    )
    public void execute(CommandSender sender,
                        @Parameter(name = "crate") String crateName) {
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
        // The name typed by the sender goes to the cache lookup as it is, with no trimming or case
        // change here.
        Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        CrateWrapper crateWrapper = optional.get();
        // Rows follow the iteration order of the reward map's values view, so the table order
        // depends on the map the wrapper returns.
        Collection<CrateRewardWrapper> crateRewardWrappers = crateWrapper.getRewardWrappers().values();
        String separator = "&8&m--------------------------------";
        List<String> lines = new ArrayList<>(Arrays.asList(
                separator,
                "&bReward Id &7⎜ &bType &7⎜ &bChance",
                separator
        ));
        for (CrateRewardWrapper crateRewardWrapper : crateRewardWrappers) {
            // The reward type's enum name has its underscores turned into spaces before
            // WordUtils.capitalizeFully runs, so a constant such as FOO_BAR prints as Foo Bar. The
            // separator and the formatted chance are appended inside the same call.
            lines.add(("&b"
                    + crateRewardWrapper.getRewardId()
                    + " &7⎜ &b"
                    + WordUtils.capitalizeFully(
                    crateRewardWrapper.getRewardType().name().replace("_", " ")
                            + " &7⎜ &b"
                            + DECIMAL_FORMAT.format(crateRewardWrapper.getChance())
            )));
        }
        lines.add(separator);
        CC.chat(lines).forEach(sender::sendMessage);
    }

    public static final String LOG_PREFIX = "[CrateListRewardsCommand]";
    /**
     * Formats the chance with at least one integer digit and up to eight decimals, dropping
     * trailing zeros. For example, 0.25 prints as 0.25 and 5.0 prints as 5. Under DecimalFormat's
     * default half-even rounding, 0.123456789 prints as 0.12345679.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.########");

}
