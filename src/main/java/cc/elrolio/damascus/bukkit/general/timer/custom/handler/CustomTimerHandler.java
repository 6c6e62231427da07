package cc.elrolio.damascus.bukkit.general.timer.custom.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.timer.CustomTimer;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.timer.custom.runnable.CustomTimerRunnable;
import cc.elrolio.damascus.bukkit.general.timer.custom.save.CustomTimerSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Module for custom timers. The database key is the wrapper name as given, while the cache key is
 * its upper-cased form.
 */
@RequiredArgsConstructor
@Getter
public class CustomTimerHandler implements ICustomTimerHandler {

    // -------------------- Fields -------------------- //

    private final DamascusPlugin instance;
    private final ICustomTimerCacheHandler customTimerCacheHandler;
    private final IDatabaseRepository<String> databaseRepository;
    /**
     * Only set while the module is loaded. It is null before load() and after unload().
     */
    private BukkitRunnable expireRunnable;

    // -------------------- Constants -------------------- //

    public static final String LOG_PREFIX = "[CustomTimerHandler]";

    // -------------------- Logic -------------------- //


    /*
    Registers the Bindings to the Damascus API
     */
    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(ICustomTimerHandler.class, this);
    }

    /*
    Saves a Timer Wrapper to the Database
     */
    @Override
    public void saveToDatabase(final CustomTimerWrapper customTimerWrapper) {
        // The key keeps the name's original case, unlike the cache key.
        this.databaseRepository.saveToDatabase(customTimerWrapper.getName(), customTimerWrapper.getCustomTimer().toByteArray());
    }

    /*
    Saves all Custom Timers to the Database in the provided Collection
     */
    @Override
    public void saveAllToDatabase(final Collection<CustomTimerWrapper> customTimerWrappers) {

        // Serialize the Custom Timers
        final Map<String, byte[]> serializedCustomTimerMap = new HashMap<>();
        // If two wrappers share a name, the later one overwrites the earlier in this map, so only
        // one row is written for that name.
        customTimerWrappers.forEach(timer -> serializedCustomTimerMap.put(timer.getName(), timer.getCustomTimer().toByteArray()));

        // Save the Serialized Custom Timers
        this.databaseRepository.saveBatch(serializedCustomTimerMap);
    }

    /*
    Removes a Custom Timer from the Database using the Custom Timer Name
     */
    @Override
    public void removeFromDatabase(final String customTimerName) {
        this.databaseRepository.removeFromDatabase(customTimerName);
    }

    /*
    Removes all Timers from the Database in the provided Collection
     */
    @Override
    public void removeAllFromDatabase(final Collection<String> customTimerNames) {
        this.databaseRepository.deleteBatch(customTimerNames);
    }

    /*
    Queries the Database for the Custom Timer with the provided Custom Timer Name
     */
    @Override
    public void getFromDatabase(final String customTimerName, final Consumer<Optional<CustomTimerWrapper>> consumer) {
        // The repository decides which thread runs this callback. The consumer always gets exactly
        // one Optional, even when parsing fails.
        this.databaseRepository.getFromDatabase(customTimerName, databaseOptional -> {

            // Return an Empty Optional if there is no Database Optional
            if (!databaseOptional.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }

            final Logger logger = this.instance.getLogger();

            try {

                // Parse Custom Timer, build a Custom Timer Wrapper and Consume the Optional
                final CustomTimer customTimer = CustomTimer.parseFrom(databaseOptional.get());
                consumer.accept(Optional.of(new CustomTimerWrapper(customTimer)));

            } catch (InvalidProtocolBufferException ignored) {

                // Log the Error
                LogUtility.error(logger, "{} Failed to deserialize custom timer {}", CustomTimerHandler.LOG_PREFIX, customTimerName);

                // Failed to Deserialize, Return an Empty Optional
                consumer.accept(Optional.empty());
            }
        });
    }

    /*
    Queries the Database for all Custom Timers
     */
    @Override
    public void getAllFromDatabase(final Consumer<Collection<CustomTimerWrapper>> consumer) {

        // Retrieve all Custom Timers from the Database
        this.databaseRepository.getAllEntriesFromDatabase(list -> {

            //  The list of Custom Timer Wrappers
            final List<CustomTimerWrapper> customTimers = new ArrayList<>();

            // Entries that fail to parse are skipped after printing a stack trace, so the consumer
            // may get fewer timers than there are rows.
            for (byte[] bytes : list) {
                try {

                    // Parse the Byte Array to a Custom Timer and Custom Timer Wrapper
                    final CustomTimer customTimer = CustomTimer.parseFrom(bytes);
                    customTimers.add(new CustomTimerWrapper(customTimer));
                } catch (InvalidProtocolBufferException exception) { exception.printStackTrace(); }
            }

            // Consume the Accumulated Collection of Custom Timer Wrappers
            consumer.accept(customTimers);
        });
    }

    /*
    Loads all Custom Timers from the Database into the Cache Handler and starts the Expire Runnable
     */
    @Override
    public void load() {
        // The expire runnable starts right after this call, whether or not the cache has been
        // filled yet.
        getAllFromDatabase(list -> list.forEach(this.customTimerCacheHandler::registerCustomTimer));
        this.expireRunnable = new CustomTimerRunnable(this, this.instance.getLogger());
        // Runs every 5 ticks after a first delay of 5 ticks, about four times a second at 20 ticks
        // per second.
        this.expireRunnable.runTaskTimer(this.instance, 5L, 5L);
    }

    /*
    Stops the Expire Runnable and saves changed Custom Timers from the Cache Handler to the Database
     */
    @Override
    public void unload() {

        // Cancel the Expire Runnable if it's not null
        if (this.expireRunnable != null) {
            // Cancelled before saving, so expiry does not remove timers while the save is running.
            this.expireRunnable.cancel();
            this.expireRunnable = null;
        }

        // Save changed Custom Timers
        new CustomTimerSaveProcessor(this.instance.getLogger()).process(this);
    }

    /*
    Returns the Identifier for this Handler
     */
    @Override
    public String getId() {
        return "CustomTimerHandler";
    }
}
