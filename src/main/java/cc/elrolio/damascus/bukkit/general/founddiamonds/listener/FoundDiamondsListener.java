package cc.elrolio.damascus.bukkit.general.founddiamonds.listener;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.FoundDiamondsConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Announces diamond veins: the first ore broken of a vein counts the connected ores and tells
 * every player who shows found-diamond alerts. The ores of an announced vein are remembered for a
 * while, so mining the rest of it does not announce it again.
 */
@RequiredArgsConstructor
public class FoundDiamondsListener implements Listener {

    private final ITeamHandler teamHandler;

    /**
     * Ore locations of announced veins, with the time until which they are remembered.
     */
    private final Map<Location, Long> announced = new ConcurrentHashMap<>();

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        Player player = event.getPlayer();

        // Breaks in creative mode are never counted or announced.
        if (block.getType() != Material.DIAMOND_ORE || player.getGameMode() == GameMode.CREATIVE) {
            return;
        }

        long now = System.currentTimeMillis();
        // Expired entries are dropped on each diamond break, so the map only holds veins still
        // within their memory time.
        this.announced.values().removeIf(until -> until <= now);

        // A break in a vein already announced adds nothing.
        if (this.announced.containsKey(block.getLocation())) {
            return;
        }

        Set<Location> vein = this.findVein(block);
        // Negative memory seconds count as 0; 300 seconds remembers the vein for 300000 ms. With
        // 0, the entries expire on the next diamond break.
        long until = now + Math.max(0, FoundDiamondsConfig.VEIN_MEMORY_SECONDS) * 1000L;
        // The vein is remembered even when too small to announce, so breaking its other ores does
        // not announce it either.
        vein.forEach(location -> this.announced.put(location, until));

        // With an announce amount of 3, a vein of 2 ores stays silent.
        if (vein.size() < FoundDiamondsConfig.ANNOUNCE_AMOUNT) {
            return;
        }

        // Looked up once, before the loop over online players.
        Optional<TeamWrapper> team = this.findTeam(player);

        for (Player online : player.getServer().getOnlinePlayers()) {
            if (!SettingType.FOUND_DIAMONDS.isEnabled(online)) {
                continue;
            }

            // Members of the finder's team see the name in green, as team names are shown to
            // their own members.
            String name = team.isPresent() && team.get().isInTeam(online.getUniqueId())
                    ? "&a" + player.getName()
                    : player.getName();

            // The coordinates given are those of the broken ore, not of the rest of the vein.
            online.sendMessage(CC.chat(FoundDiamondsConfig.MESSAGE
                    .replace("%player%", name)
                    .replace("%amount%", Integer.toString(vein.size()))
                    .replace("%world%", block.getWorld().getName())
                    .replace("%x%", Integer.toString(block.getX()))
                    .replace("%y%", Integer.toString(block.getY()))
                    .replace("%z%", Integer.toString(block.getZ()))));
        }
    }

    /**
     * The diamond ores connected to the block, diagonals included, up to the configured vein size.
     */
    private Set<Location> findVein(Block start) {
        // A maximum below 1 becomes 1, so the broken ore is always counted.
        int max = Math.max(1, FoundDiamondsConfig.MAX_VEIN_SIZE);
        Set<Location> vein = new HashSet<>();
        Deque<Block> pending = new ArrayDeque<>();

        vein.add(start.getLocation());
        pending.add(start);

        // Breadth-first, so when the maximum cuts a vein short, the ores kept are the ones nearest
        // the broken block.
        while (!pending.isEmpty() && vein.size() < max) {
            Block current = pending.poll();

            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        Block relative = current.getRelative(x, y, z);

                        // The size is checked for each neighbour, so the set never grows past the
                        // maximum.
                        if (vein.size() >= max || relative.getType() != Material.DIAMOND_ORE) {
                            continue;
                        }

                        // add is false for ores already in the vein, the current block included,
                        // so no block is queued twice and the search ends.
                        if (vein.add(relative.getLocation())) {
                            pending.add(relative);
                        }
                    }
                }
            }
        }

        return vein;
    }

    private Optional<TeamWrapper> findTeam(Player player) {
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        // Without a team cache the finder has no team, so no one sees the name in green.
        return teamCacheHandler == null ? Optional.empty() : teamCacheHandler.getTeamByMember(player.getUniqueId());
    }
}
