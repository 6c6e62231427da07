/*
 * Applies a team's double-XP and double-drops upgrades when one of its members breaks a block or
 * kills an entity. Both handlers find the acting player's team through the team cache and stop if
 * there is none. Each upgrade then gets its own call to roll, so the two effects are decided by
 * separate random draws against the chance the upgrades handler reports for that team.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.listener;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class TeamUpgradesListener implements Listener {

    private final ITeamUpgradesHandler teamUpgradesHandler;
    private final ITeamHandler teamHandler;

    /**
     * MONITOR runs after listeners of every other priority, and ignoreCancelled skips breaks that
     * another listener has cancelled, so the bonus applies only to breaks that actually happen.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        final Player player = event.getPlayer();
        final Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler()
                .getTeamByMember(player.getUniqueId());
        if (!team.isPresent()) {
            return;
        }

        if (this.roll(team.get(), UpgradeType.DOUBLE_XP)) {
            // Multiplies whatever XP the event holds at this point, so any change made by earlier
            // listeners is doubled as well.
            event.setExpToDrop(event.getExpToDrop() * 2);
        }

        if (this.roll(team.get(), UpgradeType.DOUBLE_DROPS)) {
            final Block block = event.getBlock();
            final ItemStack tool = player.getItemInHand();
            // The extra drops are spawned as separate items next to the block, using the drops for
            // the held tool, while the event's normal drops stay as they are. Each drop is cloned
            // before it is spawned.
            for (final ItemStack drop : new ArrayList<ItemStack>(block.getDrops(tool))) {
                block.getWorld().dropItemNaturally(block.getLocation(), drop.clone());
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDeath(EntityDeathEvent event) {
        final Player killer = event.getEntity().getKiller();
        if (killer == null) {
            return;
        }

        final Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler()
                .getTeamByMember(killer.getUniqueId());
        if (!team.isPresent()) {
            return;
        }

        if (this.roll(team.get(), UpgradeType.DOUBLE_XP)) {
            event.setDroppedExp(event.getDroppedExp() * 2);
        }

        // Player victims never get double drops, so a killed player's dropped items are not
        // duplicated, although the XP roll above still applies to them.
        if (!(event.getEntity() instanceof Player) && this.roll(team.get(), UpgradeType.DOUBLE_DROPS)) {
            // The copies are collected in a separate list and added afterwards, so the drop list
            // is not changed while it is being iterated; for example, three drops become six.
            final List<ItemStack> extra = new ArrayList<ItemStack>();
            for (final ItemStack drop : event.getDrops()) {
                extra.add(drop.clone());
            }
            event.getDrops().addAll(extra);
        }
    }

    /**
     * Rolls if the subject team's active upgrade proc triggers
     *
     * @param team    the subject team
     * @param upgrade the upgrade type
     * @return whether the effect should trigger
     */
    private boolean roll(TeamWrapper team, UpgradeType upgrade) {
        // The chance is read as a percentage. nextDouble(100) falls in [0, 100), so a chance of 25
        // fires on about a quarter of rolls and 100 or more always fires. A chance of zero or
        // below never fires and skips the draw.
        final double chance = this.teamUpgradesHandler.getDoubleChance(team.getTeamId(), upgrade);
        return chance > 0D && ThreadLocalRandom.current().nextDouble(100D) < chance;
    }
}
