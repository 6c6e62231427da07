package cc.elrolio.damascus.bukkit.kitmap.duel.listener;

import cc.elrolio.damascus.api.duel.type.DuelState;
import cc.elrolio.damascus.api.duel.wrapper.Duel;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Ends duels when a duelist would die or quits, keeps outsiders out of a running duel, limits the
 * commands duelists may use and answers the custom wager prompt.
 */
@RequiredArgsConstructor
public class DuelListener implements Listener {

    /**
     * Needs the concrete handler for its chat prompt and snapshot managers, which the interface
     * does not expose.
     */
    private final DuelHandler duelHandler;

    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent event) {
        // LOWEST priority lets the prompt claim the wager before other chat listeners act on it.
        if (this.duelHandler.getChatPromptManager().handle(event.getPlayer(), event.getMessage())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player victim)) {
            return;
        }

        final Player attacker = this.getAttacker(event);
        // Hits on oneself, such as one's own arrow, are not checked here.
        if (attacker == null || attacker.equals(victim)) {
            return;
        }

        final Optional<Duel> attackerDuel = this.duelHandler.findDuel(attacker.getUniqueId());
        final Optional<Duel> victimDuel = this.duelHandler.findDuel(victim.getUniqueId());
        // Fights between two players who are both outside duels are left alone.
        if (!attackerDuel.isPresent() && !victimDuel.isPresent()) {
            return;
        }

        // Duelists only fight each other: no one else hits them and they hit no one else.
        if (!attackerDuel.isPresent() || !victimDuel.isPresent() || attackerDuel.get() != victimDuel.get()) {
            event.setCancelled(true);
        }
    }

    /**
     * HIGHEST runs after the HIGH outsider check, and ignoreCancelled skips hits it already
     * cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        final Optional<Duel> duel = this.duelHandler.findDuel(player.getUniqueId());
        // Damage to players outside duels is left to other listeners.
        if (!duel.isPresent()) {
            return;
        }

        // No damage is taken during the countdown or once the duel has ended.
        if (duel.get().getState() != DuelState.IN_GAME) {
            event.setCancelled(true);
            return;
        }

        // A blow that would kill ends the duel instead, so the loser keeps their inventory for the
        // snapshot restore.
        if (event.getFinalDamage() >= player.getHealth()) {
            event.setCancelled(true);
            // The loser is defeated while still alive, with health and inventory intact.
            this.duelHandler.defeat(player);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent event) {
        final Player player = event.getEntity();
        // Only deaths of duelists are handled.
        if (!this.duelHandler.findDuel(player.getUniqueId()).isPresent()) {
            return;
        }

        // A death the damage check did not catch still loses the duel. Nothing drops, because the
        // snapshot gives the items back.
        event.getDrops().clear();
        // No experience orbs drop either.
        event.setDroppedExp(0);
        this.duelHandler.defeat(player);
    }

    /**
     * Commands another listener already cancelled are left alone.
     */
    @EventHandler(ignoreCancelled = true)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        final Player player = event.getPlayer();
        if (!this.duelHandler.findDuel(player.getUniqueId()).isPresent()) {
            return;
        }

        final String message = event.getMessage();
        if (!message.startsWith("/")) {
            return;
        }

        // Labels are compared without the slash, so "/msg Steve hi" is checked as "msg".
        final String label = message.substring(1).split(" ")[0];
        // Any capitalisation of an allowed label passes; everything else is blocked while in a
        // duel.
        if (DuelConfig.ALLOWED_COMMANDS.stream().anyMatch(label::equalsIgnoreCase)) {
            return;
        }

        event.setCancelled(true);
        player.sendMessage(CC.chat(DuelConfig.COMMAND_BLOCKED_MESSAGE));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        // A pending wager prompt is dropped on every quit, duelist or not.
        this.duelHandler.getChatPromptManager().clear(player.getUniqueId());

        // Quitting loses a running duel and cancels one still counting down.
        if (this.duelHandler.findDuel(player.getUniqueId()).isPresent()) {
            this.duelHandler.defeat(player);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        // A duelist who left, or was online when the server stopped, gets the inventory and
        // position from before the duel back.
        if (!this.duelHandler.findDuel(player.getUniqueId()).isPresent()) {
            this.duelHandler.getSnapshotManager().restore(player);
        }
    }

    /**
     * The player behind the hit: the damager itself or the shooter of a projectile.
     */
    private Player getAttacker(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player player) {
            return player;
        }

        // Projectiles from anything but a player give null, so the hit counts as no player's.
        if (event.getDamager() instanceof Projectile projectile && projectile.getShooter() instanceof Player player) {
            return player;
        }

        return null;
    }
}
