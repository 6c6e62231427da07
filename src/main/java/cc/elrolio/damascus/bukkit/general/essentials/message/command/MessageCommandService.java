/*
 * Sends private messages between players and keeps who last talked to whom, so replies work. Both
 * execute and executeReply first check the two handlers and stop with a logged error and a config
 * message if either is null. They then find the recipient, call sendMessage to format and deliver
 * the two lines, and record the exchange in the message handler in both directions.
 */
package cc.elrolio.damascus.bukkit.general.essentials.message.command;

import cc.elrolio.damascus.api.message.IMessageHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class MessageCommandService {

    private final IMessageHandler messageHandler;
    private final IRankHandler rankHandler;
    private final Server server;
    private final Logger logger;

    /**
     * Tag placed in front of each error this service logs.
     */
    public static final String LOG_PREFIX = "[MessageCommand]";

    public void execute(
            Player sender,
            @Parameter(name = "target") Player target,
            @Parameter(name = "message") String message) {
        if (messageHandler == null) {
            LogUtility.error(logger, "{} IMessageHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EssentialsConfig.MESSAGE_HANDLER_REGISTRATION_FAILED));

            return;
        }

        if (rankHandler == null) {
            LogUtility.error(logger, "{} IRankHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EssentialsConfig.RANK_HANDLER_REGISTRATION_FAILED));

            return;
        }

        // Unlike the reply path, the target arrives already resolved, so null is the only offline
        // case checked here.
        if (target == null) {
            sender.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
            return;
        }

        sendMessage(sender, target, message);
        // Registering both directions lets either player reply to the other. After A messages B,
        // A's last recipient is B and B's last recipient is A.
        messageHandler.registerLastSentMessage(sender.getUniqueId(), target.getUniqueId());
        messageHandler.registerLastSentMessage(target.getUniqueId(), sender.getUniqueId());
    }

    public void executeReply(Player sender, @Parameter(name = "message") String message) {
        if (messageHandler == null) {
            LogUtility.error(logger, "{} IMessageHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EssentialsConfig.MESSAGE_HANDLER_REGISTRATION_FAILED));

            return;
        }

        if (rankHandler == null) {
            LogUtility.error(logger, "{} IRankHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EssentialsConfig.RANK_HANDLER_REGISTRATION_FAILED));

            return;
        }


        // Empty means no recipient is recorded for the sender, so there is no one to reply to.
        Optional<UUID> optional = messageHandler.getLastRecipient(sender.getUniqueId());
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(EssentialsConfig.NO_MESSAGE_SENT));
            return;
        }

        UUID target = optional.get();
        // The stored UUID may belong to a player who has since left, and getPlayer returns null in
        // that case.
        Player player = server.getPlayer(target);

        if (player == null) {
            sender.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
            return;
        }

        UUID senderId = sender.getUniqueId();

        sendMessage(sender, player, message);
        messageHandler.registerLastSentMessage(senderId, target);
        messageHandler.registerLastSentMessage(target, senderId);
    }


    /**
     * Uses rank-coloured names where the rank handler gives one and falls back to the plain name.
     * Only the config template goes through CC.chat; the typed message is appended after it as is.
     */
    private void sendMessage(Player sender, Player player, String message) {
        String coloredSender = rankHandler.getColoredName(sender);
        if (coloredSender == null) coloredSender = sender.getName();

        String coloredTarget = rankHandler.getColoredName(player);
        if (coloredTarget == null) coloredTarget = player.getName();

        sender.sendMessage(
                CC.chat(EssentialsConfig.MESSAGE_COMMAND_SENDER.replace("%target%", coloredTarget)) + message);
        player.sendMessage(
                CC.chat(EssentialsConfig.MESSAGE_COMMAND_RECIPIENT.replace("%sender%", coloredSender)) + message);
    }
}
