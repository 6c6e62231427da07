package cc.elrolio.damascus.bukkit.general.reclaim.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.reclaim.Reclaim;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.general.reclaim.save.ReclaimSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Links the reclaim cache to the database repository; reclaims are stored as protobuf bytes keyed
 * by reclaim ID.
 */
@AllArgsConstructor
@Getter
public class ReclaimHandler implements IReclaimHandler {

    private final IReclaimCacheHandler reclaimCacheHandler;
    private final IDatabaseRepository<String> databaseRepository;
    private final Logger logger;

    public static final String LOG_PREFIX = "[ReclaimHandler]";

    /**
     * Registers IReclaimHandler binding to the provided {@link DamascusAPI}
     *
     * @param damascusAPI API for Damascus
     */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IReclaimHandler.class, this);
    }

    /**
     * Save given Reclaim to the database
     *
     * @param reclaimWrapper reclaim to save to database
     */
    @Override
    public void saveToDatabase(ReclaimWrapper reclaimWrapper) {
        // Stored under the ID exactly as given; only the cache upper-cases IDs.
        databaseRepository.saveToDatabase(
                reclaimWrapper.getReclaimId(),
                reclaimWrapper.getReclaim().toByteArray()
        );
    }

    /**
     * Saves all the given Reclaims to the database
     *
     * @param reclaimWrappers Reclaims to be saved
     */
    @Override
    public void saveAllToDatabase(Collection<ReclaimWrapper> reclaimWrappers) {
        // Collected into a map so one batch write is made. If two wrappers share an ID, the later
        // one wins.
        Map<String, byte[]> map = new HashMap<>();
        reclaimWrappers.forEach(reclaim -> map.put(reclaim.getReclaimId(), reclaim.getReclaim().toByteArray()));

        databaseRepository.saveBatch(map);
    }

    /**
     * Removes the given Reclaim from the database
     *
     * @param reclaimId Reclaim to be removed
     */
    @Override
    public void removeFromDatabase(String reclaimId) {
        databaseRepository.removeFromDatabase(reclaimId);
    }


    /**
     * Removes all the given Reclaim IDs from the database
     *
     * @param reclaimIds IDs of Reclaims to be removed from the database
     */
    @Override
    public void removeAllFromDatabase(Collection<String> reclaimIds) {
        databaseRepository.deleteBatch(reclaimIds);
    }

    /**
     * Retrieve Reclaim from the database via the ID provided
     *
     * @param reclaimId The Reclaim ID to retrieve
     * @param callback    The callback
     */
    @Override
    public void getFromDatabase(String reclaimId, Consumer<Optional<ReclaimWrapper>> callback) {
        databaseRepository.getFromDatabase(
                reclaimId,
                reclaim -> {
                    // No stored entry and an unparsable entry both reach the callback as empty, so
                    // callers cannot tell them apart.
                    if (!reclaim.isPresent()) {
                        callback.accept(Optional.empty());
                        return;
                    }

                    try {
                        Reclaim reclaimObject = Reclaim.parseFrom(reclaim.get());

                        ReclaimWrapper wrapper = new ReclaimWrapper(reclaimObject);
                        callback.accept(Optional.of(wrapper));
                    } catch (InvalidProtocolBufferException exception) {
                        // The callback is invoked before the error is logged.
                        callback.accept(Optional.empty());
                        LogUtility.error(logger, "{} Failed to retrieve reclaim {} from the database", LOG_PREFIX, reclaimId);
                    }
                }
        );
    }

    /**
     * Retrieves all the current Reclaims from the database
     *
     * @param callback The callback
     */
    @Override
    public void getAllFromDatabase(Consumer<Collection<ReclaimWrapper>> callback) {
        databaseRepository.getAllEntriesFromDatabase(
                list -> {
                    Collection<ReclaimWrapper> reclaims = new ArrayList<>();

                    // An entry that fails to parse is skipped and its stack trace printed, so the
                    // rest still load.
                    for (byte[] wrapper : list) {
                        try {
                            Reclaim r = Reclaim.parseFrom(wrapper);

                            reclaims.add(new ReclaimWrapper(r));
                        } catch (InvalidProtocolBufferException exception) {
                            exception.printStackTrace();
                        }
                    }

                    callback.accept(reclaims);
                }
        );
    }


    /**
     * Load any necessary data for frame
     */
    @Override
    public void load() {
        // Fills the cache asynchronously through the callback, so the cache may still be empty
        // just after load returns.
        getAllFromDatabase(list -> {
            list.forEach(reclaimCacheHandler::addToCache);
        });
    }

    /**
     * Save all necessary data for frame
     */
    @Override
    public void unload() {
        // Saving on shutdown is delegated to ReclaimSaveProcessor.
        new ReclaimSaveProcessor(logger).process(this);
    }

    /**
     * Identifier of the frame
     *
     * @return String format of unique ID
     */
    @Override
    public String getId() {
        // Fixed identifier for this frame.
        return "ReclaimHandler";
    }

}
