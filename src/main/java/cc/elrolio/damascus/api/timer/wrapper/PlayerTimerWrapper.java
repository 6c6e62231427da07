package cc.elrolio.damascus.api.timer.wrapper;

import cc.elrolio.damascus.api.timer.PlayerTimer;
import cc.elrolio.damascus.api.timer.TimerData;
import cc.elrolio.damascus.api.timer.event.TimerApplyEvent;
import cc.elrolio.damascus.api.timer.event.TimerExpireEvent;
import cc.elrolio.damascus.api.timer.event.TimerExtendEvent;
import cc.elrolio.damascus.api.timer.event.TimerPauseEvent;
import cc.elrolio.damascus.api.timer.event.TimerReactivateEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Immutable view over a PlayerTimer. Every mutator builds a new PlayerTimer and returns a new
 * wrapper marked changed, leaving this one untouched, so callers must keep the returned wrapper.
 */
@Getter
@RequiredArgsConstructor
public class PlayerTimerWrapper
{
    private final PlayerTimer playerTimer;
    /**
     * Only wrappers produced by wrapValue start with this set; a freshly constructed wrapper
     * starts false.
     */
    @Setter
    @Accessors(chain = true)
    private boolean changed;

    /* Getters */

    /**
     * Gets timer unique id
     *
     * @return unique timer id
     */
    public String getTimerId()
    {
        return playerTimer.getTimerId();
    }

    /**
     * Gets timer display name
     *
     * @return timer display name
     */
    public String getTimerDisplayName()
    {
        return playerTimer.getTimerDisplayName();
    }

    /**
     * Gets timer duration
     *
     * @return timer duration
     */
    public long getTimerDuration()
    {
        return playerTimer.getTimerDuration();
    }

    /**
     * Gets timer scoreboard format
     *
     * @return scoreboard format
     */
    public String getTimerScoreboardFormat()
    {
        return playerTimer.getTimerScoreboardFormat();
    }

    /**
     * Gets active timer data for a player
     *
     * @param uniqueId player identifier
     * @return active timer data, if present
     */
    public Optional<TimerDataWrapper> getTimerActiveData(UUID uniqueId)
    {
        // The map is rebuilt from the underlying timer on every call, so this lookup costs a full
        // conversion of all active entries.
        Map<UUID, TimerDataWrapper> map = getTimerActiveMap();

        if (!map.containsKey(uniqueId))
        {
            return Optional.empty();
        }

        return Optional.of(map.get(uniqueId));
    }

    /**
     * Gets paused timer data for a player
     *
     * @param uniqueId player identifier
     * @return paused timer data, if present
     */
    public Optional<TimerDataWrapper> getTimerPauseData(UUID uniqueId)
    {
        Map<UUID, TimerDataWrapper> map = getTimerPauseMap();

        if (!map.containsKey(uniqueId))
        {
            return Optional.empty();
        }

        return Optional.of(map.get(uniqueId));
    }

    /**
     * Gets active timer data map
     *
     * @return player uuid and active timer data map
     */
    public Map<UUID, TimerDataWrapper> getTimerActiveMap()
    {
        Map<UUID, TimerDataWrapper> map = new HashMap<>();
        // Keys are stored as strings; UUID.fromString throws IllegalArgumentException on a
        // malformed key, which makes this whole call fail rather than skip the entry.
        playerTimer.getTimerActiveMap().forEach((key, value) -> map.put(UUID.fromString(key), new TimerDataWrapper(value)));
        return map;
    }

    /**
     * Gets paused timer data map
     *
     * @return player uuid and paused timer data map
     */
    public Map<UUID, TimerDataWrapper> getTimerPauseMap()
    {
        Map<UUID, TimerDataWrapper> map = new HashMap<>();
        // Paused entries hold remaining time in storedMillis, not an expiry timestamp.
        playerTimer.getTimerPauseMap().forEach((key, value) -> map.put(UUID.fromString(key), new TimerDataWrapper(value)));
        return map;
    }

    /**
     * Gets remaining active timer time
     *
     * @param uniqueId player identifier
     * @return remaining timer time, -1 if not active
     */
    public long getRemainingActiveTime(UUID uniqueId)
    {
        Optional<TimerDataWrapper> optional = getTimerActiveData(uniqueId);
        if (!optional.isPresent())
        {
            return -1L;
        }

        TimerDataWrapper timerData = optional.get();
        // May be zero or negative when the entry has elapsed but has not yet been removed. For
        // example, expiry 10,000 with current time 12,000 gives -2,000, which is not the -1 "not
        // active" marker.
        return (timerData.getStoredMillis() - System.currentTimeMillis());
    }

    /**
     * Gets player timer active status
     *
     * @param uniqueId player identifier
     * @return active status
     */
    public boolean hasActiveTimer(UUID uniqueId)
    {
        Optional<TimerDataWrapper> optional = getTimerActiveData(uniqueId);
        if (!optional.isPresent())
        {
            return false;
        }

        TimerDataWrapper timerData = optional.get();
        // An entry that is still in the active map but past its expiry counts as not active here.
        return timerData.getTimerData().getStoredMillis() > System.currentTimeMillis();
    }

    /**
     * Gets player timer paused status
     *
     * @param uniqueId player identifier
     * @return pause status
     */
    public boolean hasTimerPaused(UUID uniqueId)
    {
        return getTimerPauseData(uniqueId).isPresent();
    }

    /* Setters */

    /**
     * Sets timer display name
     *
     * @param timerDisplayName timer display name
     * @return updated wrapper
     */
    public PlayerTimerWrapper setTimerDisplayName(String timerDisplayName)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        builder.setTimerDisplayName(timerDisplayName);
        return wrapValue(builder);
    }

    /**
     * Sets timer duration
     *
     * @param timerDuration timer duration
     * @return updated wrapper
     */
    public PlayerTimerWrapper setTimerDuration(long timerDuration)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        builder.setTimerDuration(timerDuration);
        return wrapValue(builder);
    }

    /**
     * Sets timer scoreboard format
     *
     * @param timerScoreboardFormat timer scoreboard format
     * @return updated wrapper
     */
    public PlayerTimerWrapper setTimerScoreboardFormat(String timerScoreboardFormat)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        builder.setTimerScoreboardFormat(timerScoreboardFormat);
        return wrapValue(builder);
    }

    /**
     * Sets active timer data map
     *
     * @param timerActiveMap active timer data map
     * @return updated wrapper
     */
    private PlayerTimerWrapper setTimerActiveMap(Map<UUID, TimerDataWrapper> timerActiveMap)
    {
        Map<String, TimerData> map = new HashMap<>();
        timerActiveMap.forEach((key, value) ->
        {
            map.put(key.toString(), value.getTimerData());
        });

        PlayerTimer.Builder builder = playerTimer.toBuilder();
        // The builder's map is cleared first so that entries missing from the argument are
        // dropped, not kept.
        builder.clearTimerActive().putAllTimerActive(map);

        return wrapValue(builder);
    }

    /**
     * Sets paused timer data map
     *
     * @param timerPauseMap paused timer data map
     * @return updated wrapper
     */
    private PlayerTimerWrapper setTimerPauseMap(Map<UUID, TimerDataWrapper> timerPauseMap)
    {
        Map<String, TimerData> map = new HashMap<>();
        timerPauseMap.forEach((key, value) ->
        {
            map.put(key.toString(), value.getTimerData());
        });

        PlayerTimer.Builder builder = playerTimer.toBuilder();
        builder.clearTimerPause().putAllTimerPause(map);

        return wrapValue(builder);
    }

    /**
     * Sets or updates player active timer entry
     *
     * @param uniqueId player identifier
     * @param expiresAt expiration unix time
     * @return updated wrapper
     */
    public PlayerTimerWrapper setTimerActive(UUID uniqueId, long expiresAt)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        String id = uniqueId.toString();
        TimerData timerData = TimerData.newBuilder()
                .setUniqueId(id)
                .setStoredMillis(expiresAt)
                .build();

        // Removing the paused entry keeps a player from being both active and paused for this
        // timer. Any previous active entry is overwritten.
        builder.removeTimerPause(id).putTimerActive(id, timerData);
        return wrapValue(builder);
    }

    /**
     * Sets or updates player active timer entry
     */
    public PlayerTimerWrapper setTimerActive(JavaPlugin instance, UUID uniqueId, long expiresAt)
    {
        // The event carries the new wrapper, so listeners see the state after the change.
        PlayerTimerWrapper wrapper = setTimerActive(uniqueId, expiresAt);
        sendTimerApplyEvent(instance, uniqueId, wrapper);
        return wrapper;
    }

    /**
     * Applies the timer for a player with the default duration
     *
     * @param uniqueId player identifier
     * @return updated wrapper
     */
    public PlayerTimerWrapper applyTimer(JavaPlugin instance, UUID uniqueId)
    {
        return applyTimer(instance, uniqueId, getTimerDuration());
    }

    /**
     * Applies the timer for a player with the given duration
     *
     * @param uniqueId player identifier
     * @param duration duration
     * @return updated wrapper
     */
    public PlayerTimerWrapper applyTimer(JavaPlugin instance, UUID uniqueId, long duration)
    {
        // The duration is added to the current time to get an absolute expiry. For example,
        // current time 1,000,000 plus duration 30,000 expires at 1,030,000.
        long expiresAt = System.currentTimeMillis() + duration;
        return setTimerActive(instance, uniqueId, expiresAt);
    }

    /**
     * Removes player active timer entry
     *
     * @param uniqueId player identifier
     * @return updated wrapper
     */
    public PlayerTimerWrapper removeTimerActive(UUID uniqueId)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        builder.removeTimerActive(uniqueId.toString());
        return wrapValue(builder);
    }

    /**
     * Removes player paused timer entry
     *
     * @param uniqueId player identifier
     * @return updated wrapper
     */
    public PlayerTimerWrapper removeTimerPause(UUID uniqueId)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        builder.removeTimerPause(uniqueId.toString());
        return wrapValue(builder);
    }

    /**
     * Clears all expired timers
     *
     * @return resulting wrapper
     */
    public PlayerTimerWrapper expireElapsedTimers(JavaPlugin instance)
    {
        long timestamp = System.currentTimeMillis();

        // The wrapper is chained through each expiry so that every removal builds on the previous
        // result. Iteration uses this instance's maps, taken before any removal.
        PlayerTimerWrapper wrapper = this;
        for (Entry<UUID, TimerDataWrapper> e : getTimerActiveMap().entrySet())
        {
            // Active entries store an absolute expiry and are compared with the current time.
            if (e.getValue().getStoredMillis() <= timestamp)
            {
                wrapper = wrapper.expireTimer(instance, e.getKey());
            }
        }

        for (Entry<UUID, TimerDataWrapper> e : getTimerPauseMap().entrySet())
        {
            // Paused entries store remaining time, so they only count as elapsed when that value
            // is zero or less. Time does not run out while paused.
            if (e.getValue().getStoredMillis() <= 0L)
            {
                wrapper = wrapper.expireTimer(instance, e.getKey());
            }
        }

        return wrapper;
    }

    /**
     * Pauses active timer for uuid
     *
     * @param instance instance
     * @param uniqueId target
     * @return resulting wrapper
     */
    public PlayerTimerWrapper pauseTimer(JavaPlugin instance, UUID uniqueId)
    {
        Optional<TimerDataWrapper> optional = getTimerActiveData(uniqueId);
        if (!optional.isPresent())
        {
            return this;
        }

        long timestamp = System.currentTimeMillis();
        TimerDataWrapper timerData = optional.get();
        long epoch = timerData.getStoredMillis();

        // A timer that has already elapsed is expired rather than paused, so it never pauses with
        // zero or negative remaining time.
        if (epoch <= timestamp)
        {
            return expireTimer(instance, uniqueId);
        }

        // Converts the absolute expiry into remaining time. For example, expiry 1,030,000 at
        // current time 1,010,000 stores 20,000.
        long remaining = (epoch - timestamp);
        PlayerTimerWrapper wrapper = setTimerPause(uniqueId, remaining);
        sendTimerPauseEvent(instance, uniqueId, wrapper);
        return wrapper;
    }

    /**
     * Unpauses paused timer for uuid
     *
     * @param instance instance
     * @param uniqueId target
     * @return resulting wrapper
     */
    public PlayerTimerWrapper unpauseTimer(JavaPlugin instance, UUID uniqueId)
    {
        Optional<TimerDataWrapper> optional = getTimerPauseData(uniqueId);
        if (!optional.isPresent())
        {
            return this;
        }

        TimerDataWrapper timerData = optional.get();
        long remainingMillis = timerData.getStoredMillis();

        if (remainingMillis <= 0L)
        {
            return expireTimer(instance, uniqueId);
        }

        // Remaining time is turned back into an absolute expiry from the current time. For
        // example, 20,000 remaining at 2,000,000 expires at 2,020,000.
        long expiresAt = (System.currentTimeMillis() + remainingMillis);
        // The private overload is used here, so this fires a reactivate event instead of an apply
        // event.
        PlayerTimerWrapper wrapper = setTimerActive(uniqueId, expiresAt);
        sendTimerReactivateEvent(instance, uniqueId, wrapper);
        return wrapper;
    }

    /**
     * Sets active timer paused for target.
     *
     * Stores the remaining time
     *
     * @param uniqueId target
     * @param remainingMillis remaining millis
     * @return updated wrapper
     */
    private PlayerTimerWrapper setTimerPause(UUID uniqueId, long remainingMillis)
    {
        PlayerTimer.Builder builder = playerTimer.toBuilder();
        TimerData timerData = TimerData.newBuilder()
                .setUniqueId(uniqueId.toString())
                .setStoredMillis(remainingMillis)
                .build();

        // Pausing moves the entry from the active map to the paused map and keeps the two
        // exclusive.
        builder.removeTimerActive(uniqueId.toString()).putTimerPause(uniqueId.toString(), timerData);
        return wrapValue(builder);
    }

    /**
     * Sets active timer paused for target.
     *
     * Stores the remaining time
     *
     * @param uniqueId target
     * @param remainingMillis remaining millis
     * @return updated wrapper
     */
    public PlayerTimerWrapper setTimerPause(JavaPlugin instance, UUID uniqueId, long remainingMillis)
    {
        PlayerTimerWrapper wrapper = setTimerPause(uniqueId, remainingMillis);
        sendTimerPauseEvent(instance, uniqueId, wrapper);
        return wrapper;
    }

    /**
     * Expires a timer for a target player
     *
     * @param instance instance
     * @param uniqueId target
     * @return resulting wrapper
     */
    public PlayerTimerWrapper expireTimer(JavaPlugin instance, UUID uniqueId)
    {
        // If there is no entry in either map, nothing changes and no expire event fires.
        if (!getTimerActiveData(uniqueId).isPresent() && !getTimerPauseData(uniqueId).isPresent())
        {
            return this;
        }

        // Both maps are cleared, so the expire event fires whether the timer was active or paused.
        PlayerTimerWrapper wrapper = removeTimerActive(uniqueId).removeTimerPause(uniqueId);
        sendTimerExpireEvent(instance, uniqueId, wrapper);
        return wrapper;
    }

    /**
     * Extends an active timers time for a target player
     *
     * Does not effect the timer if it paused
     *
     * @param instance instance
     * @param uniqueId target
     * @param duration duration
     * @return resulting wrapper
     */
    public PlayerTimerWrapper extendActiveTimer(JavaPlugin instance, UUID uniqueId, long duration)
    {
        Optional<TimerDataWrapper> optional = getTimerActiveData(uniqueId);
        if (!optional.isPresent())
        {
            return this;
        }

        TimerDataWrapper timerData = optional.get();
        long epoch = timerData.getStoredMillis();

        if (epoch <= System.currentTimeMillis())
        {
            return expireTimer(instance, uniqueId);
        }

        // The duration is added to the stored expiry, not to the current time. A negative duration
        // shortens the timer without a check.
        long newEpoch = (epoch + duration);
        PlayerTimerWrapper wrapper = setTimerActive(uniqueId, newEpoch);
        sendTimerExtendEvent(instance, uniqueId, wrapper, newEpoch);
        return wrapper;
    }

    /**
     * Wraps the created builder value to a new changed wrapper
     *
     * @param builder builder
     * @return new wrapper
     */
    private PlayerTimerWrapper wrapValue(PlayerTimer.Builder builder)
    {
        // Each mutation builds a fresh wrapper that is flagged changed, so the caller can tell it
        // needs to be persisted.
        return new PlayerTimerWrapper(builder.build()).setChanged(true);
    }

    /**
     * Sends apply timer event
     *
     * @param instance instance
     * @param uniqueId target
     * @param wrapper wrapper
     */
    private void sendTimerApplyEvent(JavaPlugin instance, UUID uniqueId, PlayerTimerWrapper wrapper)
    {
        // Events fire only for players the server currently resolves. For anyone else, the state
        // still changes but no event is sent.
        Player player = getPlayer(instance, uniqueId);
        if (player == null)
        {
            return;
        }

        instance.getServer().getPluginManager().callEvent(new TimerApplyEvent(player, wrapper));
    }

    /**
     * Sends extend timer event
     *
     * @param instance instance
     * @param uniqueId target
     * @param wrapper wrapper
     */
    private void sendTimerExtendEvent(JavaPlugin instance, UUID uniqueId, PlayerTimerWrapper wrapper, long newEoch)
    {
        Player player = getPlayer(instance, uniqueId);
        if (player == null)
        {
            return;
        }

        instance.getServer().getPluginManager().callEvent(new TimerExtendEvent(player, wrapper, newEoch));
    }

    /**
     * Sends unpause timer event
     *
     * @param instance instance
     * @param uniqueId target
     * @param wrapper wrapper
     */
    private void sendTimerReactivateEvent(JavaPlugin instance, UUID uniqueId, PlayerTimerWrapper wrapper)
    {
        Player player = getPlayer(instance, uniqueId);
        if (player == null)
        {
            return;
        }

        instance.getServer().getPluginManager().callEvent(new TimerReactivateEvent(player, wrapper));
    }

    /**
     * Sends pause timer event
     *
     * @param instance instance
     * @param uniqueId target
     * @param wrapper wrapper
     */
    private void sendTimerPauseEvent(JavaPlugin instance, UUID uniqueId, PlayerTimerWrapper wrapper)
    {
        Player player = getPlayer(instance, uniqueId);
        if (player == null)
        {
            return;
        }

        instance.getServer().getPluginManager().callEvent(new TimerPauseEvent(player, wrapper));
    }

    /**
     * Sends timer expire event
     *
     * @param instance instance
     * @param uniqueId target
     * @param wrapper wrapper
     */
    private void sendTimerExpireEvent(JavaPlugin instance, UUID uniqueId, PlayerTimerWrapper wrapper)
    {
        Player player = getPlayer(instance, uniqueId);
        if (player == null)
        {
            return;
        }

        instance.getServer().getPluginManager().callEvent(new TimerExpireEvent(player, wrapper));
    }

    /**
     * Gets player
     *
     * @param instance instance
     * @param uniqueId target
     * @return player, if present
     */
    private Player getPlayer(JavaPlugin instance, UUID uniqueId)
    {
        // A null plugin instance or server means no event is sent; the timer change itself still
        // happens.
        if (instance == null)
        {
            return null;
        }

        Server server = instance.getServer();
        if (server == null)
        {
            return null;
        }

        return server.getPlayer(uniqueId);
    }
}
