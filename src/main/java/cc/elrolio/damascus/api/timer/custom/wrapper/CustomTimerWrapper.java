package cc.elrolio.damascus.api.timer.custom.wrapper;

import cc.elrolio.damascus.api.timer.CustomTimer;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Wraps a CustomTimer. The setters never change this instance; they return a new wrapper marked
 * changed, so the caller must keep the returned value.
 */
@RequiredArgsConstructor
public class CustomTimerWrapper {

    @Getter
    private final CustomTimer customTimer;
    /**
     * Chained setter: setChanged returns this wrapper, which wrapValue relies on.
     */
    @Getter @Setter @Accessors(chain = true)
    private boolean changed;

    /**
     * Gets the name of the custom timer.
     *
     * @return The timer's name.
     */
    public String getName() {
        return customTimer.getTimerName();
    }

    /**
     * Gets the display name of the custom timer.
     *
     * @return The timer's display name.
     */
    public String getDisplayName() {
        return customTimer.getTimerDisplayName();
    }

    /**
     * Gets the epoch time when the custom timer expires (Within milliseconds).
     *
     * @return The expiration time.
     */
    public long getExpiresAt() {
        return customTimer.getTimerExpiresAt();
    }

    /**
     * Checks if the custom timer is currently active.
     *
     * @return True if the timer is not expired; false otherwise.
     */
    public boolean isActive() {
        // Active only while expiry is strictly in the future; a timer expiring exactly now counts
        // as inactive.
        return getExpiresAt() > System.currentTimeMillis();
    }

    /**
     * Gets the time remaining before this custom timer expires (Within milliseconds).
     *
     * @return The time remaining on the timer.
     */
    public long getRemaining() {
        // Negative once expired: expiresAt 1000 at time 1500 gives -500.
        return getExpiresAt() - System.currentTimeMillis();
    }

    /**
     * Sets the display name of the custom timer.
     * This method creates a new instance of {@link CustomTimerWrapper}.
     *
     * @param displayName The new display name.
     * @return A new instance of {@link CustomTimerWrapper} containing updated data.
     */
    public CustomTimerWrapper setDisplayName(String displayName) {
        // Copies the current timer so the original wrapper stays unchanged.
        final CustomTimer.Builder builder = this.customTimer.toBuilder();
        builder.setTimerDisplayName(displayName);
        return wrapValue(builder);
    }

    /**
     * Sets the expiration time of the custom timer.
     * This method creates a new instance of {@link CustomTimerWrapper}.
     *
     * @param expiresAt The new expiration time in milliseconds.
     * @return A new instance of {@link CustomTimerWrapper} with updated expiration time.
     */
    public CustomTimerWrapper setExpiresAt(long expiresAt) {
        final CustomTimer.Builder builder = this.customTimer.toBuilder();
        builder.setTimerExpiresAt(expiresAt);
        return wrapValue(builder);
    }

    private CustomTimerWrapper wrapValue(CustomTimer.Builder builder) {
        // Every derived wrapper starts with changed set to true, so it can be told apart from an
        // unmodified one.
        return new CustomTimerWrapper(builder.build()).setChanged(true);
    }

}
