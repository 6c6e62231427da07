/*
 * Handles the economy reset subcommand, which sets a target's balance back to the configured
 * starting balance. After the shared handler check it resolves the target online first, then as an
 * offline player who has played before. The reset sends the sender a confirmation first and then,
 * only for an online target, a notice naming who reset them. Unlike add and remove, it takes no
 * amount, so there is no number to check.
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
public class EconomyResetCommand {
    
    private final IEconomyHandler economyHandler;
    private final Server server;
    private final Logger logger;
    
    /**
     * Returns true after logging and messaging the sender when the economy handler or its cache
     * handler is null; the outer null check comes first.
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
     * Bound as the reset subcommand under economy with no alias, gated by the
     * damascus.economy.reset permission.
     */
    @SubCommand(
            label = "reset",
            permission = "damascus.economy.reset",
            parent = "economy"
    )
    public void executeReset(CommandSender sender, @Parameter(name = "target") String playerName) {
        // The handler check comes before the name lookup, so a missing handler is reported even
        // for an unknown name.
        if (cannotExecute(sender)) return;
        final IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        // Online players are tried first so their live name and UUID are used.
        final Player player = server.getPlayer(playerName);
        
        if (player != null) {
            processEconomyReset(sender, player, player.getUniqueId(), player.getName(), economyCacheHandler);
        } else {
            final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
            // A null offline result or a player who never joined is reported as not found and
            // nothing is reset.
            if (offlinePlayer == null || !offlinePlayer.hasPlayedBefore()) {
                sender.sendMessage(CC.chat(EconomyConfig.PLAYER_NOT_FOUND));
            } else {
                // The offline path passes null for targetPlayer, so only the sender is messaged.
                processEconomyReset(sender, null, offlinePlayer.getUniqueId(), offlinePlayer.getName(), economyCacheHandler);
            }
        }
    }
    
    /**
     * Overwrites the balance instead of adjusting it, so the result does not depend on the
     * previous balance.
     */
    private void processEconomyReset(
            CommandSender sender,
            Player targetPlayer,
            UUID targetId,
            String targetName,
            IEconomyCacheHandler economyCacheHandler
    ) {
        // Any earlier balance, higher or lower, is replaced by STARTING_BALANCE.
        economyCacheHandler.setBalance(targetId, EconomyConfig.STARTING_BALANCE);
        // Here the staff message goes out before the target message, the reverse of the add and
        // remove commands.
        sender.sendMessage(CC.chat(EconomyConfig.BALANCE_RESET_STAFF.replace("%player%", targetName)));
        // A player sender is named in the notice; any other sender is shown as CONSOLE_FORMAT.
        if (targetPlayer != null) {
            targetPlayer.sendMessage(CC.chat(EconomyConfig.BALANCE_RESET_PLAYER.replace("%player%", sender instanceof Player
                    ? sender.getName()
                    : EconomyConfig.CONSOLE_FORMAT)));
        }
    }
    
    /**
     * Prefix passed into the {} placeholder of this class's error log lines.
     */
    public static final String LOG_PREFIX = "[EconomyResetCommand]";
    
}
