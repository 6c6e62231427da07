/*
 * Turns player actions during the running mini event into points through the handler's addPoints,
 * and for some events changes the action too. Mayhem, Shooter and Stabber scale damage, Mining
 * Frenzy may drop ore items a second time, and Traveller raises the player's level. Each handler
 * first checks the running type, so events of other kinds do nothing. Traveller distance is kept
 * here between moves.
 */
package cc.elrolio.damascus.bukkit.general.minievent.listener;

import cc.elrolio.damascus.api.minievent.MiniEventType;
import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.api.team.event.TeamRaidableEvent;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Turns what players do during a mini event into points for it: damage for Mayhem, ores for Mining
 * Frenzy, kills for Rage and King, raidable teams for Raider, distance for Traveller, bow and sword
 * hits for Shooter and Stabber. Events other than the running one are ignored.
 */
@RequiredArgsConstructor
public class MiniEventListener implements Listener {

    private final IMiniEventHandler miniEventHandler;
    private final ITeamHandler teamHandler;

    /**
     * Blocks travelled towards the next Traveller point, per player; emptied once no Traveller
     * event runs.
     */
    private final Map<UUID, Double> travelled = new HashMap<>();

    /**
     * False when no event runs, because the empty Optional falls back to false.
     */
    private boolean isActive(MiniEventType type) {
        return this.miniEventHandler.getActive().map(type::equals).orElse(false);
    }

    /**
     * Runs after the claim and combat rules, so a hit they cancel never scores.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player) || !this.miniEventHandler.getActive().isPresent()) {
            return;
        }

        Player victim = (Player) event.getEntity();
        // Arrow hits credit the player who shot them; an arrow from anything else, or any damager
        // that is not a player, leaves attacker null.
        boolean arrow = event.getDamager() instanceof Arrow && ((Arrow) event.getDamager()).getShooter() instanceof Player;
        Player attacker = arrow ? (Player) ((Arrow) event.getDamager()).getShooter()
                : event.getDamager() instanceof Player ? (Player) event.getDamager() : null;

        // Hits on oneself or a team mate never count.
        if (attacker == null || attacker.equals(victim) || this.sameTeam(attacker.getUniqueId(), victim.getUniqueId())) {
            return;
        }

        if (this.isActive(MiniEventType.MAYHEM)) {
            // The damage is scaled before the points are read, so the final damage includes the
            // multiplier; e.g. a final 3.4 gives 3 points, and 0.3 still gives 1.
            event.setDamage(event.getDamage() * MiniEventConfig.MAYHEM_DAMAGE_MULTIPLIER);
            // One point per whole heart point dealt, at least one per hit.
            this.miniEventHandler.addPoints(attacker.getUniqueId(), (int) Math.max(1L, Math.round(event.getFinalDamage())));
        } else if (this.isActive(MiniEventType.SHOOTER) && arrow) {
            event.setDamage(event.getDamage() * MiniEventConfig.SHOOTER_DAMAGE_MULTIPLIER);
            this.miniEventHandler.addPoints(attacker.getUniqueId(), 1);
        } else if (this.isActive(MiniEventType.STABBER) && !arrow && this.isSword(attacker.getItemInHand())) {
            // The sword is judged from the held item's material name.
            event.setDamage(event.getDamage() * MiniEventConfig.STABBER_DAMAGE_MULTIPLIER);
            this.miniEventHandler.addPoints(attacker.getUniqueId(), 1);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        if (!this.isActive(MiniEventType.RAGE) && !this.isActive(MiniEventType.KING)) {
            return;
        }

        Player killer = event.getEntity().getKiller();
        // Deaths with no killer, or where the killer is the victim, score nothing; unlike damage,
        // kills of team mates are not filtered.
        if (killer == null || killer.equals(event.getEntity())) {
            return;
        }

        this.miniEventHandler.addPoints(killer.getUniqueId(), 1);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        if (!this.isActive(MiniEventType.MINING_FRENZY)) {
            return;
        }

        Block block = event.getBlock();
        if (!block.getType().name().endsWith("_ORE")) {
            return;
        }

        this.miniEventHandler.addPoints(event.getPlayer().getUniqueId(), 1);

        // The chance is a percentage: at 50 every other ore drops its items twice.
        if (ThreadLocalRandom.current().nextDouble(100.0D) < MiniEventConfig.MINING_FRENZY_EXTRA_DROP_CHANCE) {
            // Extra drops are worked out for the item in hand and come on top of the normal break
            // drops; nextDouble returns from 0 up to just under 100, so a chance of 0 never fires
            // and 100 always does.
            for (ItemStack drop : block.getDrops(event.getPlayer().getItemInHand())) {
                block.getWorld().dropItemNaturally(block.getLocation(), drop);
            }
        }
    }

    @EventHandler
    public void onRaidable(TeamRaidableEvent event) {
        // Scores only when the event names a killer.
        if (!this.isActive(MiniEventType.RAIDER) || event.getKiller() == null) {
            return;
        }

        this.miniEventHandler.addPoints(event.getKiller().getUniqueId(), MiniEventConfig.RAIDER_BONUS_POINTS);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        if (!this.isActive(MiniEventType.TRAVELLER)) {
            // Leftover distance is dropped on any move made while no Traveller event runs.
            if (!this.travelled.isEmpty()) {
                this.travelled.clear();
            }
            return;
        }

        // Moves between worlds add no distance.
        if (event.getTo() == null || !event.getFrom().getWorld().equals(event.getTo().getWorld())) {
            return;
        }

        // Only horizontal movement counts, so jumping and falling travel nowhere.
        double dx = event.getTo().getX() - event.getFrom().getX();
        double dz = event.getTo().getZ() - event.getFrom().getZ();
        if (dx == 0.0D && dz == 0.0D) {
            return;
        }

        Player player = event.getPlayer();
        double total = this.travelled.getOrDefault(player.getUniqueId(), 0.0D) + Math.sqrt(dx * dx + dz * dz);
        // Whole hundreds become points and the rest is kept; e.g. 95.0 stored plus a 7.5-block
        // step gives 102.5, so 1 point and 2.5 kept.
        int hundreds = (int) (total / 100.0D);
        this.travelled.put(player.getUniqueId(), total - hundreds * 100.0D);
        if (hundreds > 0) {
            this.miniEventHandler.addPoints(player.getUniqueId(), hundreds);
            player.setLevel(player.getLevel() + hundreds * MiniEventConfig.TRAVELLER_XP_PER_100_BLOCKS);
        }
    }

    private boolean sameTeam(UUID first, UUID second) {
        // Only the first player's team is looked up; the second counts as a team mate when that
        // team's player list contains them.
        Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler().getTeamByMember(first);
        return team.isPresent() && team.get().getAllTeamPlayers().contains(second);
    }

    private boolean isSword(ItemStack item) {
        return item != null && item.getType().name().endsWith("_SWORD");
    }

}
