/*
 * Persists snapshot profiles by turning each one into protobuf bytes keyed by its UUID and handing
 * them to the database repository. It reads them back by parsing those bytes into wrappers that
 * carry the item serializer. Reads are callback-based: results reach the given consumer whenever
 * the repository invokes its own callback. The cache handler is not used by the methods here and
 * is only exposed through the generated getter. Unload hands the whole handler to a save
 * processor.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.save.InventoryRestoreSaveProcessor;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class InventoryRestoreHandler implements IInventoryRestoreHandler {

    private final IInventoryRestoreCacheHandler inventoryRestoreCacheHandler;

    private final IDatabaseRepository<UUID> databaseRepository;
    private final ItemStackArraySerializer itemStackArraySerializer;

    private final Logger logger;

    public final static String LOG_PREFIX = "[InventoryRestoreHandler]";

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Registers this instance under the interface type, not the concrete class.
        damascusAPI.bind(IInventoryRestoreHandler.class, this);
    }

    @Override
    public void saveToDatabase(InventoryRestoreProfileWrapper restoreProfileWrapper) {
        this.databaseRepository.saveToDatabase(
                restoreProfileWrapper.getUniqueId(),
                restoreProfileWrapper.getInventoryRestoreProfile().toByteArray()
        );
    }

    @Override
    public void saveAllToDatabase(Collection<InventoryRestoreProfileWrapper> restoreProfileWrappers) {
        // Entries are keyed by UUID, so if two wrappers share one, the later one in iteration
        // order replaces the earlier before the batch is written.
        final Map<UUID, byte[]> map = new HashMap<>();
        restoreProfileWrappers.forEach(snapshot -> map.put(
                snapshot.getUniqueId(),
                snapshot.getInventoryRestoreProfile().toByteArray()
        ));
        // One batch call covers the whole collection, and it is made even when the collection is
        // empty.
        this.databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(UUID uniqueId) {
        this.databaseRepository.removeFromDatabase(uniqueId);
    }

    @Override
    public void removeAllFromDatabase(Collection<UUID> uniqueIds) {
        this.databaseRepository.deleteBatch(uniqueIds);
    }

    @Override
    public void getFromDatabase(UUID uniqueId, Consumer<Optional<InventoryRestoreProfileWrapper>> consumer) {
        this.databaseRepository.getFromDatabase(
                uniqueId,
                optional -> {
                    // A missing row and an unparseable one both reach the consumer as an empty
                    // Optional, so callers cannot tell them apart; only the parse failure is
                    // logged.
                    if (!optional.isPresent()) {
                        consumer.accept(Optional.empty());
                        return;
                    }

                    try {
                        // The wrapper pairs the parsed profile with the shared item serializer,
                        // the same one every wrapper from this class gets.
                        InventoryRestoreProfile profile = InventoryRestoreProfile.parseFrom(optional.get());
                        consumer.accept(Optional.of(
                                new InventoryRestoreProfileWrapper(
                                        profile,
                                        this.itemStackArraySerializer
                                )
                        ));
                    } catch (InvalidProtocolBufferException exception) {
                        LogUtility.error(this.logger, "{} Failed to load InventoryRestoreProfile for {} from database",
                                LOG_PREFIX, uniqueId.toString());
                        consumer.accept(Optional.empty());
                    }
                });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<InventoryRestoreProfileWrapper>> consumer) {
        this.databaseRepository.getAllEntriesFromDatabase(
                list -> {
                    final Collection<InventoryRestoreProfileWrapper> collection = new ArrayList<>();

                    // Entries that fail to parse are skipped after their stack trace is printed,
                    // so the collection may hold fewer profiles than the store. The consumer is
                    // still called once, possibly with an empty list.
                    for (byte[] bytes : list) {
                        try {
                            InventoryRestoreProfile inventoryRestoreProfile = InventoryRestoreProfile.parseFrom(bytes);
                            collection.add(new InventoryRestoreProfileWrapper(inventoryRestoreProfile,
                                    this.itemStackArraySerializer));
                        } catch (InvalidProtocolBufferException exception) {
                            exception.printStackTrace();
                        }
                    }
                    consumer.accept(collection);
                }
        );
    }

    @Override
    public void unload() {
        // A new save processor is built on each unload and given this handler.
        new InventoryRestoreSaveProcessor(this.logger).process(this);
    }

    @Override
    public String getId() {
        // The same constant id string is returned on every call.
        return "InventoryRestoreHandler";
    }
}
