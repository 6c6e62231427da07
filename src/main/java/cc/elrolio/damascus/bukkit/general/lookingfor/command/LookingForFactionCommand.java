/*
 * Broadcasts that a player without a team is looking for one. execute checks that the team
 * handlers exist and that the player is in no team, then enforces a per-player cooldown. Only then
 * is the next allowed time stored and the configured lines sent to every online player with the
 * sender's name filled in. The rank handler may be null.
 */
package cc.elrolio.damascus.bukkit.general.lookingfor.command;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.LookingForConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * "/lff": a player without a team tells the whole server they are looking for one, at most once per
 * configured cooldown.
 */
@RequiredArgsConstructor
public class LookingForFactionCommand {

    private final ITeamHandler teamHandler;
    private final IRankHandler rankHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[LookingForFactionCommand]";

    /**
     * When each player may next use the command, in epoch milliseconds.
     */
    private final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();

    /**
     * True means a required handler is missing: the error is logged, the player is told, and
     * execute returns without a cooldown.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(LookingForConfig.TEAM_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(LookingForConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        return false;
    }

    @Command(label = "lff", aliases = {"lookingforfaction", "lookingforteam", "lft"})
    public void execute(Player player) {
        if (cannotExecute(player)) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final UUID uniqueId = player.getUniqueId();

        // Membership in any team refuses the command before the cooldown is read or set.
        if (teamCacheHandler.getTeamByMember(uniqueId).isPresent()) {
            player.sendMessage(CC.chat(LookingForConfig.ALREADY_IN_TEAM));
            return;
        }

        final long now = System.currentTimeMillis();
        final Long expiresAt = cooldowns.get(uniqueId);

        // Expiry is strict, so the player may post again at exactly expiresAt; the message shows
        // the milliseconds left, formatted by DurationUtils.
        if (expiresAt != null && expiresAt > now) {
            player.sendMessage(CC.chat(LookingForConfig.LFF_ON_COOLDOWN.replace("%remaining%", DurationUtils.getRemaining(expiresAt - now))));
            return;
        }

        // Stored before the broadcast. A negative parsed cooldown counts as zero, so the player
        // may post again at once. The key is the player id, so the cooldown holds even if the
        // player joins and leaves a team.
        cooldowns.put(uniqueId, now + Math.max(0L, DurationUtils.parse(LookingForConfig.LFF_COOLDOWN)));

        // The rank's coloured name is shown when the rank provider gives one.
        final String coloredName = rankHandler == null ? null : rankHandler.getColoredName(player);
        final String name = coloredName == null ? player.getName() : coloredName;
        final List<String> message = CC.chat(LookingForConfig.LFF_MESSAGE);

        // The chosen name goes through CC.chat before replacing %player% in every line, and the
        // sender receives the broadcast too.
        server.getOnlinePlayers().forEach(online -> message.forEach(line -> online.sendMessage(line.replace("%player%", CC.chat(name)))));
    }
}
