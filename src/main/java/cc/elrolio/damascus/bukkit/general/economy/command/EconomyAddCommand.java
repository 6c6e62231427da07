/*
 * Handles the economy add subcommand, which credits a target's balance through the economy cache
 * handler. It checks that the handlers exist and that the amount is at least 1, then resolves the
 * target online first and falls back to an offline player who has played before. The shared
 * process step adds the amount, tells an online target who gave it (or the console label), and
 * always confirms to the sender.
 */
package cc.elrolio.damascus.bukkit.general.economy.command;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.bukkit.config.EconomyConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class EconomyAddCommand {
    
    private final IEconomyHandler economyHandler;
    private final Server server;
    private final Logger logger;
    
    /**
     * Returns true after logging and messaging the sender when the economy handler or its cache
     * handler is null; the order of checks prevents calling a getter on a null handler.
     */
    private boolean cannotExecute(CommandSender sender) {
        if (economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED));
            return true;
        } else if (economyHandler.getEconomyCacheHandler() == null) {
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED));
            return true;
        } else return false;
    }
    
    /**
     * Bound as the add (alias give) subcommand under economy and gated by the damascus.economy.add
     * permission.
     */
    @SubCommand(
            label = "add",
            aliases = "give",
            permission = "damascus.economy.add",
            parent = "economy"
    )
    public void executeAdd(
            CommandSender sender,
            @Parameter(name = "target") String playerName,
            @Parameter(name = "amount") Long amount
    ) {
        // Runs before amount validation, so a missing handler is reported even for a bad amount.
        if (cannotExecute(sender)) return;
        final IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        
        // Amount is a boxed Long and may be null; null, 0 and negatives such as -5 are all
        // rejected, so the smallest credit is 1.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(EconomyConfig.INVALID_NUMBER));
        } else {
            // An online target is passed as targetPlayer so it can be notified after the credit.
            final Player player = server.getPlayer(playerName);
            if (player != null) {
                processTargetAdd(sender, player, player.getUniqueId(), player.getName(), amount, economyCacheHandler);
            } else {
                final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
                // A null offline result, or one who has never joined, is treated as not found, so
                // no balance is created for an unknown name.
                if (offlinePlayer == null || !offlinePlayer.hasPlayedBefore()) {
                    sender.sendMessage(CC.chat(EconomyConfig.PLAYER_NOT_FOUND));
                } else {
                    // targetPlayer is null for offline targets, which suppresses the target
                    // message but still credits the UUID.
                    processTargetAdd(sender,
                            null,
                            offlinePlayer.getUniqueId(),
                            offlinePlayer.getName(), amount,
                            economyCacheHandler
                    );
                }
            }
        }
    }
    
    /**
     * Credits first and then sends messages; the sender is confirmed whether or not the target is
     * online.
     */
    private void processTargetAdd(
            CommandSender sender,
            Player targetPlayer,
            UUID targetId,
            String targetName,
            long amount,
            IEconomyCacheHandler economyCacheHandler
    ) {
        // The unboxed amount is formatted once, so 500 becomes "500" for both messages.
        final String textAmount = String.valueOf(amount);
        // The credit happens before any message, so it is applied even if a message fails later.
        economyCacheHandler.addToBalance(targetId, amount);
        if (targetPlayer != null) {
            // A player sender is named by their name; any other sender, such as the console, is
            // shown as CONSOLE_FORMAT.
            targetPlayer.sendMessage(CC.chat(
                    EconomyConfig.MONEY_ADDED_PLAYER
                            .replace("%player%", sender instanceof Player
                                    ? sender.getName()
                                    : EconomyConfig.CONSOLE_FORMAT)
                            .replace("%amount%", textAmount)));
        }
        // Staff confirmation uses the resolved target name, not the raw typed argument.
        sender.sendMessage(CC.chat(
                EconomyConfig.MONEY_ADDED_STAFF
                        .replace("%player%", targetName)
                        .replace("%amount%", textAmount)
        ));
    }
    
    /**
     * Prefix passed into the {} placeholder of this class's error log lines.
     */
    public static final String LOG_PREFIX = "[EconomyAddCommand]";
    
}
