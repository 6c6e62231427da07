/*
 * Moves lives from the player running "lives send" (or "pay") to another player named in the
 * command. executeSend first checks four things: the handler and its cache handler are present,
 * the amount is at least 1, and the sender has a cached record. It then resolves the name to an
 * online player, or failing that an offline one. processFoundPlayer refuses self-sends and asks
 * the handler for the target's record. The handler's callback, sendLives, rechecks the sender's
 * balance, writes the sender's reduced record to the cache and the target's increased record
 * through the supplied store, then messages both sides.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.command;

import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.bukkit.config.LivesConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Lombok generates a constructor taking the three final instance fields in declared order; the
 * static LOG_PREFIX is not part of it.
 */
@RequiredArgsConstructor
public class LivesSendCommand {

    private final ILivesHandler livesHandler;
    private final Server server;
    private final Logger logger;
    public static final String LOG_PREFIX = "[LivesSendCommand]";


    @SubCommand(label = "send", aliases = {"pay"}, parent = "lives")
    public void executeSend(Player sender, @Parameter(name = "target") String playerName, @Parameter(name = "amount") Integer amount) {

        if (livesHandler == null) {
            LogUtility.error(logger, "{} ILivesHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(LivesConfig.LIVES_HANDLER_REGISTRATION_FAILED));
            return;
        }
        
        ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();
        if (livesCacheHandler == null) {
            LogUtility.error(logger, "{} ILivesCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(LivesConfig.LIVES_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }
        // A null or sub-1 amount is refused before any lookup, so zero and negative sends never
        // reach the balance check.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(LivesConfig.INVALID_NUMBER));
            return;
        }

        // The sender must already be in the cache; unlike the target, no stored-record fallback is
        // tried for the sender.
        Optional<LivesWrapper> optional = livesCacheHandler.getFromCache(sender.getUniqueId());
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND_SELF));
            return;
        }

        LivesWrapper senderWrapper = optional.get();

        // An online match is passed along as the recipient to notify; the offline branch passes
        // null instead, so an offline target gets no message.
        Player player = server.getPlayer(playerName);
        if (player != null) {
            processFoundPlayer(sender, livesCacheHandler, senderWrapper, player, player.getUniqueId(), player.getName(), amount);
            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        if (offlinePlayer != null) {
            processFoundPlayer(sender, livesCacheHandler, senderWrapper, null, offlinePlayer.getUniqueId(), offlinePlayer.getName(), amount);
            return;
        }
        sender.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));
    }
    
    /**
     * The check compares UUIDs, so any name that resolves to the sender is refused however it was
     * typed.
     */
    private void processFoundPlayer(Player sender, ILivesCacheHandler livesCacheHandler, LivesWrapper senderWrapper, Player player, UUID uniqueId, String name, int amount) {
        if (sender.getUniqueId().equals(uniqueId)) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_CANNOT_SEND_SELF));
            return;
        }

        // getCachedOrStored hands the callback the target's record, if one exists, plus a consumer
        // that persists an updated record; the whole transfer runs inside that callback.
        livesHandler.getCachedOrStored(uniqueId, (optional, store) -> sendLives(sender, livesCacheHandler, senderWrapper, optional, store, player, name, amount));
    }

    private void sendLives(Player sender, ILivesCacheHandler livesCacheHandler, LivesWrapper senderWrapper, Optional<LivesWrapper> optional,
                           Consumer<LivesWrapper> store, Player player, String name, int amount) {
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND));
            return;
        }

        LivesWrapper targetWrapper = optional.get();
        // The sender's record is taken from the cache as this runs, so an earlier send's deduction
        // is seen.
        senderWrapper = livesCacheHandler.getFromCache(sender.getUniqueId()).orElse(senderWrapper);

        // Example: the sender has 5 and sends 3; 5 is not below 3, so the sender drops to 2 and
        // the target gains 3. Sending 6 is refused and nothing is written.
        long senderBalance = senderWrapper.getLivesAmount();
        if (senderBalance < amount) {
            sender.sendMessage(CC.chat(LivesConfig.INSUFFICIENT_LIVES));
            return;
        }
        
        senderWrapper = senderWrapper.subtractLives(amount);
        targetWrapper = targetWrapper.addLives(amount);

        // The sender's new record goes only to the cache, while the target's goes through the
        // store consumer supplied by the handler.
        livesCacheHandler.addToCache(senderWrapper);
        store.accept(targetWrapper);
        
        String senderMessage = LivesConfig.LIVES_SENT_SENDER
                .replace("%player%", name)
                .replace("%amount%", String.valueOf(amount));
        
        // The receiver template fills its count through %lives%, not %amount%, and names the
        // sender.
        String receiverMessage = LivesConfig.LIVES_SENT_RECEIVER
                .replace("%player%", sender.getName())
                .replace("%lives%", String.valueOf(amount));
        
        // Singular wording for a single life
        if (amount == 1) {
            // replace changes every occurrence of "lives" in the template, including inside longer
            // words.
            senderMessage = senderMessage.replace("lives", "life");
            receiverMessage = receiverMessage.replace("lives", "life");
        }
        
        sender.sendMessage(CC.chat(senderMessage));
        if (player != null) {
            player.sendMessage(CC.chat(receiverMessage));
        }
    }
}
