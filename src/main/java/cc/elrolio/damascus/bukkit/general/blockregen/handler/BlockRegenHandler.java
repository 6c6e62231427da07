/*
 * Lets allowed blocks broken inside certain claimed areas come back after a delay. schedule checks
 * the block's material against a cached allowed set and finds the block's zone through the claim,
 * team and event modules. It snapshots the block state and schedules a delayed task that writes
 * that state back. Each pending restore is kept as a state and task pair, so restoreAll and unload
 * can cancel the timers and restore every block at once. Zones and delays come from config entries
 * shaped as zone:seconds.
 */
package cc.elrolio.damascus.bukkit.general.blockregen.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.blockregen.handler.IBlockRegenHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.event.handler.IEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BlockRegenConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.scheduler.BukkitTask;

@RequiredArgsConstructor
public class BlockRegenHandler implements IBlockRegenHandler {

    private final DamascusPlugin instance;

    /**
     * Holds every restore that has been scheduled but has not run yet. Each scheduled task removes
     * its own entry when it runs, and restoreAll empties the list.
     */
    private final List<Pending> pending = new ArrayList<>();
    /**
     * The list instance the allowed set was last built from; it is compared by reference, not by
     * content.
     */
    private List<String> materialSource;
    private final Set<XMaterial> allowed = new HashSet<>();

    @Override
    public boolean schedule(final Block block) {
        // Blocks whose material is not in the configured list are refused at once, with no claim
        // lookups.
        if (!this.allowedMaterials().contains(XMaterial.matchXMaterial(block.getType()))) {
            return false;
        }

        final Optional<String> zone = this.zoneOf(block);

        if (!zone.isPresent()) {
            return false;
        }

        // For example, a koth:30 entry gives 30 seconds, which is 600 ticks.
        final long delayTicks = this.delayOf(zone.get()) * 20L;
        // The state is captured before the block changes, so the restore writes back the original
        // block.
        final BlockState state = block.getState();
        // The scheduled task must remove its own Pending entry, but that entry can only be built
        // after runTaskLater returns the task. This one-slot array lets the lambda read the entry
        // once it is filled in.
        final Pending[] holder = new Pending[1];

        final BukkitTask task = this.instance.getServer().getScheduler().runTaskLater(
                this.instance,
                () -> {
                    // update(true, false) forces the state back even if the block type has
                    // changed, and does not apply physics.
                    state.update(true, false);
                    this.pending.remove(holder[0]);
                },
                delayTicks
        );

        holder[0] = new Pending(state, task);
        this.pending.add(holder[0]);

        return true;
    }

    /** Rebuilds the allowed set whenever the configured material list is replaced. */
    private Set<XMaterial> allowedMaterials() {
        // The set is rebuilt only when the config field points to a new list object. Edits made to
        // the same list in place are not picked up.
        if (this.materialSource != BlockRegenConfig.ALLOWED_MATERIALS) {
            this.materialSource = BlockRegenConfig.ALLOWED_MATERIALS;
            this.allowed.clear();

            for (final String name : this.materialSource) {
                // Names that XSeriesUtil cannot resolve are skipped, so a misspelled material just
                // never regenerates.
                XSeriesUtil.material(name).ifPresent(this.allowed::add);
            }
        }

        return this.allowed;
    }

    private Optional<String> zoneOf(final Block block) {
        final DamascusAPI api = this.instance.getDamascusAPI();

        final Optional<IClaimHandler> claimHandler = api.maybe(IClaimHandler.class);
        final Optional<ITeamHandler> teamHandler = api.maybe(ITeamHandler.class);

        // Without both the claim and team modules there is no way to find a zone, so nothing
        // regenerates.
        if (!claimHandler.isPresent() || !teamHandler.isPresent()) {
            return Optional.empty();
        }

        final Optional<ClaimWrapper> claim = claimHandler.get().getClaimCacheHandler().getClaimAt(block.getLocation());

        if (!claim.isPresent()) {
            return Optional.empty();
        }

        final Optional<TeamWrapper> team = teamHandler.get().getTeamCacheHandler().getFromCache(claim.get().getOwnerId());

        if (!team.isPresent()) {
            return Optional.empty();
        }

        final String teamName = team.get().getTeamName().toLowerCase(Locale.ROOT);

        final String zone;

        // The checks run in order. A team listed by name wins over the event check, and the event
        // check wins over the outpost suffix. For example, a team named north_outpost that is also
        // an event would be koth.
        if (BlockRegenConfig.ZONES.stream().anyMatch(configured -> configured.equalsIgnoreCase(teamName))) {
            zone = teamName; // team listed by name as a zone
        } else if (api.maybe(IEventHandler.class)
                .map(handler -> handler.getEventCacheHandler().getFromCache(team.get().getTeamName()).isPresent())
                .orElse(false)) {
            zone = "koth"; // any event team counts as koth
        } else if (teamName.endsWith("outpost")) {
            zone = "outpost"; // team name ending in "outpost"
        } else {
            zone = null;
        }

        // The chosen zone still has to be enabled. A team with no match returns empty and is not
        // scheduled.
        return Optional.ofNullable(zone)
                .filter(value -> this.isZoneEnabled(value, teamName));
    }

    /**
     * Whether a zone has regen turned on - by listing the team as a zone, or by a
     * {@code zone:delay} entry for the zone.
     */
    private boolean isZoneEnabled(final String zone, final String teamName) {
        // For example, with ZONES listing spawn, a team named Spawn passes. A koth team passes
        // only if some ZONE_DELAYS entry starts with koth before the colon.
        return BlockRegenConfig.ZONES.stream().anyMatch(configured -> configured.equalsIgnoreCase(teamName))
                || BlockRegenConfig.ZONE_DELAYS.stream().anyMatch(entry -> entry.split(":", 2)[0].equalsIgnoreCase(zone));
    }

    private long delayOf(final String zone) {
        for (final String entry : BlockRegenConfig.ZONE_DELAYS) {
            final String[] split = entry.split(":", 2);

            // Entries without a colon are ignored, and the first matching entry wins.
            if (split.length == 2 && split[0].trim().equalsIgnoreCase(zone)) {
                try {
                    // A parsed value below 1, such as koth:0 or koth:-5, becomes 1 second.
                    return Math.max(1L, Long.parseLong(split[1].trim()));
                } catch (final NumberFormatException exception) {
                    // A number that cannot be parsed falls back to the default delay, also floored
                    // at 1 second.
                    return Math.max(1L, BlockRegenConfig.DEFAULT_DELAY_SECONDS);
                }
            }
        }

        // This is reached by zones with no delay entry, such as a team listed by name in ZONES.
        return Math.max(1L, BlockRegenConfig.DEFAULT_DELAY_SECONDS);
    }

    @Override
    public int restoreAll() {
        // The copy is taken and the list cleared before the loop, so nothing in the loop changes
        // the list it walks.
        final List<Pending> snapshot = new ArrayList<>(this.pending);
        this.pending.clear();

        for (final Pending entry : snapshot) {
            // The task is cancelled before the state is written back, so it cannot restore the
            // block a second time later.
            entry.task.cancel();
            entry.state.update(true, false);
        }

        // Returns how many pending restores were applied. It is zero if none were pending.
        return snapshot.size();
    }

    @Override
    public void load() {
        // no-op
    }

    @Override
    public void unload() {
        // Restoring everything on unload means blocks broken before a shutdown are not left
        // missing.
        this.restoreAll();
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(IBlockRegenHandler.class, this);
    }

    @Override
    public String getId() {
        return "BlockRegenHandler";
    }

    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    private static class Pending {

        private final BlockState state;
        private final BukkitTask task;

    }
}
