/*
 * Handles the balance command for a player. It finds the named target first among online players
 * and then through an offline lookup, reads that UUID's balance from the economy cache handler,
 * and replies with either the self or the others template. cannotExecute runs first and confirms
 * that both the economy handler and its cache handler exist, so the later calls never use a
 * missing one. Only the caller is messaged, and no balance is changed.
 */
package cc.elrolio.damascus.bukkit.general.economy.command;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.bukkit.config.EconomyConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class BalanceCommand {
    
    /**
     * Can be null; cannotExecute checks it before each use.
     */
    private final IEconomyHandler economyHandler;
    /**
     * Used to resolve the target name to an online or offline player.
     */
    private final Server server;
    private final Logger logger;
    
    /**
     * Returns true and tells the player registration failed when either handler is null; the outer
     * null check comes first, so the inner getter is never called on a null handler.
     */
    private boolean cannotExecute(Player player) {
        if (economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED));
            return true;
        } else if (economyHandler.getEconomyCacheHandler() == null) {
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED));
            return true;
        } else return false;
    }
    
    /**
     * Registers /balance and its alias /bal; no permission is set in this annotation.
     */
    @Command(
            label = "balance",
            aliases = "bal"
    )
    public void execute(Player player, @Parameter(name = "target") @Optional("self") String playerName) {
        // Bails out before the cache handler is fetched, so the next line can rely on a non-null
        // result.
        if (cannotExecute(player)) return;
        final IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        
        // An online match is tried first, so a player who is connected uses their live name and
        // UUID.
        final Player target = server.getPlayer(playerName);
        if (target != null) {
            processUUIDCheck(player, target.getUniqueId(), target.getName(), economyCacheHandler);
        } else {
            // Only a null result counts as not found here; unlike the staff commands, the player
            // need not have played before.
            final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
            if (offlinePlayer == null) {
                player.sendMessage(CC.chat(EconomyConfig.PLAYER_NOT_FOUND));
            } else {
                processUUIDCheck(player, offlinePlayer.getUniqueId(), offlinePlayer.getName(), economyCacheHandler);
            }
        }
    }
    
    /**
     * Looks up the balance by UUID, then picks the template by comparing the caller's own UUID
     * with the target's.
     */
    private void processUUIDCheck(
            Player player,
            UUID targetId,
            String targetName,
            IEconomyCacheHandler economyCacheHandler
    ) {
        // A balance of 250 becomes the text "250", which replaces %amount% in the chosen template.
        final String balance = String.valueOf(economyCacheHandler.getBalance(targetId));
        // Equal UUIDs mean the player asked about themselves, even if they typed their own name,
        // so the others template is not used.
        if (player.getUniqueId().equals(targetId)) {
            player.sendMessage(CC.chat(EconomyConfig.BALANCE_MESSAGE_SELF.replace("%amount%", balance)));
        } else {
            player.sendMessage(CC.chat(
                    EconomyConfig.BALANCE_MESSAGE_OTHERS
                            .replace("%player%", targetName)
                            .replace("%amount%", balance)));
        }
    }
    
    /**
     * Prefix passed into the {} placeholder of this class's error log lines.
     */
    public static final String LOG_PREFIX = "[BalanceCommand]";
    
}
