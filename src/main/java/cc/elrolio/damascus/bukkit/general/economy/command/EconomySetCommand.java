/*
 * Handles the "economy set" subcommand, which overwrites a player's balance with a given
 * non-negative amount. executeSet first checks that the economy handler and its cache handler
 * exist, then validates the amount. It then resolves the target name as an online player and,
 * failing that, as an offline player who has joined before. Both paths end in processEconomySet,
 * which writes the balance to the cache handler and sends confirmations; only an online target
 * gets a message of their own.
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

/**
 * Lombok generates a constructor taking the three final fields in declaration order: economy
 * handler, server, logger.
 */
@AllArgsConstructor
public class EconomySetCommand {

    private final IEconomyHandler economyHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[EconomySetCommand]";

    /**
     * Returns true, after logging and telling the sender, when the economy handler or its cache
     * handler is null; callers must stop on true, because the rest of executeSet dereferences
     * both.
     */
    private boolean cannotExecute(CommandSender sender) {
        if (economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);

            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED
                    )
            );

            return true;
        }

        if (economyHandler.getEconomyCacheHandler() == null) {
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);

            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED
                    )
            );

            return true;
        }

        return false;
    }

    @SubCommand(label = "set",
            permission = "damascus.economy.set",
            parent = "economy"
    )
    public void executeSet(CommandSender sender,
                        @Parameter(name = "target") String playerName,
                        @Parameter(name = "amount") Long amount) {
        // Must come before the next line, which would throw if economyHandler were null.
        if (cannotExecute(sender)) return;

        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

        // Zero passes this check, so a balance can be set to 0; a missing or negative amount such
        // as -5 is rejected and nothing changes.
        if (amount == null || amount < 0) {
            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.INSUFFICIENT_SET_AMOUNT
                    )
            );

            return;
        }

        // getPlayer matches only players currently online, so the online case is tried first and
        // the offline lookup is skipped when it succeeds.
        Player player = server.getPlayer(playerName);

        if (player != null) {
            processEconomySet(sender,
                    player,
                    player.getUniqueId(),
                    player.getName(),
                    amount,
                    economyCacheHandler
            );

            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);

        // Bukkit returns an offline player object even for unknown names, so a name that never
        // joined counts as not found.
        if (offlinePlayer == null || !offlinePlayer.hasPlayedBefore()) {
            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.PLAYER_NOT_FOUND
                    )
            );

            return;
        }

        // player is offline, only their stored balance is updated
        // and they will have it the next time they join the server
        processEconomySet(sender,
                null,
                offlinePlayer.getUniqueId(),
                offlinePlayer.getName(),
                amount,
                economyCacheHandler
        );
    }

    /**
     * targetPlayer is null for an offline target; targetId and targetName are passed separately so
     * both cases share this method.
     */
    private void processEconomySet(CommandSender sender,
                                   Player targetPlayer,
                                   UUID targetId,
                                   String targetName,
                                   long amount,
                                   IEconomyCacheHandler economyCacheHandler) {

        // The new balance goes to the cache handler only; nothing in this method writes to the
        // database.
        economyCacheHandler.setBalance(targetId, amount);

        String textAmount = String.valueOf(amount);

        if (targetPlayer != null) {
            // The target sees who set the balance: the sender's name if a player ran the command,
            // or the configured console text otherwise.
            String setMessage = EconomyConfig.BALANCE_SET_PLAYER
                    .replace("%player%", (sender instanceof Player ? sender.getName() : EconomyConfig.CONSOLE_FORMAT))
                    .replace("%amount%", textAmount);

            targetPlayer.sendMessage(CC.chat(setMessage));
        }

        // The sender is told in every case, using the resolved target name; setting 250 sends
        // BALANCE_SET_STAFF with %amount% replaced by "250".
        String setStaffMessage = EconomyConfig.BALANCE_SET_STAFF
                .replace("%player%", targetName)
                .replace("%amount%", textAmount);

        sender.sendMessage(CC.chat(setStaffMessage));
    }

}
