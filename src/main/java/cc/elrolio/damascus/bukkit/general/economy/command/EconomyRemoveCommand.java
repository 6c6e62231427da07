/*
 * Handles the economy remove subcommand, which debits a target's balance through the economy cache
 * handler. It validates the handlers and an amount of at least 1, resolves the target online first
 * and then as an offline player who has played before, and refuses the debit when the current
 * balance is smaller than the amount. On success it tells an online target who took the money and
 * confirms to the sender; on refusal only the sender is told and no balance changes.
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
public class EconomyRemoveCommand {
    
    private final IEconomyHandler economyHandler;
    private final Server server;
    private final Logger logger;
    
    /**
     * Returns true after logging and messaging the sender when the economy handler or its cache
     * handler is null; the outer check guards the inner getter call.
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
     * Bound as the remove (alias take) subcommand under economy and gated by the
     * damascus.economy.remove permission.
     */
    @SubCommand(
            label = "remove",
            aliases = "take",
            permission = "damascus.economy.remove",
            parent = "economy"
    )
    public void executeRemove(CommandSender sender,
                              @Parameter(name = "target") String playerName,
                              @Parameter(name = "amount") Long amount
    ) {
        // Stops before the cache handler is fetched, so the next line can rely on it being
        // present.
        if (cannotExecute(sender)) return;
        final IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        
        // Null, zero and negative amounts are rejected, so the smallest debit is 1 and a negative
        // value can never act as a credit.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(EconomyConfig.INVALID_NUMBER));
        } else {
            // An online target is passed along so it can be notified of the removal.
            final Player player = server.getPlayer(playerName);
            if (player != null) {
                processEconomyRemove(sender, player, player.getUniqueId(), player.getName(), amount, economyCacheHandler);
            } else {
                final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
                // Offline names that resolve to null or to someone who never joined are reported
                // as not found.
                if (offlinePlayer == null || !offlinePlayer.hasPlayedBefore()) {
                    sender.sendMessage(CC.chat(EconomyConfig.PLAYER_NOT_FOUND));
                } else {
                    // Passing null for targetPlayer skips the target message but still debits the
                    // offline UUID.
                    processEconomyRemove(sender,
                            null,
                            offlinePlayer.getUniqueId(),
                            offlinePlayer.getName(),
                            amount,
                            economyCacheHandler
                    );
                }
            }
        }
    }
    
    /**
     * Reads the balance, compares it with the amount, and only then subtracts and sends messages.
     */
    private void processEconomyRemove(
            CommandSender sender,
            Player targetPlayer,
            UUID targetId,
            String targetName,
            long amount,
            IEconomyCacheHandler economyCacheHandler
    ) {
        // The balance is read once and used only for the comparison below.
        final long balance = economyCacheHandler.getBalance(targetId);
        // For a balance of 40, removing 50 is refused; removing exactly 40 passes, since equality
        // is allowed, and leaves 0.
        if (balance < amount) {
            sender.sendMessage(CC.chat(EconomyConfig.PLAYER_DOES_NOT_HAVE_ENOUGH_MONEY));
        } else {
            // Runs only after the check above, so the balance is not taken below zero by this
            // command.
            economyCacheHandler.subtractFromBalance(targetId, amount);
            final String amountText = String.valueOf(amount);
            // Only an online target is told; a player sender is named, any other sender shows as
            // CONSOLE_FORMAT.
            if (targetPlayer != null) {
                targetPlayer.sendMessage(CC.chat(
                        EconomyConfig.MONEY_REMOVED_PLAYER
                                .replace("%player%", sender instanceof Player
                                        ? sender.getName()
                                        : EconomyConfig.CONSOLE_FORMAT)
                                .replace("%amount%", amountText)));
            }
            // The sender is always confirmed on success, using the resolved target name.
            sender.sendMessage(CC.chat(
                    EconomyConfig.MONEY_REMOVED_STAFF
                            .replace("%player%", targetName)
                            .replace("%amount%", amountText)
            ));
        }
    }
    
    /**
     * Prefix passed into the {} placeholder of this class's error log lines.
     */
    public static final String LOG_PREFIX = "[EconomyRemoveCommand]";
    
}
