/*
 * Lets staff with damascus.lives.take remove lives from a player through "lives take", "subtract"
 * or "remove". executeTake validates the handler, the cache handler and an amount of at least 1.
 * It then resolves the name the same way as the set command: an online player first, then an
 * offline one that has played before or is online. processFoundPlayer fetches the target's record
 * through the handler. Its callback, takeLives, refuses when the balance is below the amount;
 * otherwise it stores the reduced record, tells the sender and, if the target is online, the
 * target too.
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
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class LivesTakeCommand {

    private final ILivesHandler livesHandler;
    private final Server server;
    private final Logger logger;
    public static final String LOG_PREFIX = "[LivesTakeCommand]";

    @SubCommand(label = "take", aliases = {"subtract", "remove"}, permission = "damascus.lives.take", parent = "lives")
    public void executeTake(CommandSender sender, @Parameter(name = "target") String playerName, @Parameter(name = "amount") Integer amount) {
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
        // A null, zero or negative amount is refused up front, so the subtraction below always
        // removes at least one life.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(LivesConfig.INVALID_NUMBER));
            return;
        }

        // An online target is passed along so it can be notified; the offline branch passes null
        // for it.
        Player player = server.getPlayer(playerName);
        if (player != null) {
            processFoundPlayer(sender, player, player.getUniqueId(), player.getName(), amount);
            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);

        // This test filters out names Bukkit would resolve to a never-seen player, so only known
        // players reach the handler.
        if (offlinePlayer != null && (offlinePlayer.hasPlayedBefore() || offlinePlayer.isOnline())) {
            // An offline player's name can be null, so the name as typed is used for messages in
            // that case.
            processFoundPlayer(sender, null, offlinePlayer.getUniqueId(), offlinePlayer.getName() != null ? offlinePlayer.getName() : playerName, amount);
            return;
        }

        sender.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));
    }

    private void processFoundPlayer(CommandSender sender, Player player, UUID uniqueId, String name, long amount) {
        // The take runs inside the handler's callback, which supplies the record if found and a
        // consumer that persists the update.
        livesHandler.getCachedOrStored(uniqueId, (optional, store) -> takeLives(sender, optional, store, player, name, amount));
    }

    private void takeLives(CommandSender sender, Optional<LivesWrapper> optional, Consumer<LivesWrapper> store, Player player, String name, long amount) {
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND));
            return;
        }

        LivesWrapper targetWrapper = optional.get();
        // Example: with 4 lives, taking 4 passes because only a strictly smaller balance is
        // refused, leaving 0; taking 5 is refused. So this command never drives a balance below
        // zero.
        if (targetWrapper.getLivesAmount() < amount) {
            sender.sendMessage(CC.chat(LivesConfig.INSUFFICIENT_LIVES));
            return;
        }
        
        // The record is stored only after the balance check passes, so a refused take changes
        // nothing.
        LivesWrapper updatedTargetWrapper = targetWrapper.subtractLives(amount);
        store.accept(updatedTargetWrapper);
        
        String playerMessage = LivesConfig.LIVES_TAKEN_PLAYER
                .replace("%player%", sender instanceof Player ? sender.getName() : LivesConfig.CONSOLE_FORMAT)
                .replace("%amount%", String.valueOf(amount));
        // The staff message names the target by the resolved name, not the sender.
        String senderMessage = LivesConfig.LIVES_TAKEN_STAFF
                .replace("%player%", name)
                .replace("%amount%", String.valueOf(amount));
        
        // Singular wording for a single life
        if (amount == 1) {
            playerMessage = playerMessage.replace("lives", "life");
            senderMessage = senderMessage.replace("lives", "life");
        }
        
        sender.sendMessage(CC.chat(senderMessage));
        // Only an online target is messaged; for an offline target, only the staff member sees the
        // result.
        if (player != null) {
            player.sendMessage(CC.chat(playerMessage));
        }
    }
}
