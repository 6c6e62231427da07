package cc.elrolio.damascus.bukkit.general.timer.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.timer.PlayerTimer;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.timer.registration.DefaultTimerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.timer.runnable.TimerRunnable;
import cc.elrolio.damascus.bukkit.general.timer.save.TimerSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Module for player timers, keyed in the database by timer ID as given. The cache uses the
 * upper-cased form of that ID.
 */
@RequiredArgsConstructor
@Getter
public class TimerHandler implements ITimerHandler {

    // -------------------- Fields-------------------- //

    private final DamascusPlugin instance;
    private final ITimerCacheHandler timerCacheHandler;
    private final IDatabaseRepository<String> databaseRepository;
    private BukkitRunnable timerRunnable;

    // -------------------- Constants -------------------- //

    public static final String LOG_PREFIX = "[TimerHandler]";

    // -------------------- Logic -------------------- //


    /*
    Registers the Bindings to the Damascus API
     */
    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(ITimerHandler.class, this);
    }

    /*
    Saves a Timer Wrapper to the Database
     */
    @Override
    public void saveToDatabase(final PlayerTimerWrapper timerWrapper) {
        this.databaseRepository.saveToDatabase(timerWrapper.getTimerId(), timerWrapper.getPlayerTimer().toByteArray());
    }

    /*
    Saves a Collection of Timers to the Database
     */
    @Override
    public void saveAllToDatabase(final Collection<PlayerTimerWrapper> timerWrappers) {

        // Serialize the Timers
        final Map<String, byte[]> serializedTimerMap = new HashMap<>();
        // Duplicate timer IDs collapse to the last wrapper that was seen.
        timerWrappers.forEach(timerWrapper -> serializedTimerMap.put(timerWrapper.getTimerId(), timerWrapper.getPlayerTimer().toByteArray()));

        // Save the Serialized Timers
        this.databaseRepository.saveBatch(serializedTimerMap);
    }

    /*
    Remove a Timer from the Database using the Timer ID
     */
    @Override
    public void removeFromDatabase(final String timerId) {
        this.databaseRepository.removeFromDatabase(timerId);
    }

    /*
    Removes all Timers from the Database in the provided Collection
     */
    @Override
    public void removeAllFromDatabase(final Collection<String> timerIds) {
        this.databaseRepository.deleteBatch(timerIds);
    }

    /*
    Queries the Database for the PlayerTimer with the provided Timer ID
     */
    @Override
    public void getFromDatabase(final String timerId, Consumer<Optional<PlayerTimerWrapper>> consumer) {
        // Exactly one Optional is passed to the consumer. It is empty when no row exists or when
        // parsing fails.
        this.databaseRepository.getFromDatabase(timerId, optional -> {

            // Return an Empty Optional if there is no Database Optional
            if (!optional.isPresent()) {
                consumer.accept(Optional.empty());
                return;
            }

            try {

                // Parse Player Timer, build a Player Timer Wrapper and Consume the Optional
                final PlayerTimer playerTimer = PlayerTimer.parseFrom(optional.get());
                consumer.accept(Optional.of(new PlayerTimerWrapper(playerTimer)));

            } catch (InvalidProtocolBufferException exception) {

                // Return an Empty Optional
                consumer.accept(Optional.empty());

                // Log the Error
                LogUtility.error(this.instance.getLogger(), "{} Failed to parse timer from database for {}.", LOG_PREFIX, timerId);
            }
        });
    }

    /*
    Retrieves all PlayerTimers from the Database
     */
    @Override
    public void getAllFromDatabase(final Consumer<Collection<PlayerTimerWrapper>> consumer) {

        // Retrieve all PlayerTimers from the Database
        this.databaseRepository.getAllEntriesFromDatabase(entries -> {

            // The list of Timer wrappers
            final Collection<PlayerTimerWrapper> timerWrappers = new ArrayList<>();

            // Entries that cannot be parsed are skipped, so the result may be shorter than the
            // number of stored rows.
            for (byte[] entry : entries) {
                try {

                    // Parse the Byte Array to a Player Timer and Player Timer Wrapper
                    final PlayerTimer playerTimer = PlayerTimer.parseFrom(entry);
                    timerWrappers.add(new PlayerTimerWrapper(playerTimer));
                } catch (InvalidProtocolBufferException exception) {

                    // Print stack trace if an exception occurs
                    exception.printStackTrace();
                }
            }

            // Consume the Accumulated Collection of Timer Wrappers
            consumer.accept(timerWrappers);
        });
    }

    /*
    Loads everything from the Database and applies them to the Cache Handler
     */
    @Override
    public void load() {
        getAllFromDatabase(list -> {
            // Default timers are registered only after the stored timers are in the cache, inside
            // the callback, so they run against the loaded state.
            list.forEach(this.timerCacheHandler::addToCache);
            new DefaultTimerRegistrationHandler(this).registerObjects();
        });
        // Created right away and not started here, unlike the custom timer runnable. Any
        // scheduling happens inside TimerRunnable.
        this.timerRunnable = new TimerRunnable(this.instance, this);
    }

    /*
    Saves the Timer Cache Handler to the Database Repo when the server unloads the Module
     */
    @Override
    public void unload() {

        // Cancel the Timer Runnable if it's not null
        if (this.timerRunnable != null) {
            // Cancelled before the save so the runnable does not change the cache while changed
            // timers are being written.
            this.timerRunnable.cancel();
            this.timerRunnable = null;
        }

        // Saves changed Timers to the Database
        new TimerSaveProcessor(this.instance.getLogger()).process(this);
    }

    /*
    Returns the Identifier for this Handler
     */
    @Override
    public String getId() {
        return "TimerHandler";
    }
}
