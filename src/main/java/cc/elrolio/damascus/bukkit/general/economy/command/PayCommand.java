/*
 * Handles the "pay" command, which moves money from the player running it to another player,
 * online or offline. execute checks that the handler and cache handler exist, rejects amounts
 * below 1 and checks that the sender's cached balance covers the amount. It then resolves the
 * target among online players first and then among offline players who have joined before.
 * processPay refuses a payment to oneself, subtracts from the sender, adds to the target and sends
 * messages, messaging the receiver only when online; balances change only in the cache handler.
 */
package cc.elrolio.damascus.bukkit.general.economy.command;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.bukkit.config.EconomyConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Lombok builds the constructor from the final fields in order: economy handler, server, logger.
 */
@AllArgsConstructor
public class PayCommand {

    private final IEconomyHandler economyHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[PayCommand]";

    /**
     * Same check as in the set command, but it takes a Player because execute's sender is a
     * Player; true means execute must stop.
     */
    private boolean cannotExecute(Player player) {
        if (economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);

            player.sendMessage(
                    CC.chat(
                            EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED
                    )
            );

            return true;
        }

        if (economyHandler.getEconomyCacheHandler() == null) {
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);

            player.sendMessage(
                    CC.chat(
                            EconomyConfig.ECONOMY_HANDLER_REGISTARTION_FAILED
                    )
            );

            return true;
        }

        return false;
    }

    @Command(label = "pay")
    public void execute(Player sender,
                        @Parameter(name = "target") String playerName,
                        @Parameter(name = "amount") Long amount) {
        if (cannotExecute(sender)) return;

        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

        // Zero and negative amounts are rejected, so every transfer moves at least 1.
        if (amount == null || amount < 1) {
            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.INVALID_MONEY_AMOUNT
                    )
            );

            return;
        }

        // The online lookup happens before the funds check, but its result is only used after that
        // check passes.
        Player target = server.getPlayer(playerName);

        // A sender with no cached wrapper is measured against the configured starting balance,
        // since getBalance falls back to it. With a balance of 100, paying 150 is refused, while
        // paying 100 goes through and leaves 0.
        UUID senderId = sender.getUniqueId();

        // seeing if the sender really has that much money
        // if they dont, we'll tell them
        if (economyCacheHandler.getBalance(senderId) < amount) {
            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.INSUFFICIENT_FUNDS
                    )
            );

            return;
        }

        // player is online
        if (target != null) {
            processPay(sender,
                    target,
                    target.getUniqueId(),
                    target.getName(),
                    amount,
                    economyCacheHandler
            );

            return;
        }

        // else if player is offline
        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);

        // As in the set command, an unknown name still yields an OfflinePlayer, so hasPlayedBefore
        // decides whether the target exists.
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
        processPay(sender,
                null,
                offlinePlayer.getUniqueId(),
                offlinePlayer.getName(),
                amount,
                economyCacheHandler
        );
    }

    /**
     * targetPlayer is null for offline targets; in that case only the stored balance changes and
     * no receiver message is sent.
     */
    private void processPay(Player sender,
                            Player targetPlayer,
                            UUID targetId,
                            String targetName,
                            long amount,
                            IEconomyCacheHandler economyCacheHandler) {
        // The self-payment test runs here, after execute has already checked funds, so a
        // self-payment is refused only when the sender could afford the amount.
        UUID senderId = sender.getUniqueId();

        // players cannot pay themselves
        if (senderId.equals(targetId)) {
            sender.sendMessage(
                    CC.chat(
                            EconomyConfig.CANNOT_PAY_SELF
                    )
            );

            return;
        }

        // Subtraction runs before addition, and each call fetches the wrapper, changes it, marks
        // it changed and caches it, so both accounts end up cached. A sender at 500 paying 100 to
        // a target at 20 leaves 400 and 120.
        economyCacheHandler.subtractFromBalance(senderId, amount);
        economyCacheHandler.addToBalance(targetId, amount);

        String textAmount = String.valueOf(amount);

        // The sender's message uses the resolved target name rather than the name as typed.
        String paySenderMessage = EconomyConfig.PAY_MESSAGE_SENDER
                .replace("%player%", targetName)
                .replace("%amount%", textAmount);

        sender.sendMessage(CC.chat(paySenderMessage));

        if (targetPlayer != null) {
            // only an online receiver can be notified
            String payReceiverMessage = EconomyConfig.PAY_MESSAGE_RECEIVER
                    .replace("%player%", sender.getName())
                    .replace("%amount%", textAmount);

            targetPlayer.sendMessage(CC.chat(payReceiverMessage));
        }
    }

}
