package cc.elrolio.damascus.bukkit.general.reclaim.handler;

import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * In-memory store of reclaims keyed by upper-cased reclaim ID, so lookups ignore case.
 */
@RequiredArgsConstructor
public class ReclaimCacheHandler implements IReclaimCacheHandler {

    private final Server server;
    /**
     * Concurrent map so the cache can be read and written from different threads, such as database
     * callbacks and command execution.
     */
    private final Map<String, ReclaimWrapper> reclaimMap = new ConcurrentHashMap<>();

    /**
     * Add the Reclaim to the cache
     *
     * @param reclaimWrapper Reclaim to add to cache
     */
    @Override
    public void addToCache(ReclaimWrapper reclaimWrapper) {
        // Keys are upper-cased with Locale.ROOT, giving the same key on any server locale. Adding
        // a wrapper with an existing ID replaces the old entry.
        this.reclaimMap.put(reclaimWrapper.getReclaimId().toUpperCase(Locale.ROOT), reclaimWrapper);
    }

    /**
     * Remove the Reclaim with the given ID from the cache
     *
     * @param reclaimId ID of Reclaim to remove
     */
    @Override
    public void removeFromCache(String reclaimId) {
        this.reclaimMap.remove(reclaimId.toUpperCase(Locale.ROOT));
    }

    /**
     * Retrieve the Reclaim with the given ID from the cache
     *
     * @param reclaimId ID of Reclaim to retrieve
     * @return Reclaim retrieved
     */
    @Override
    public Optional<ReclaimWrapper> getFromCache(String reclaimId) {
        return Optional.ofNullable(this.reclaimMap.get(reclaimId.toUpperCase(Locale.ROOT)));
    }

    /**
     * Retrieve the Reclaim with the given Rank Name from the cache
     *
     * @param rankName Name of rank to retrieve Reclaim for
     * @return Reclaim retrieved
     */
    @Override
    public Optional<ReclaimWrapper> getReclaimByRankName(String rankName) {

        // Case-insensitive match on rank name. If several reclaims share a rank, which one is
        // returned depends on map iteration order.
        return getAllFromCache().stream().filter(reclaimWrapper ->
                reclaimWrapper.getReclaimRank().equalsIgnoreCase(rankName)
        ).findFirst();
    }

    /**
     * Retrieve all Reclaims from the cache
     *
     * @return Reclaims retrieved
     */
    @Override
    public Collection<ReclaimWrapper> getAllFromCache() {
        // Returns the map's live values view, so it reflects later changes to the cache.
        return this.reclaimMap.values();
    }

    /**
     * Marks the Player as reclaimed for the given wrapper and runs its commands from the console
     *
     * @param player   player to mark as reclaim
     * @param reclaimWrapper reclaim to mark for
     */
    @Override
    public void markAsReclaimed(Player player, ReclaimWrapper reclaimWrapper) {
        // The wrapper is replaced with the one returned by addReclaimedUser and re-cached before
        // the commands run.
        reclaimWrapper = reclaimWrapper.addReclaimedUser(player.getUniqueId());

        addToCache(reclaimWrapper);

        // Commands run as the console, with every "%player%" replaced by the player's current
        // name.
        for (String command : reclaimWrapper.getReclaimCommands()) {
            server.dispatchCommand(
                    server.getConsoleSender(),
                    command.replace("%player%", player.getName())
            );
        }
    }

    /**
     * Unmarks the wrapper as reclaimed for the UUID
     *
     * @param uniqueId unique id to unmark
     * @param reclaimWrapper  wrapper for which to unmark
     */
    @Override
    public void unmarkAsReclaimed(UUID uniqueId, ReclaimWrapper reclaimWrapper) {
        reclaimWrapper = reclaimWrapper.removeReclaimedUser(uniqueId);

        addToCache(reclaimWrapper);
    }

    /**
     * Checks to see if the UUID has claimed ANY reclaim
     *
     * @param uniqueId Unique ID to check
     * @return true if the UUID has claimed any reclaim
     */
    @Override
    public boolean isReclaimed(UUID uniqueId) {
        // True if the UUID is listed in any cached reclaim; this scans every reclaim on each call.
        return getAllFromCache().stream().anyMatch(reclaim -> reclaim.getReclaimedUsers().contains(uniqueId));
    }

}
