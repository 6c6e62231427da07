/*
 * Ends a running Kill the King event when the king quits or dies, and tells players about it. Both
 * handlers ask the shared handler for the active king and compare it with the event's player by
 * UUID, so nothing happens unless that player is the king. A death reports either the killer or an
 * unknown cause. A quit only messages the leaving player.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.listener;

import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class KillTheKingListener implements Listener {

    private final IKillTheKingHandler killTheKingHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KillTheKingListener]";

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // The handler comes from the constructor and may be null; each event then only logs an
        // error and does nothing else.
        if (this.killTheKingHandler == null) {
            LogUtility.error(this.logger, "{} KillTheKingHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        Optional<Player> optional = this.killTheKingHandler.getActiveKing();
        if (!optional.isPresent()) {
            return;
        }

        Player king = optional.get();
        // Players are compared by UUID rather than by object identity, so a different Player
        // instance for the same account still matches.
        if (!king.getUniqueId().equals(player.getUniqueId())) {
            return;
        }

        this.killTheKingHandler.stopEvent();
        // These lines go only to the quitting player; nothing is broadcast to the server for a
        // quit.
        CC.chat(KillTheKingConfig.KILL_THE_KING_ENDED).forEach(player::sendMessage);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Deaths for which DeathBanArenaUtility.isArena is true are ignored before any check, so
        // they never end the event.
        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        if (this.killTheKingHandler == null) {
            LogUtility.error(this.logger, "{} KillTheKingHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getEntity();
        Optional<Player> optional = this.killTheKingHandler.getActiveKing();
        if (!optional.isPresent()) {
            return;
        }

        Player king = optional.get();
        if (!king.getUniqueId().equals(player.getUniqueId())) {
            return;
        }

        Player killer = player.getKiller();
        // getKiller is null when no player caused the death, for example a fall, so the cause is
        // reported as unknown.
        if (killer == null) {
            this.killTheKingHandler.stopEvent();
            CC.chat(KillTheKingConfig.KING_DIED_TO_UNKNOWN_CAUSE).forEach(this.server::broadcastMessage);
            return;
        }

        // The event is stopped before the broadcast, so getActiveKing is already empty while the
        // messages are sent.
        this.killTheKingHandler.stopEvent();

        // Each configured line has its placeholders filled in. For a king named Rex killed by
        // Cole, the line "%killer% slew %player%" becomes "Cole slew Rex".
        List<String> broadcastMessage = KillTheKingConfig.KING_DIED_TO_PLAYER.stream()
                .map(string -> string.replace("%player%", king.getName()).replace("%killer%", killer.getName()))
                .collect(Collectors.toList());

        CC.chat(broadcastMessage).forEach(this.server::broadcastMessage);
    }
}
