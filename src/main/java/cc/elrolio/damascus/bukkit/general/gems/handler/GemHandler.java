/*
 * Gem balances keyed by player UUID, kept in a PlayerCurrencyStore over a RecordStore that wraps
 * the gem repository. Reads, additions and removals pass GemsConfig.STARTING_BALANCE along to the
 * store, while set does not; has builds on getBalance. registerBindings publishes this object
 * under IGemHandler, which is where the gem registration handlers fetch it, and unload clears the
 * store.
 */
package cc.elrolio.damascus.bukkit.general.gems.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.gems.repository.IGemRepository;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.general.currency.PlayerCurrencyStore;

import java.util.UUID;
import java.util.logging.Logger;

public class GemHandler implements IGemHandler {

    private final PlayerCurrencyStore store;

    /**
     * Convenience constructor: wraps the repository and logger in a RecordStore and delegates to
     * the other constructor.
     */
    public GemHandler(IGemRepository repository, Logger logger) {
        this(new RecordStore<UUID>(repository, logger));
    }

    public GemHandler(RecordStore<UUID> recordStore) {
        this.store = new PlayerCurrencyStore(recordStore);
    }

    @Override
    public long getBalance(UUID uniqueId) {
        return store.get(uniqueId, GemsConfig.STARTING_BALANCE);
    }

    @Override
    public boolean has(UUID uniqueId, long amount) {
        // Inclusive: a balance of 50 satisfies an amount of 50.
        return getBalance(uniqueId) >= amount;
    }

    @Override
    public void add(UUID uniqueId, long amount) {
        store.add(uniqueId, amount, GemsConfig.STARTING_BALANCE);
    }

    @Override
    public boolean remove(UUID uniqueId, long amount) {
        return store.remove(uniqueId, amount, GemsConfig.STARTING_BALANCE);
    }

    @Override
    public void set(UUID uniqueId, long amount) {
        store.set(uniqueId, amount);
    }

    @Override
    public String getDisplayName() {
        return GemsConfig.DISPLAY_NAME;
    }

    @Override
    public void unloadPlayer(UUID uniqueId) {
        store.unload(uniqueId);
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
        store.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IGemHandler.class, this);
    }

    @Override
    public String getId() {
        return "GemHandler";
    }
}
