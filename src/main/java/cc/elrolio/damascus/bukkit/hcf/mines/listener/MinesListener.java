package cc.elrolio.damascus.bukkit.hcf.mines.listener;

import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Tells players when they enter or leave The Mines, announces how many are inside, and applies the
 * zone's PvP and ally damage settings.
 */
@RequiredArgsConstructor
public class MinesListener implements Listener {

    private final IMinesHandler minesHandler;
    private final ITeamHandler teamHandler;

    /**
     * Shared by all players and held in milliseconds; it starts at 0, so the first announcement is
     * never held back by the cooldown.
     */
    private long lastAnnouncement;

    /**
     * MONITOR with ignoreCancelled reacts only to moves that went through and leaves the event
     * unchanged.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        this.handleMove(event.getPlayer(), event.getFrom(), event.getTo());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        this.handleMove(event.getPlayer(), event.getFrom(), event.getTo());
    }

    private void handleMove(Player player, Location from, Location to) {
        // Moves within one block cannot cross the border of the zone.
        if (to == null || (from.getWorld() == to.getWorld() && from.getBlockX() == to.getBlockX()
                && from.getBlockY() == to.getBlockY() && from.getBlockZ() == to.getBlockZ())) {
            return;
        }

        final boolean wasInside = this.minesHandler.isInMines(from);
        final boolean isInside = this.minesHandler.isInMines(to);
        // Only a crossing of the border sends a message; moves that stay inside or stay outside
        // send nothing.
        if (wasInside == isInside) {
            return;
        }

        // Leaving never triggers the announcement.
        if (!isInside) {
            player.sendMessage(CC.chat(MinesConfig.LEAVE_MESSAGE));
            return;
        }

        player.sendMessage(CC.chat(MinesConfig.ENTER_MESSAGE));
        this.announce(player, to);
    }

    /**
     * Broadcasts the number of players inside once it reaches the threshold, at most once per
     * cooldown. A threshold of 0 or less turns the announcement off.
     */
    private void announce(Player entering, Location to) {
        if (MinesConfig.ANNOUNCE_PLAYER_COUNT_THRESHOLD <= 0) {
            return;
        }

        final long now = System.currentTimeMillis();
        // The cooldown is global, not per player. With a cooldown of 30 seconds, an entry 20000 ms
        // after the last broadcast is skipped.
        if (now - this.lastAnnouncement < MinesConfig.ANNOUNCE_COOLDOWN_SECONDS * 1000L) {
            return;
        }

        // The entering player still stands at the old location during the move event, so they are
        // counted by hand.
        final long count = entering.getServer().getOnlinePlayers().stream()
                .filter(player -> !player.equals(entering) && this.minesHandler.isInMines(player.getLocation()))
                .count() + 1;
        // With a threshold of 5, four players already inside plus the one entering gives 5, which
        // broadcasts.
        if (count < MinesConfig.ANNOUNCE_PLAYER_COUNT_THRESHOLD) {
            return;
        }

        // The timestamp moves only when a broadcast goes out, so entries below the threshold never
        // start the cooldown.
        this.lastAnnouncement = now;
        entering.getServer().broadcastMessage(CC.chat(MinesConfig.ANNOUNCE_MESSAGE.replace("%count%", Long.toString(count))));
    }

    /**
     * Runs after the team listener, which refuses damage between teammates and allies everywhere;
     * inside the zone the ally damage setting decides instead.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // The handler has no ignoreCancelled, so it still sees hits the team listener cancelled
        // and can allow them again. Only players as victims are handled.
        if (!(event.getEntity() instanceof Player victim)) {
            return;
        }

        final Player attacker = this.getAttacker(event);
        // Self-inflicted damage, such as a player's own arrow, is left to other listeners.
        if (attacker == null || attacker.equals(victim)) {
            return;
        }

        // Either side being inside is enough, so a hit across the border counts as a zone hit.
        if (!this.minesHandler.isInMines(victim.getLocation()) && !this.minesHandler.isInMines(attacker.getLocation())) {
            return;
        }

        // With PvP off, every player hit involving the zone is cancelled, friendly or not.
        if (!MinesConfig.PVP_ENABLED) {
            event.setCancelled(true);
            attacker.sendMessage(CC.chat(MinesConfig.PVP_DISABLED_MESSAGE));
            return;
        }

        // Hits between players who are not friendly keep whatever state earlier listeners gave
        // them.
        if (this.areFriendly(attacker, victim)) {
            // Sets the flag both ways, so enabling ally damage undoes the team listener's cancel.
            event.setCancelled(!MinesConfig.ALLY_DAMAGE_ENABLED);
        }
    }

    /**
     * The player behind the hit: the damager itself or the shooter of a projectile.
     */
    private Player getAttacker(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player player) {
            return player;
        }

        if (event.getDamager() instanceof Projectile projectile && projectile.getShooter() instanceof Player player) {
            return player;
        }

        return null;
    }

    /**
     * Teammates, or members of allied teams.
     */
    private boolean areFriendly(Player attacker, Player victim) {
        final Optional<TeamWrapper> attackerTeam = this.teamHandler.getTeamCacheHandler().getTeamByMember(attacker.getUniqueId());
        // A player without a team has no teammates or allies, so the victim's team is not looked
        // up.
        if (!attackerTeam.isPresent()) {
            return false;
        }

        if (attackerTeam.get().isInTeam(victim.getUniqueId())) {
            return true;
        }

        return this.teamHandler.getTeamCacheHandler().getTeamByMember(victim.getUniqueId())
                .map(victimTeam -> attackerTeam.get().isAllied(victimTeam.getTeamId()))
                .orElse(false);
    }
}
