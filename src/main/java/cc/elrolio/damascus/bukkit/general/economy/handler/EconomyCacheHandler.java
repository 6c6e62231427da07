/*
 * Keeps each player's economy wrapper in a concurrent map keyed by UUID and exposes balance reads
 * and changes on it. Each change fetches the stored wrapper, or a fresh one at the starting
 * balance, applies the change, marks it changed and puts it back. The first write for a player
 * therefore caches them. Reads for uncached players return the starting balance without adding an
 * entry.
 */
package cc.elrolio.damascus.bukkit.general.economy.handler;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.bukkit.config.EconomyConfig;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class EconomyCacheHandler implements IEconomyCacheHandler {

    /**
     * A ConcurrentHashMap, so single lookups and puts from different threads can run on it.
     */
    private final Map<UUID, EconomyWrapper> economyWrappers = new ConcurrentHashMap<>();

    /**
     * The wrapper's change methods return a wrapper, which is chained into setChanged and then
     * handed to cacheEconomyWrapper to be stored under its UUID.
     */
    @Override
    public void addToBalance(UUID uniqueId, long balance) {
        cacheEconomyWrapper(
                getEconomyWrapper(uniqueId)
                        .addBalance(balance).setChanged(true));
    }

    @Override
    public void subtractFromBalance(UUID uniqueId, long balance) {
        cacheEconomyWrapper(
                getEconomyWrapper(uniqueId)
                        .subtractBalance(balance).setChanged(true));
    }

    @Override
    public void setBalance(UUID uniqueId, long balance) {
        cacheEconomyWrapper(
                getEconomyWrapper(uniqueId)
                        .setBalance(balance).setChanged(true));
    }

    /**
     * True only for players with an entry, unlike getBalance, which answers for any UUID.
     */
    @Override
    public boolean hasCachedBalance(UUID uniqueId) {
        return economyWrappers.containsKey(uniqueId);
    }

    @Override
    public long getBalance(UUID uniqueId) {
        return getEconomyWrapper(uniqueId).getBalance();
    }

    /**
     * Replaces any wrapper already stored under the same UUID.
     */
    @Override
    public void cacheEconomyWrapper(EconomyWrapper economyWrapper) {
        economyWrappers.put(economyWrapper.getUniqueId(), economyWrapper);
    }

    @Override
    public EconomyWrapper getEconomyWrapper(UUID uniqueId) {
        return economyWrappers.containsKey(uniqueId)
                ? economyWrappers.get(uniqueId)
                // nothing cached yet, so a new wrapper with the
                // starting balance is returned (not cached here),
                // marked as changed so it gets saved
                : EconomyWrapper
                .from(uniqueId, EconomyConfig.STARTING_BALANCE)
                .setChanged(true);
    }

    /**
     * Returns the map's live values view, so later cache changes show through it.
     */
    @Override
    public Collection<EconomyWrapper> getAllEconomyWrappers() {
        return economyWrappers.values();
    }
}
