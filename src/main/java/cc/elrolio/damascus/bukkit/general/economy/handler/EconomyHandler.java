/*
 * Connects the economy cache to a UUID-keyed database repository that stores raw bytes. Wrappers
 * are saved by serializing their Economy protobuf message to bytes and are read back by parsing
 * those bytes. Reads pass their results to a consumer instead of returning them. load fills the
 * cache from every stored entry, and unload hands this handler to an EconomySaveProcessor.
 */
package cc.elrolio.damascus.bukkit.general.economy.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.economy.Economy;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.bukkit.general.economy.save.EconomySaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class EconomyHandler implements IEconomyHandler {

    private final IEconomyCacheHandler economyCacheHandler;
    private final IDatabaseRepository<UUID> databaseRepository;
    private final Logger logger;

    public static final String LOG_PREFIX = "[EconomyHandler]";

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Registers this instance on the API under the IEconomyHandler interface.
        damascusAPI.bind(IEconomyHandler.class, this);
    }

    @Override
    public void saveToDatabase(EconomyWrapper economyWrapper) {
        databaseRepository.saveToDatabase(
                economyWrapper.getUniqueId(),
                economyWrapper.getEconomy().toByteArray()
        );
    }

    @Override
    public void saveAllToDatabase(Collection<EconomyWrapper> economyWrapper) {
        // Gathers all wrappers into one UUID-to-bytes map so the repository gets a single batch
        // call; if two wrappers share a UUID, only the last one stays in the map.
        Map<UUID, byte[]> map = new HashMap<>();

        economyWrapper.forEach(economy -> map.put(economy.getUniqueId(), economy.getEconomy().toByteArray()));

        databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(UUID uniqueId) {
        databaseRepository.removeFromDatabase(uniqueId);
    }

    @Override
    public void removeAllFromDatabase(Collection<UUID> uniqueIds) {
        databaseRepository.deleteBatch(uniqueIds);
    }

    @Override
    public void getFromDatabase(UUID uniqueId, Consumer<Optional<EconomyWrapper>> consumer) {
        // Each time the repository calls back, the consumer is called once: with empty for a
        // missing entry or unparsable bytes, and with a new wrapper otherwise.
        databaseRepository.getFromDatabase(uniqueId, optional -> {
            if (!optional.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }

            try {
                Economy economy = Economy.parseFrom(optional.get());
                consumer.accept(Optional.of(new EconomyWrapper(economy)));
            } catch (InvalidProtocolBufferException exception) {
                // the stored data could not be parsed, so return
                // empty and log it
                consumer.accept(Optional.empty());

                // The error is logged after the consumer has already received the empty result.
                LogUtility.error(logger,
                        "{} Failed to parse economy from database for {}.",
                        LOG_PREFIX, uniqueId.toString()
                );
            }
        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<EconomyWrapper>> consumer) {
        // A bad entry does not stop the others; four stored entries with one corrupt give the
        // consumer a collection of three wrappers.
        databaseRepository.getAllEntriesFromDatabase(entries -> {
            Collection<EconomyWrapper> economyWrappers = new ArrayList<>();

            entries.forEach(entry -> {
                try {
                    Economy economy = Economy.parseFrom(entry);
                    economyWrappers.add(new EconomyWrapper(economy));
                } catch (InvalidProtocolBufferException exception) {
                    // entries that fail to parse are skipped
                    exception.printStackTrace();
                }
            });

            consumer.accept(economyWrappers);
        });
    }

    @Override
    public void load() {
        // get all of the economy data from the database
        // and cache an economy wrapper for each entry
        getAllFromDatabase(list -> list.forEach(economyCacheHandler::cacheEconomyWrapper));
    }

    /**
     * The save processor receives this handler, and through it the cache and the database methods
     * above.
     */
    @Override
    public void unload() {
        new EconomySaveProcessor(logger).process(this);
    }

    /**
     * Fixed identifier string for this handler.
     */
    @Override
    public String getId() {
        return "EconomyHandler";
    }
}
