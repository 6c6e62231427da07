/*
 * Carries out the content-creator commands that the thin command classes forward to. Each method
 * checks its input, reads or changes creator records through IContentHandler, and reports back
 * with ContentConfig templates whose %placeholders% are filled by plain string replace and then
 * passed through CC.chat. The service holds no state beyond the handler, so several instances over
 * one handler behave alike. Players are resolved by name through the server's offline-player
 * lookup.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.content.wrapper.ContentCreatorWrapper;
import cc.elrolio.damascus.bukkit.config.ContentConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ContentCommandService {

    private static final String ADMIN_PERMISSION = "damascus.content.admin";

    private final IContentHandler contentHandler;

    public void execute(final CommandSender sender) {
        executeList(sender);
    }

    public void executeSet(final CommandSender sender, @Parameter(name = "player") final String name, @Parameter(name = "type") final String type) {
        if (!contentHandler.isValidType(type)) {
            // The listed valid types are the text before the first "|" in each TYPES entry; an
            // entry "x|Label" contributes "x".
            sender.sendMessage(CC.chat(ContentConfig.INVALID_TYPE_MESSAGE.replace("%types%", ContentConfig.TYPES.stream().map(line -> line.split("\\|", 2)[0]).collect(Collectors.joining(", ")))));
            return;
        }

        OfflinePlayer target = sender.getServer().getOfflinePlayer(name);

        // A name that has never joined and is not online is rejected, so set cannot create a
        // record for an unknown name.
        if (!target.hasPlayedBefore() && !target.isOnline()) {
            sender.sendMessage(CC.chat(ContentConfig.PLAYER_NOT_FOUND_MESSAGE));
            return;
        }

        // The name stored is the one the OfflinePlayer reports, not the text that was typed.
        contentHandler.set(target.getUniqueId(), target.getName(), type);

        sender.sendMessage(CC.chat(ContentConfig.ASSIGNED_MESSAGE.replace("%player%", target.getName()).replace("%type%", contentHandler.getTypeName(type))));

        // getPlayer returns null when the target is offline, so only an online target is told of
        // the assignment.
        Player online = target.getPlayer();

        if (online != null) {
            online.sendMessage(CC.chat(ContentConfig.ASSIGNED_TARGET_MESSAGE.replace("%type%", contentHandler.getTypeName(type))));
        }
    }

    public void executeRemove(final CommandSender sender, @Parameter(name = "player") final String name) {
        OfflinePlayer target = sender.getServer().getOfflinePlayer(name);

        // A false result means no creator record existed for that UUID; both replies use the typed
        // name, not a resolved one.
        if (!contentHandler.remove(target.getUniqueId())) {
            sender.sendMessage(CC.chat(ContentConfig.NOT_A_CREATOR_MESSAGE.replace("%player%", name)));
            return;
        }

        sender.sendMessage(CC.chat(ContentConfig.REVOKED_MESSAGE.replace("%player%", name)));
    }

    /**
     * A creator with a null name is shown as "?"; kills and events come from the wrapper's live
     * counters.
     */
    public void executeList(final CommandSender sender) {
        sender.sendMessage(CC.chat(ContentConfig.LIST_HEADER));

        for (ContentCreatorWrapper creator : contentHandler.getCreators()) {
            sender.sendMessage(CC.chat(ContentConfig.LIST_LINE.replace("%player%", creator.getName() == null ? "?" : creator.getName()).replace("%type%", contentHandler.getTypeName(creator.getType()))
                    .replace("%kills%", Integer.toString(creator.getLiveKills()))
                    .replace("%events%", Integer.toString(creator.getLiveEvents()))));
        }
    }

    public void executeLive(final Player player) {
        Optional<ContentCreatorWrapper> creator = contentHandler.findCreator(player.getUniqueId());

        if (!creator.isPresent()) {
            player.sendMessage(CC.chat(ContentConfig.NOT_A_CREATOR_MESSAGE.replace("%player%", player.getName())));
            return;
        }

        // Toggles the current state: a creator who is live goes off, anyone else goes on.
        boolean live = !creator.get().isLive();

        contentHandler.setLive(creator.get(), live);

        player.sendMessage(CC.chat(live ? ContentConfig.LIVE_ON_MESSAGE : ContentConfig.LIVE_OFF_MESSAGE));

        // The broadcast goes out only when switching on, and an empty LIVE_BROADCAST disables it.
        if (live && !ContentConfig.LIVE_BROADCAST.isEmpty()) {
            player.getServer().broadcastMessage(CC.chat(ContentConfig.LIVE_BROADCAST.replace("%player%", player.getName())));
        }
    }

    public void executeStats(final CommandSender sender, @Parameter(name = "player") @cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional(value = "") final String name) {
        // The empty default from @Optional means the sender's own name is used.
        String target = name.isEmpty() ? sender.getName() : name;

        OfflinePlayer player = sender.getServer().getOfflinePlayer(target);

        Optional<ContentCreatorWrapper> creator = contentHandler.findCreator(player.getUniqueId());

        if (!creator.isPresent()) {
            sender.sendMessage(CC.chat(ContentConfig.NOT_A_CREATOR_MESSAGE.replace("%player%", target)));
            return;
        }

        // Each STATS_MESSAGE line is sent as its own message with the same placeholders filled in.
        for (String line : ContentConfig.STATS_MESSAGE) {
            sender.sendMessage(CC.chat(line
                    .replace("%player%", target)
                    .replace("%type%", contentHandler.getTypeName(creator.get().getType()))
                    .replace("%kills%", Integer.toString(creator.get().getLiveKills()))
                    .replace("%events%", Integer.toString(creator.get().getLiveEvents()))));
        }
    }
}
