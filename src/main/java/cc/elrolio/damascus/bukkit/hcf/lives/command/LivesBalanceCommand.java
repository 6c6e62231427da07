/*
 * Answers the lives balance subcommand. It first resolves a name to an online player, or else to
 * an offline one, and passes that player's UUID to getCachedOrStored. The reply is sent from the
 * callback given to that call rather than from executeBalance itself. showLives chooses between
 * three outcomes: a console message, a message about the sender's own balance, or one about
 * another player's balance. The handler and its cache handler are checked for null before any
 * player lookup happens.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.command;

import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.bukkit.config.LivesConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class LivesBalanceCommand {
    public static final String LOG_PREFIX = "[LivesBalanceCommand]";

    private final ILivesHandler livesHandler;
    private final Server server;
    private final Logger logger;

    /**
     * Shows a lives balance; with no target, the sender's own.
     */
    @SubCommand(
            label = "balance",
            aliases = "bal",
            parent = "lives"
    )
    public void executeBalance(CommandSender sender, @Parameter(name = "target") @Optional("self") String playerName) {

        // The handler is injected and can be null; the sender then gets a config message instead
        // of a NullPointerException.
        if (livesHandler == null) {
            LogUtility.error(logger, "{} ILivesHandler is null.", LOG_PREFIX);
            sender.sendMessage(LivesConfig.LIVES_HANDLER_REGISTRATION_FAILED);
            return;
        }

        // The cache handler is only null-checked here and never used directly; the lookup goes
        // through getCachedOrStored.
        final ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();
        if (livesCacheHandler == null) {
            LogUtility.error(logger, "{} ILivesCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(LivesConfig.LIVES_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // An online match is tried first, so the current name and UUID are used for a connected
        // player.
        Player player = server.getPlayer(playerName);
        if (player != null) {

            processFoundPlayer(sender, player.getUniqueId(), player.getName());
            return;
        }

        // Unlike the give and revive commands, this does not check hasPlayedBefore, so an unknown
        // name still reaches the storage lookup and ends in the lives-not-found message.
        OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);
        if (offlinePlayer != null) {

            processFoundPlayer(sender, offlinePlayer.getUniqueId(), offlinePlayer.getName());
            return;
        }

        sender.sendMessage(CC.chat(LivesConfig.PLAYER_NOT_FOUND));

    }


    private void processFoundPlayer(CommandSender sender, UUID uniqueId, String name) {
        // The second callback argument, the store function, is ignored because a balance is only
        // read, never written.
        livesHandler.getCachedOrStored(uniqueId, (optional, store) -> showLives(sender, optional, uniqueId, name));
    }

    private void showLives(CommandSender sender, java.util.Optional<LivesWrapper> optional, UUID uniqueId, String name) {
        // An empty Optional ends with the lives-not-found message and nothing else.
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(LivesConfig.LIVES_NOT_FOUND));
            return;
        }

        final LivesWrapper wrapper = optional.get();
        final long lives = wrapper.getLivesAmount();

        // if sender isn't a player then they must be the console, therefore send generic balance
        if (!(sender instanceof Player)) {
            String message = LivesConfig.LIVES_BALANCE_OTHERS.replace("%player%", name)
                    .replace("%lives%", String.valueOf(lives));

            // The swap runs on the whole message after %lives% has become digits, so only the
            // literal word changes: 1 gives "life", while 0 or 2 keep "lives".
            if (lives == 1) {
                message = message.replace("lives", "life");
            }

            sender.sendMessage(
                    CC.chat(
                            message
                    )
            );

            return;
        }

        Player senderPlayer = (Player) sender;
        // if player is viewing their own balance, send own balance message
        if (senderPlayer.getUniqueId().equals(uniqueId)) {

            String message = LivesConfig.LIVES_BALANCE_SELF.replace("%lives%", String.valueOf(lives));

            if (lives == 1) {
                message = message.replace("lives", "life");
            }

            senderPlayer.sendMessage(
                    CC.chat(
                            message
                    )
            );

            return;

        }

        // send other's balance message
        String message = LivesConfig.LIVES_BALANCE_OTHERS.replace("%player%", name)
                .replace("%lives%", String.valueOf(lives));

        if (lives == 1) {
            message = message.replace("lives", "life");
        }

        // Same text as the console branch; this is reached when a player asks about someone else.
        sender.sendMessage(
                CC.chat(
                        message
                )
        );
    }
}
