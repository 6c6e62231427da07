/*
 * Broadcasts that a player's team wants an ally. execute checks, in order, that the team handlers
 * exist, that the player has a team, that the team has room for another ally and that the team's
 * cooldown has passed. Only then is the next allowed time stored and the configured lines sent to
 * every online player. Cooldowns are kept only in this object's map.
 */
package cc.elrolio.damascus.bukkit.general.lookingfor.command;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.LookingForConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * "/lfa": a team member tells the whole server their team is looking for an ally, at most once per
 * configured cooldown for the team.
 */
@RequiredArgsConstructor
public class LookingForAllyCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[LookingForAllyCommand]";

    /**
     * When each team may next post, in epoch milliseconds, keyed by team id.
     */
    private final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();

    /**
     * True means a required handler is missing: the error is logged, the player is told, and
     * execute returns. The checks let execute use both handlers without further null tests.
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

    @Command(label = "lfa", aliases = {"lookingforally"})
    public void execute(Player player) {
        if (cannotExecute(player)) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final Optional<TeamWrapper> optionalTeam = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optionalTeam.isPresent()) {
            player.sendMessage(CC.chat(LookingForConfig.NOT_IN_TEAM));
            return;
        }

        final TeamWrapper team = optionalTeam.get();

        // Reaching the maximum counts as full; e.g. with a maximum of 2, a team with 2 allies is
        // refused.
        if (team.getAllies().size() >= TeamConfig.MAX_ALLIES_COUNT) {
            player.sendMessage(CC.chat(LookingForConfig.ALREADY_MAX_ALLIES));
            return;
        }

        final UUID teamId = team.getTeamId();
        final long now = System.currentTimeMillis();
        final Long expiresAt = cooldowns.get(teamId);

        // Expiry is strict, so the command works again at exactly expiresAt; the message shows the
        // milliseconds left, formatted by DurationUtils.
        if (expiresAt != null && expiresAt > now) {
            player.sendMessage(CC.chat(LookingForConfig.LFA_ON_COOLDOWN.replace("%remaining%", DurationUtils.getRemaining(expiresAt - now))));
            return;
        }

        // The cooldown is keyed by team, so one member's use blocks every member. A negative
        // parsed duration counts as zero. E.g. a parse result of 300000 at time t blocks the team
        // until t + 300000 ms.
        cooldowns.put(teamId, now + Math.max(0L, DurationUtils.parse(LookingForConfig.LFA_COOLDOWN)));

        final List<String> message = CC.chat(LookingForConfig.LFA_MESSAGE);

        // Every line has %team% replaced with the team name and goes to each online player, the
        // sender included.
        server.getOnlinePlayers().forEach(online -> message.forEach(line -> online.sendMessage(line.replace("%team%", team.getTeamName()))));
    }
}
