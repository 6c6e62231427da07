/*
 * Lets staff with damascus.lives.set overwrite a player's lives balance through "lives set".
 * executeSet checks that the handler and cache handler are present and that the amount is zero or
 * more. It then resolves the name to an online player, or to an offline one that has played before
 * or is online. processFoundPlayer requests the target's record from the handler, and the callback
 * setLives stores the new value and reports it. The sender may be any command sender, including
 * the console.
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
public class LivesSetCommand {

    private final ILivesHandler livesHandler;
    private final Server server;
    private final Logger logger;
    public static final String LOG_PREFIX = "[LivesSetCommand]";

    @SubCommand(label = "set", permission = "damascus.lives.set", parent = "lives")
    public void executeSet(CommandSender sender, @Parameter(name = "target") String playerName, @Parameter(name = "amount") Integer amount) {
        // Missing handlers are logged and reported to the sender, and the command stops before any
        // lookup.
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

        // Zero is accepted here, so a balance can be set to 0, whereas send and take require at
        // least 1; a null amount is refused.
        if (amount == null || amount < 0) {
            sender.sendMessage(CC.chat(LivesConfig.INSUFFICIENT_SET_AMOUNT));
            return;
        }

        Player player = server.getPlayer(playerName);
        if (player != null) {
            processFoundPlayer(sender, player.getUniqueId(), player.getName(), amount);
            return;
        }

        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        // Bukkit's getOfflinePlayer(String) returns an object even for names the server has never
        // seen. The hasPlayedBefore/isOnline test therefore sends unknown names to
        // PLAYER_NOT_FOUND instead of querying the handler.
        if (offlinePlayer != null && (offlinePlayer.hasPlayedBefore() || offlinePlayer.isOnline())) {
            // An offline player's name can be null, so the name as typed is used for messages in
            // that case.
            processFoundPlayer(sender, offlinePlayer.getUniqueId(), offlinePlayer.getName() != null ? offlinePlayer.getName() : playerName, amount);
            return;
        }

        sender.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));
    }

    /**
     * The Integer amount is unboxed and widened to long here to match setLives and the setLives
     * call on the wrapper.
     */
    private void processFoundPlayer(CommandSender sender, UUID uniqueId, String name, long amount) {
        livesHandler.getCachedOrStored(uniqueId, (optional, store) -> setLives(sender, optional, store, name, amount));
    }

    private void setLives(CommandSender sender, Optional<LivesWrapper> optional, Consumer<LivesWrapper> store, String name, long amount) {
        // With no record for the target, nothing is changed and staff are told the lives were not
        // found.
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND));
            return;
        }

        LivesWrapper targetWrapper = optional.get();
        // This replaces the balance outright, whatever the old value was; the result must be
        // stored for the change to hold.
        LivesWrapper updatedTargetWrapper = targetWrapper.setLives(amount);
        store.accept(updatedTargetWrapper);

        // The staff message names the target and the new balance; for example, setting 1 reads as
        // "life" after the replacement below.
        String message = LivesConfig.LIVES_SET_STAFF
                .replace("%player%", name)
                .replace("%lives%", String.valueOf(amount));
        // Singular wording for a single life
        if (amount == 1) {
            message = message.replace("lives", "life");
        }
        sender.sendMessage(CC.chat(message));
    }
}
