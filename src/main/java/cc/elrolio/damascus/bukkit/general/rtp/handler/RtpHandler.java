/*
 * Finds a random standable surface spot inside the world border and teleports the player there,
 * testing one spot per server tick. teleport checks the world list, then any running search, then
 * the cooldown. If all pass, it marks the player as searching and starts a SearchTask. The task
 * calls attempt each tick and calls finish on success, logout or running out of attempts, which
 * clears the mark. lastUse is written only after a successful teleport, and getRemainingCooldown
 * works from it.
 */
package cc.elrolio.damascus.bukkit.general.rtp.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.rtp.handler.IRtpHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RTPConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class RtpHandler implements IRtpHandler {

    private final DamascusPlugin instance;
    /**
     * Epoch-millisecond time of each player's last successful teleport. Only SearchTask writes it,
     * and getRemainingCooldown reads it.
     */
    private final Map<UUID, Long> lastUse = new ConcurrentHashMap<>();
    /**
     * Players with a live SearchTask. teleport adds a player before scheduling, and finish removes
     * them, which keeps a second search for that player from starting.
     */
    private final Set<UUID> searching = ConcurrentHashMap.newKeySet();

    @Override
    public IRtpHandler.RtpResult teleport(final Player player) {
        // World names are compared ignoring case, so a configured "World" matches a world named
        // "world".
        if (RTPConfig.WORLDS.stream().noneMatch(world ->
            world.equalsIgnoreCase(player.getWorld().getName())
        )) {
            return IRtpHandler.RtpResult.WORLD_NOT_ALLOWED;
        }
        if (this.searching.contains(player.getUniqueId())) {
            return IRtpHandler.RtpResult.ALREADY_SEARCHING;
        }
        // Bypass holders skip only the cooldown. The ALREADY_SEARCHING check above still applies
        // to them.
        if (!player.hasPermission(RTPConfig.BYPASS_PERMISSION) && this.getRemainingCooldown(player.getUniqueId()) > 0) {
            return IRtpHandler.RtpResult.ON_COOLDOWN;
        }
        this.searching.add(player.getUniqueId());
        player.sendMessage(CC.chat(RTPConfig.SEARCHING_MESSAGE));
        // The task first runs after one tick and then every tick, until finish cancels it.
        new SearchTask(player).runTaskTimer(this.instance, 1L, 1L);
        return IRtpHandler.RtpResult.SEARCHING;
    }

    @Override
    public long getRemainingCooldown(final UUID uniqueId) {
        final Long last = this.lastUse.get(uniqueId);
        if (last == null) {
            return 0L;
        }
        // Example: with a 60 s cooldown, last use at 1,000,000 ms and now at 1,045,000 ms, the
        // result is 1,060,000 - 1,045,000 = 15,000 ms. Math.max turns an expired cooldown into 0
        // instead of a negative number.
        return Math.max(0L, (last + (RTPConfig.COOLDOWN_SECONDS * 1000L)) - System.currentTimeMillis());
    }

    // Tries one location per tick until one is found or the attempt limit is reached
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    private class SearchTask extends BukkitRunnable {

        private final Player player;
        /**
         * Failed tries so far. It starts at 0 and grows only when attempt returns empty.
         */
        private int attempts;

        public void run() {
            // A player who went offline ends the search, with no message, and their searching mark
            // is freed.
            if (!this.player.isOnline()) {
                this.finish();
                return;
            }
            final Optional<Location> location = RtpHandler.this.attempt(this.player.getWorld());
            if (location.isPresent()) {
                // Cancelling and clearing the mark come before the teleport, so the task never
                // runs again for this search.
                this.finish();
                this.player.teleport(location.get());
                // The cooldown starts only here, so a search that finds nothing sets no cooldown.
                RtpHandler.this.lastUse.put(this.player.getUniqueId(), System.currentTimeMillis());
                this.player.sendMessage(CC.chat(
                    RTPConfig.SUCCESS_MESSAGE
                        .replace("%x%", Integer.toString(location.get().getBlockX()))
                        .replace("%z%",Integer.toString(location.get().getBlockZ()))
                    )
                );
                XSeriesUtil.playSound(this.player, RTPConfig.TELEPORT_SOUND);
                return;
            }
            this.attempts++;
            // Math.max(1, ...) means a limit of zero or less still allows one try. With a limit of
            // 50, the search gives up after the 50th failed tick.
            if (this.attempts >= Math.max(1, RTPConfig.MAX_ATTEMPTS)) {
                this.finish();
                this.player.sendMessage(CC.chat(RTPConfig.NO_SAFE_LOCATION_MESSAGE));
            }
        }

        private void finish() {
            this.cancel();
            RtpHandler.this.searching.remove(this.player.getUniqueId());
        }
    }

    private Optional<Location> attempt(final World world) {
        final WorldBorder border = world.getWorldBorder();
        // Half the border width, less 2 blocks, so spots stay just inside the edge.
        final double half = (border.getSize() / 2.0) - 2.0;
        // Example: a border size of 1000 gives half = 498. With MAX_RADIUS 5000, max becomes 498.
        // A very small border still gives max = 1.
        final int max = (int) Math.max(1.0, Math.min(RTPConfig.MAX_RADIUS, half));
        // Capping min at max - 1 keeps max - min at least 1. For example, MIN_RADIUS 800 with max
        // 498 becomes 497, and with max = 1, min is 0.
        final int min = Math.max(0, Math.min(RTPConfig.MIN_RADIUS, max - 1));

        final ThreadLocalRandom random = ThreadLocalRandom.current();
        final double angle = random.nextDouble() * (Math.PI * 2);
        final double distance = min + random.nextDouble() * (max - min);
        // Polar offset from the border centre. For example, angle 0, distance 300 and centre (0,
        // 0) give x = 300, z = 0.
        final int x = (int) Math.round(border.getCenter().getX() + (Math.cos(angle) * distance));
        final int z = (int) Math.round(border.getCenter().getZ() + (Math.sin(angle) * distance));
        // Make sure the chunk is loaded before reading its blocks
        world.getChunkAt(x >> 4, z >> 4);
        // Ground is read at y - 1, feet at y and head at y + 1, so a y below 1 leaves no ground
        // block and the spot is rejected.
        final int y = world.getHighestBlockYAt(x, z);
        if (y < 1) {
            return Optional.empty();
        }
        final Block ground = world.getBlockAt(x, y - 1, z);
        final Block feet = world.getBlockAt(x, y, z);
        final Block head = world.getBlockAt(x, y + 1, z);
        // The spot needs solid ground that is not liquid, with two empty blocks above it for the
        // player's body.
        if (!ground.getType().isSolid() || ground.isLiquid() || !feet.isEmpty() || !head.isEmpty()) {
            return Optional.empty();
        }
        final String groundType = XMaterial.matchXMaterial(ground.getType()).name();
        // The ground's XMaterial name is checked, ignoring case, against the UNSAFE_BLOCKS names.
        if (RTPConfig.UNSAFE_BLOCKS.stream().anyMatch(unsafe -> unsafe.equalsIgnoreCase(groundType))) {
            return Optional.empty();
        }
        // Adding 0.5 puts the player in the middle of the block rather than on its corner.
        final Location location = new Location(world, x + 0.5, y, z + 0.5);
        if (RTPConfig.AVOID_CLAIMS) {
            final DamascusAPI api = this.instance.getDamascusAPI();
            // If no IClaimHandler is bound, this gives false and the spot is accepted.
            if (api.maybe(IClaimHandler.class)
                .map(handler -> handler.getClaimCacheHandler().getClaimAt(location).isPresent())
                .orElse(false)) {
                return Optional.empty();
            }
        }
        return Optional.of(location);
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
        // Clears all cooldowns and searching marks, so after unload no player has a cooldown.
        this.lastUse.clear();
        this.searching.clear();
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(IRtpHandler.class, this);
    }

    @Override
    public String getId() {
        return "RtpHandler";
    }
}
