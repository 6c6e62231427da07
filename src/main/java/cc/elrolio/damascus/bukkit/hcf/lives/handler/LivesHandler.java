package cc.elrolio.damascus.bukkit.hcf.lives.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.lives.Lives;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.bukkit.hcf.lives.save.LivesSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Implementation of the {@link ILivesHandler} interface that
 * manages the storage, retrieval, and online cache synchronization
 * of player lives metadata.
 */
@AllArgsConstructor
public class LivesHandler implements ILivesHandler {

    /**
     * Cache handler used to manage player lives data in memory.
     */
    @Getter
    private final ILivesCacheHandler livesCacheHandler;

    /**
     * Database repository used to persist and retrieve player lives data.
     */
    @Getter
    private final IDatabaseRepository<UUID> databaseRepository;

    /**
     * Logger instance used for lives-related system logging.
     */
    @Getter
    private final Logger logger;

    /**
     * Logging prefix associated with lives handler operations.
     */
    public static final String LOG_PREFIX = "[LivesHandler]";

    /**
     * Registers this lives handler instance inside
     * Damascus API bindings.
     *
     * @param damascusAPI active Damascus API instance
     */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {

        damascusAPI.bind(ILivesHandler.class, this);
    }

    /**
     * Persists a single wrapped lives entry inside the
     * backing database storage layer.
     *
     * @param livesWrapper lives object to store
     */
    @Override
    public void saveToDatabase(LivesWrapper livesWrapper) {

        final var livesUniqueId = livesWrapper.getUniqueId();
        final var livesBuffer = livesWrapper
                .getLives()
                .toByteArray();

        databaseRepository.saveToDatabase(
                livesUniqueId,
                livesBuffer
        );
    }

    /**
     * Persists a collection of wrapped lives instances
     * through a batch save operation.
     *
     * @param livesWrappers lives objects to save
     */
    @Override
    public void saveAllToDatabase(
            Collection<LivesWrapper> livesWrappers
    ) {

        // Each wrapper is serialised here, before the repository call, so a wrapper that fails to
        // serialise stops the batch before anything is written.
        final var livesBulkMap = new HashMap<UUID, byte[]>();

        // Wrappers that share a unique id collapse to one entry, and the last one iterated wins.
        livesWrappers.forEach(
                livesWrapper -> livesBulkMap.put(
                        livesWrapper.getUniqueId(),
                        livesWrapper.getLives().toByteArray()
                )
        );

        databaseRepository.saveBatch(livesBulkMap);
    }

    /**
     * Removes a lives entry from the backing database.
     *
     * @param uniqueId uuid associated with lives storage
     */
    @Override
    public void removeFromDatabase(UUID uniqueId) {

        databaseRepository.removeFromDatabase(uniqueId);
    }

    /**
     * Removes multiple lives entries using a single
     * batch deletion operation.
     *
     * @param uniqueIds lives identifiers to delete
     */
    @Override
    public void removeAllFromDatabase(
            Collection<UUID> uniqueIds
    ) {

        databaseRepository.deleteBatch(uniqueIds);
    }

    /**
     * Resolves a single lives entry from persistence storage.
     *
     * @param uniqueId lives identifier
     * @param consumer consumer receiving optional lives wrapper
     */
    @Override
    public void getFromDatabase(
            UUID uniqueId,
            Consumer<Optional<LivesWrapper>> consumer
    ) {

        databaseRepository.getFromDatabase(
                uniqueId,
                optionalBytes -> {

                    // An absent row and an unreadable row both reach the consumer as an empty
                    // Optional, so callers cannot tell them apart.
                    if (optionalBytes.isEmpty()) {

                        consumer.accept(Optional.empty());

                        return;
                    }

                    try {

                        final var livesBytes = optionalBytes.get();

                        final var lives = Lives.parseFrom(livesBytes);

                        final var livesWrapper = new LivesWrapper(lives);

                        consumer.accept(Optional.of(livesWrapper));

                    } catch (
                            InvalidProtocolBufferException invalidProtocolBufferException
                    ) {

                        // The consumer is called before the error is logged, so a consumer that
                        // throws here prevents the log line.
                        consumer.accept(Optional.empty());

                        LogUtility.error(
                                logger,
                                "{} Failed to load {} from database",
                                LOG_PREFIX,
                                uniqueId.toString()
                        );
                    }
                }
        );
    }

    /**
     * Resolves every stored lives entry from the backing database.
     *
     * @param consumer consumer receiving lives collection
     */
    @Override
    public void getAllFromDatabase(
            Consumer<Collection<LivesWrapper>> consumer
    ) {

        databaseRepository.getAllEntriesFromDatabase(
                collection -> {

                    Collection<LivesWrapper> livesWrappers =
                            new ArrayList<>();

                    for (final var bytes : collection) {

                        try {

                            final var lives = Lives.parseFrom(bytes);

                            final var livesWrapper =
                                    new LivesWrapper(lives);

                            livesWrappers.add(livesWrapper);

                        } catch (
                                InvalidProtocolBufferException invalidProtocolBufferException
                        ) {

                            // A row that fails to parse is skipped with only a stack trace, so the
                            // consumer may get fewer wrappers than there are stored rows.
                            invalidProtocolBufferException.printStackTrace();
                        }
                    }

                    // The consumer is always called, with an empty list if no row parsed.
                    consumer.accept(livesWrappers);
                }
        );
    }

    /**
     * Loads all stored lives entries into the cache.
     */
    @Override
    public void load() {

        // Loaded entries are added on top of what is already cached, and a stored entry replaces a
        // cached one with the same id.
        getAllFromDatabase(
                collection ->
                        collection.forEach(
                                livesCacheHandler::addToCache
                        )
        );
    }

    /**
     * Runs the lives save processor on unload.
     */
    @Override
    public void unload() {

        // A new save processor is created on every unload, and it receives this handler as its
        // source.
        new LivesSaveProcessor(logger)
                .process(this);
    }

    /**
     * Returns the lifecycle identifier associated
     * with this lives handler implementation.
     *
     * @return lives handler identifier
     */
    @Override
    public String getId() {

        // This id is a fixed literal and does not follow the class name if the class is renamed.
        return "LivesHandler";
    }
}
