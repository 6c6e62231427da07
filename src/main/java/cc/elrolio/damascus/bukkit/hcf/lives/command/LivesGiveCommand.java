/*
 * Gives a player a positive number of lives, on request from staff or the console. executeGive
 * checks the handlers and the amount, resolves the name to an online player or a known offline
 * one, and calls getCachedOrStored. giveLives then runs as that call's callback. It writes the
 * increased record through the supplied store function, then messages the sender and, if the
 * target is online, the target.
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
public class LivesGiveCommand {
    public static final String LOG_PREFIX = "[LivesGiveCommand]";

    private final ILivesHandler livesHandler;
    private final Server server;
    private final Logger logger;

    @SubCommand(
            label = "give",
            aliases = "add",
            permission = "damascus.lives.give",
            parent = "lives"
    )
    public void executeGive(
            CommandSender sender,
            @Parameter(name = "target") String playerName,
            @Parameter(name = "amount") Integer amount) {

        if (livesHandler == null) {
            LogUtility.error(logger, "{} ILivesHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(LivesConfig.LIVES_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();
        if (livesCacheHandler == null) {
            LogUtility.error(logger, "{} ILivesCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(LivesConfig.LIVES_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Zero, negatives and null are rejected, so from here amount is at least 1; it widens to
        // long in processFoundPlayer.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(LivesConfig.INVALID_NUMBER));
            return;
        }

        Player player = server.getPlayer(playerName);
        if (player != null) {

            // The online Player is passed along so giveLives can notify the target directly.
            processFoundPlayer(sender, player, player.getUniqueId(), player.getName(), amount);

            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        // getOfflinePlayer returns an object for any name, so an offline target must have played
        // before to be accepted.
        if (offlinePlayer == null || (!offlinePlayer.hasPlayedBefore() && !offlinePlayer.isOnline())) {
            sender.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));
            return;
        }

        // Passing null as the player tells giveLives to message only the sender; the typed name
        // stands in when the server has none.
        processFoundPlayer(sender, null, offlinePlayer.getUniqueId(), offlinePlayer.getName() == null ? playerName : offlinePlayer.getName(), amount);
    }

    private void processFoundPlayer(CommandSender sender, Player player, UUID uniqueId, String name, long amount) {
        // The store function comes from getCachedOrStored and decides where the updated record is
        // written; it is forwarded unchanged.
        livesHandler.getCachedOrStored(uniqueId, (optional, store) -> giveLives(sender, optional, store, player, name, amount));
    }

    private void giveLives(CommandSender sender, Optional<LivesWrapper> optional, Consumer<LivesWrapper> store, Player player, String name, long amount) {
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND));
            return;
        }

        // add lives to player
        final LivesWrapper targetWrapper = optional.get();
        // addLives returns a new wrapper; only the stored copy makes the change stick.
        final LivesWrapper updatedTargetWrapper = targetWrapper.addLives(amount);

        // put in cache, or in storage for an offline player
        store.accept(updatedTargetWrapper);

        // send message
        String playerMessage = LivesConfig.LIVES_GIVEN_PLAYER.replace("%player%", (sender instanceof Player ? sender.getName() : LivesConfig.CONSOLE_FORMAT))
                .replace("%lives%", String.valueOf(amount));

        // The target's message names the giver (their name, or the console label) while the staff
        // message names the target.
        String senderMessage = LivesConfig.LIVES_GIVEN_STAFF.replace("%player%", name)
                .replace("%lives%", String.valueOf(amount));

        // Both messages switch to the singular together: an amount of 1 shows "life", and 2 or
        // more keep "lives".
        if (amount == 1) {
            playerMessage = playerMessage.replace("lives", "life");
            senderMessage = senderMessage.replace("lives", "life");
        }

        sender.sendMessage(CC.chat(senderMessage));

        // An offline target gets no notice, but the added lives are still written through store.
        if (player != null) {
            player.sendMessage(CC.chat(playerMessage));
        }
    }

}
