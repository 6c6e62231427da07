package cc.elrolio.damascus.api.event.wrapper;

import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.EventType;

import java.util.Optional;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.bukkit.entity.Player;

/**
 * EventWrapper is a wrapper for a Event object and its current state.
 *
 */
@Getter
@Accessors(chain = true)
@RequiredArgsConstructor
@AllArgsConstructor
public class EventWrapper {

    /**
     * The event is never mutated; the setters below build a new Event and return a new wrapper
     * instead.
     */
    private final Event event;

    @Setter
    private boolean changed;
    @Setter
    private long captureEndsAt;
    private UUID currentCapturingPlayer;
    @Setter
    private boolean active;
    @Setter
    private long eventStartedAt;

    /**
     * Gets the unique id of the event.
     *
     * @return event id
     */
    public String getEventId() {
        return this.event.getEventId();
    }

    /**
     * Gets the type of the event.
     *
     * @return event type
     */
    public EventType getEventType() {
        return this.event.getEventType();
    }

    /**
     * Gets the capture duration of the event.
     *
     * @return capture duration
     */
    public long getCaptureDuration() {
        return this.event.getCaptureDuration();
    }

    /**
     * Gets the amount of capture time remaining on the event.
     *
     * @return remaining capture duration
     */
    public long getRemainingCaptureDuration() {
        // A value of zero or below means no capture is running (stopCapture sets -1), so the full
        // duration is reported.
        if (this.captureEndsAt <= 0) {
            return this.getCaptureDuration();
        }

        // Turns negative once the capture end has passed; callers comparing against zero rely on
        // that.
        return this.captureEndsAt - System.currentTimeMillis();
    }

    /**
     * Gets the elapsed time since event started.
     *
     * @return elapsed time
     */
    public long getElapsedTime() {
        // If eventStartedAt was never set it stays 0, and this returns the current epoch time in
        // milliseconds.
        return System.currentTimeMillis() - eventStartedAt;
    }

    /**
     * Gets if the UUID provided matches the current capturer of the event.
     *
     * @param uniqueId to search for
     * @return true if capturing event
     */
    public boolean isCapper(UUID uniqueId) {
        return this.currentCapturingPlayer != null && this.currentCapturingPlayer.equals(uniqueId);
    }

    /**
     * Starts a new capture period using the player provided
     * information and the events capture duration.
     *
     * @param player to start with
     * @return event wrapper
     */
    public EventWrapper startCapture(Player player) {
        // The timer restarts even when player is null, and in that case the previous capturer is
        // kept.
        this.captureEndsAt = System.currentTimeMillis() + this.getCaptureDuration();

        if (player != null) {
            this.currentCapturingPlayer = player.getUniqueId();
        }

        return this;
    }

    /**
     * Stops the tracking of a capture period of an event.
     *
     * @return event wrapper
     */
    public EventWrapper stopCapture() {
        // Must be zero or below so getRemainingCaptureDuration falls back to the full capture
        // duration.
        this.captureEndsAt = -1;
        this.currentCapturingPlayer = null;
        return this;
    }

    /**
     * Gets if the event has a capture zone.
     *
     * @return true if has capture zone
     */
    public boolean hasCaptureZone() {
        return this.event.hasCaptureZone();
    }

    /**
     * Attempts to get the capture zone of the event.
     *
     * @return capture zone
     */
    public Optional<CaptureZone> getCaptureZone() {
        return this.event.hasCaptureZone() ? Optional.of(this.event.getCaptureZone()) : Optional.empty();
    }

    /**
     * Set the capture zone on the event.
     *
     * @param captureZone to set
     * @return current event wrapper
     */
    public EventWrapper setCaptureZone(CaptureZone captureZone) {
        // Returns a new wrapper; callers must keep the returned value, because this instance still
        // holds the old event.
        Event.Builder builder = this.event.toBuilder();
        builder.setCaptureZone(captureZone);

        return this.wrapValue(builder);
    }

    /**
     * Sets the event type.
     *
     * @param eventType to set
     * @return current event wrapper
     */
    public EventWrapper setEventType(EventType eventType) {
        // Returns this same instance with changed left as it was, so an unchanged type is not
        // marked for saving.
        if (this.getEventType() == eventType) {
            return this;
        }

        Event.Builder builder = this.event.toBuilder();
        builder.setEventType(eventType);

        return this.wrapValue(builder);
    }

    /**
     * Sets the capture duration of the event. This value is in milliseconds.
     *
     * @param duration to set
     * @return current event wrapper
     */
    public EventWrapper setCaptureDuration(long duration) {
        // Same no-op rule as setEventType: an equal duration returns this instance and leaves
        // changed untouched.
        if (this.getCaptureDuration() == duration) {
            return this;
        }

        Event.Builder builder = this.event.toBuilder();
        builder.setCaptureDuration(duration);

        return this.wrapValue(builder);
    }

    /**
     * Wraps the Builder provided into a Event object. Applying
     * the all values of the current EventWrapper to the new one after
     * mutation.
     *
     * @param builder value to wrap
     * @return wrapped value
     */
    private EventWrapper wrapValue(Event.Builder builder) {
        // Copies all capture and timing state and forces changed to true, so the replacement
        // carries on the current capture.
        return new EventWrapper(
                builder.build(),
                true,
                this.captureEndsAt,
                this.currentCapturingPlayer,
                this.active,
                this.eventStartedAt
        );
    }
}
