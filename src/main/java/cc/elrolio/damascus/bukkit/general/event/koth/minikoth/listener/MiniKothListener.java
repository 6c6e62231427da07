/*
 * Handles KOTH captures of registered mini KOTHs. It broadcasts the winner, their team and how
 * long the capture took, then runs each configured win command from the console. Captures of KOTHs
 * that are not mini KOTHs are ignored.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.listener;

import cc.elrolio.damascus.api.event.event.koth.KOTHCaptureEvent;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@RequiredArgsConstructor
public class MiniKothListener implements Listener {

    private final IMiniKothHandler miniKothHandler;
    private final ITeamHandler teamHandler;
    private final Server server;

    @EventHandler
    public void onKothCapture(KOTHCaptureEvent event) {
        String kothId = event.getEvent().getEventId();

        if (!miniKothHandler.isMiniKoth(kothId)) return;

        Player player = event.getPlayer();
        TeamWrapper team = teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).orElse(null);
        // A player with no team shows as "*" in both the broadcast and the win commands.
        String teamName = team == null ? "*" : team.getTeamName();

        // Measures from the event's start to now. The formatter drops leading and trailing zero
        // units, so 90000 ms reads "1 minute 30 seconds".
        long heldMillis = System.currentTimeMillis() - event.getStartedAt();

        server.broadcastMessage(CC.chat(MiniKothConfig.ANNOUNCE_CAPTURED_MESSAGE
                .replace("%player%", player.getName())
                .replace("%team%", teamName)
                .replace("%name%", kothId)
                .replace("%time%", DurationFormatUtils.formatDurationWords(heldMillis, true, true))));

        // Commands run in config order as the console sender. Only %player% and %team% are
        // replaced in them, not %name% or %time%.
        for (String command : MiniKothConfig.WIN_COMMANDS) {
            server.dispatchCommand(server.getConsoleSender(), command
                    .replace("%player%", player.getName())
                    .replace("%team%", teamName));
        }
    }
}
