/*
 * Stores kits as protobuf byte arrays in a string-keyed repository under names upper-cased with
 * Locale.ROOT. Reads parse the bytes back into KitWrapper objects, using the two item serializers,
 * and hand them to a consumer from inside the repository callback instead of returning them. load
 * fills the cache handler with every stored kit, and unload passes this handler to
 * KitSaveProcessor. Lombok generates a constructor that takes the instance fields in declaration
 * order, plus their getters.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.kit.Kit;
import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.handler.IKitPlayerHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.general.pvp.kit.save.KitSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class KitHandler implements IKitHandler {

    /**
     * This is the cache that load fills; KitListMenu reaches it through the generated getter to
     * build its buttons.
     */
    private final IKitCacheHandler kitCacheHandler;
    private final IKitPlayerHandler kitPlayerHandler;

    /**
     * Keys are upper-cased kit names, and values are the serialized Kit message bytes.
     */
    private final IDatabaseRepository<String> databaseRepository;
    private final ItemStackCodec itemStackSerializer;
    private final ItemStackArraySerializer itemStackArraySerializer;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitHandler]";

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IKitHandler.class, this);
    }

    @Override
    public void saveToDatabase(KitWrapper kitWrapper) {
        // The key is upper-cased with Locale.ROOT, as in saveAllToDatabase and getFromDatabase.
        databaseRepository.saveToDatabase(kitWrapper.getKitName().toUpperCase(Locale.ROOT), kitWrapper.getKit().toByteArray());
    }

    @Override
    public void saveAllToDatabase(Collection<KitWrapper> kitWrappers) {
        // Names that differ only in case collapse to one key, and the wrapper met last in
        // iteration supplies the bytes.
        Map<String, byte[]> map = new HashMap<>();
        kitWrappers.forEach(kitWrapper -> {
            map.put(kitWrapper.getKitName().toUpperCase(Locale.ROOT), kitWrapper.getKit().toByteArray());
        });

        // The whole collection goes to the repository in one batch call rather than one save per
        // kit.
        databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(String kitName) {
        // The name is upper-cased with Locale.ROOT to match the stored key; a key stored in the
        // name's original case is removed as well.
        databaseRepository.removeFromDatabase(kitName.toUpperCase(Locale.ROOT));
        // The second removal is skipped for an already upper-case name such as "PVP"; "pvp"
        // removes both "PVP" and "pvp".
        if (!kitName.equals(kitName.toUpperCase(Locale.ROOT))) {
            databaseRepository.removeFromDatabase(kitName);
        }
    }

    @Override
    public void removeAllFromDatabase(Collection<String> kitName) {
        // Each name is removed upper-cased with Locale.ROOT, to match the stored keys, and as given.
        Set<String> keys = new HashSet<>(kitName);
        // Because the set merges duplicates, "PVP" yields one key, while "pvp" yields "pvp" and
        // "PVP".
        kitName.forEach(name -> keys.add(name.toUpperCase(Locale.ROOT)));
        databaseRepository.deleteBatch(keys);
    }

    @Override
    public void getFromDatabase(String kitName, Consumer<Optional<KitWrapper>> consumer) {
        // The lookup uses the same upper-cased key that saves write, so any casing of the name
        // finds the kit.
        databaseRepository.getFromDatabase(kitName.toUpperCase(Locale.ROOT), bytes -> {
            // A missing entry reaches the consumer as an empty Optional; on every path the
            // consumer is called once.
            if (!bytes.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }
            try {
                Kit parsedKit = Kit.parseFrom(bytes.get());
                KitWrapper kitWrapper = new KitWrapper(parsedKit, itemStackSerializer, itemStackArraySerializer);
                consumer.accept(Optional.of(kitWrapper));
            } catch (InvalidProtocolBufferException e) {
                LogUtility.error(logger, "{} Failed to retrieve kit {} from the database", LOG_PREFIX, kitName);
                consumer.accept(Optional.empty());
            }
        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<KitWrapper>> consumer) {
        databaseRepository.getAllEntriesFromDatabase(bytes -> {
            List<KitWrapper> kitWrappers = new ArrayList<>();
            // An entry that fails to parse is skipped after its stack trace is printed, and the
            // remaining entries are still returned.
            for (byte[] aByte : bytes) {
                try {
                    Kit kit = Kit.parseFrom(aByte);
                    kitWrappers.add(new KitWrapper(kit, itemStackSerializer, itemStackArraySerializer));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            // The consumer receives the list even when it is empty, or when every entry failed to
            // parse.
            consumer.accept(kitWrappers);
        });
    }

    @Override
    public void load() {
        // Kits are added to the existing cache without clearing it first, and the cache's
        // upper-case keys merge names that differ only in case.
        this.getAllFromDatabase(kits -> kits.forEach(this.getKitCacheHandler()::addToCache));
    }

    @Override
    public void unload() {
        new KitSaveProcessor(this.logger).process(this);
    }

    @Override
    public String getId() {
        // This constant identifier does not depend on any state.
        return "KitHandler";
    }

}
