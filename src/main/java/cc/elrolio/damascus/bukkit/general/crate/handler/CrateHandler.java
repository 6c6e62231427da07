/*
 * Persists crates to a string-keyed repository as protobuf byte arrays and rebuilds CrateWrapper
 * objects from stored bytes. Reads are callback-based: the repository hands raw bytes to a lambda
 * here, which parses them and passes the wrappers on to the caller's consumer. load streams every
 * stored crate into the cache handler, and unload hands this handler to a CrateSaveProcessor.
 * Stored keys are the crate id as given, while the cache upper-cases ids, so the two can differ in
 * case.
 */
package cc.elrolio.damascus.bukkit.general.crate.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.crate.Crate;
import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateItemHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.bukkit.general.crate.save.CrateSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class CrateHandler implements ICrateHandler {

    private final ICrateCacheHandler crateCacheHandler;
    private final ICrateItemHandler crateItemHandler;

    /**
     * Represents the {@link IDatabaseRepository} for crates.
     */
    private final IDatabaseRepository<String> databaseRepository;

    /**
     * Represents the {@link ItemStackCodec} that will serialize the {@link org.bukkit.inventory.ItemStack} items
     * in the {@link cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper} that this crate can reward.
     */
    private final ItemStackCodec itemStackSerializer;

    /**
     * Represents the {@link Logger} instance used for logging.
     */
    private final Logger logger;

    /**
     * Logging prefix for this handler.
     */
    public static final String LOG_PREFIX = "[CrateHandler]";

    @Override
    public void saveToDatabase(CrateWrapper crate) {
        this.databaseRepository.saveToDatabase(
                crate.getCrateId(),
                crate.getCrate().toByteArray()
        );
    }

    @Override
    public void saveAllToDatabase(Collection<CrateWrapper> crates) {
        // If two wrappers share a crate id, the later one in iteration order replaces the earlier,
        // so only one entry per id is written.
        final Map<String, byte[]> map = new HashMap<>();

        crates.forEach(crateWrapper -> map.put(
                crateWrapper.getCrateId(),
                crateWrapper.getCrate().toByteArray()
        ));

        // All crates go to the repository in a single batch call rather than one save per crate.
        this.databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(String crateId) {
        this.databaseRepository.removeFromDatabase(crateId);
    }

    @Override
    public void removeAllFromDatabase(Collection<String> crateIds) {
        this.databaseRepository.deleteBatch(crateIds);
    }

    @Override
    public void getFromDatabase(String crateId, Consumer<Optional<CrateWrapper>> database) {
        this.databaseRepository.getFromDatabase(crateId, optional -> {
            // A missing entry still invokes the caller's consumer, with an empty Optional, so
            // callers always get an answer.
            if (!optional.isPresent()) {
                database.accept(Optional.empty());
                return;
            }

            // Bytes that fail to parse are logged and reported as empty instead of letting the
            // parse exception escape the repository callback.
            try {
                database.accept(Optional.of(new CrateWrapper(Crate.parseFrom(optional.get()), this.itemStackSerializer)));
            } catch (InvalidProtocolBufferException exception) {
                LogUtility.error(this.logger, "{} Failed to load crate {} from the database.", LOG_PREFIX, crateId);
                database.accept(Optional.empty());
            }
        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<CrateWrapper>> allCrates) {
        this.databaseRepository.getAllEntriesFromDatabase(list -> {
            final Collection<CrateWrapper> crateWrappers = new ArrayList<>();

            // Entries that fail to parse are skipped after printing the stack trace. The resulting
            // collection can therefore be smaller than the stored set; for example, 5 stored
            // entries with 1 corrupt one yield 4 wrappers.
            for (final byte[] document : list) {
                try {
                    crateWrappers.add(new CrateWrapper(Crate.parseFrom(document), this.itemStackSerializer));
                } catch (InvalidProtocolBufferException exception) {
                    exception.printStackTrace();
                }
            }

            // The consumer is called once per repository result, with an empty collection when
            // nothing was stored or nothing parsed.
            allCrates.accept(crateWrappers);
        });
    }

    @Override
    public void load() {
        // The cache is not cleared first. A loaded crate replaces any cached crate whose
        // upper-cased id matches, and other cached crates stay. When this finishes depends on when
        // the repository fires its callback.
        getAllFromDatabase(crateWrappers ->
                crateWrappers.forEach(crateCacheHandler::addToCache)
        );
    }

    @Override
    public void unload() {
        // Each unload builds a fresh processor that shares this handler's logger.
        new CrateSaveProcessor(this.logger).process(this);
    }

    @Override
    public void registerBindings(DamascusAPI apiAddon) {
        // Binds under the interface type, so lookups through the API get this instance.
        apiAddon.bind(ICrateHandler.class, this);
    }

    @Override
    public String getId() {
        return "CrateHandler";
    }
}
