package cc.elrolio.damascus.bukkit.kitmap.minigame.listener;

import cc.elrolio.damascus.api.minigame.type.GameState;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hands the events of mini game participants to the live game's hooks, keeps everyone else out of
 * the game, and limits what participants may do.
 */
@RequiredArgsConstructor
public class GameListener implements Listener {

    /**
     * Needs the concrete handler for the live game and the snapshot manager, which the interface
     * does not expose.
     */
    private final GameHandler gameHandler;

    /**
     * The game being played, only while the session is in game.
     */
    private Optional<Game> liveGame() {
        // Empty when there is no session, when it is not IN_GAME, or when no game is set.
        return this.gameHandler.getState().filter(state -> state == GameState.IN_GAME).flatMap(state -> this.gameHandler.getGame());
    }

    private boolean isParticipant(Player player) {
        return this.gameHandler.isParticipant(player.getUniqueId());
    }

    /**
     * Damage already cancelled by earlier listeners never reaches the game hooks.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        final Player victim = event.getEntity() instanceof Player player ? player : null;
        // The attacker is null for damage not dealt by an entity, or when no player is found
        // behind the damager.
        final Player attacker = event instanceof EntityDamageByEntityEvent byEntity ? PlayerUtils.getDamageSource(byEntity.getDamager()) : null;
        final boolean victimIn = victim != null && this.isParticipant(victim);
        final boolean attackerIn = attacker != null && this.isParticipant(attacker);
        // Damage between two outsiders is left alone.
        if (!victimIn && !attackerIn) {
            return;
        }

        // Participants and outsiders cannot hurt each other.
        if (victim == null || (attacker != null && victimIn != attackerIn)) {
            // This also stops a participant from hurting any non-player entity, since the victim
            // is null there.
            event.setCancelled(true);
            return;
        }

        // In the lobby, during the vote and countdown, and after the end nobody is hurt.
        final Optional<Game> game = this.liveGame();
        if (!game.isPresent()) {
            event.setCancelled(true);
            return;
        }

        // The attack hook runs first, so a hit the mode refuses never reaches the lethal check.
        if (attacker != null && !attacker.equals(victim)) {
            // The cast holds because the attacker is non-null only for EntityDamageByEntityEvent.
            // A player hurting themselves skips the attack hook and goes straight to onDamage.
            game.get().onAttack(attacker, victim, (EntityDamageByEntityEvent) event);
            if (event.isCancelled()) {
                return;
            }
        }

        // Runs for every kind of damage to a participant while the game is live, falls included.
        game.get().onDamage(victim, event);
    }

    /**
     * HIGHEST runs after most listeners, so items they add to the drops are cleared too.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent event) {
        // A participant keeps the game's items out of the world; the snapshot gives their own back.
        if (this.isParticipant(event.getEntity())) {
            event.getDrops().clear();
            event.setDroppedExp(0);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        final Player player = event.getPlayer();
        // The game only sees moves with a destination.
        if (event.getTo() == null || !this.isParticipant(player)) {
            return;
        }

        this.liveGame().ifPresent(game -> game.onMove(player, event));
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        final Player player = event.getPlayer();
        if (!this.isParticipant(player)) {
            return;
        }

        // Only the mode decides which blocks may go, e.g. the spleef floor.
        if (!this.liveGame().map(game -> game.canBreak(player, event.getBlock())).orElse(false)) {
            // With no live game nothing may be broken.
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        // Placing is refused in every state, lobby included.
        if (this.isParticipant(event.getPlayer())) {
            event.setCancelled(true);
        }
    }

    /**
     * No ignoreCancelled here, so the mode also sees clicks on air, which Bukkit fires already
     * cancelled.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        if (!this.isParticipant(player)) {
            return;
        }

        this.liveGame().ifPresent(game -> game.onInteract(player, event));
    }

    @EventHandler(ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent event) {
        if (this.isParticipant(event.getPlayer())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        final Player player = event.getPlayer();
        if (!this.isParticipant(player)) {
            return;
        }

        final String message = event.getMessage();
        if (!message.startsWith("/")) {
            return;
        }

        // Labels are compared without the slash, so "/game leave" is checked as "game".
        final String label = message.substring(1).split(" ")[0];
        // Only the label is compared, ignoring case, so any arguments to an allowed command pass.
        if (MiniGameConfig.ALLOWED_COMMANDS.stream().anyMatch(label::equalsIgnoreCase)) {
            return;
        }

        event.setCancelled(true);
        player.sendMessage(CC.chat(MiniGameConfig.COMMAND_BLOCKED_MESSAGE));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Leaving the server leaves the game, which restores the player while still online.
        this.gameHandler.leave(event.getPlayer());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // A snapshot left over from a game the server stopped during is given back.
        this.gameHandler.getSnapshotManager().restorePersisted(event.getPlayer());
    }
}
