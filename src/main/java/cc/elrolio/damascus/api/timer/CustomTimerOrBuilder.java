package cc.elrolio.damascus.api.timer;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by CustomTimer and its Builder, so code can take either without building
 * first.
 */
public interface CustomTimerOrBuilder extends
        MessageOrBuilder {
    /**
     * <pre>
     * the timer name.
     * </pre>
     *
     * <code>string timer_name = 1;</code>
     *
     * @return The timerName.
     */
    String getTimerName();
    /**
     * <pre>
     * the timer name.
     * </pre>
     *
     * <code>string timer_name = 1;</code>
     *
     * @return The bytes for timerName.
     */
    ByteString
    getTimerNameBytes();

    /**
     * <pre>
     * the timer display name.
     * </pre>
     *
     * <code>string timer_display_name = 2;</code>
     *
     * @return The timerDisplayName.
     */
    String getTimerDisplayName();
    /**
     * <pre>
     * the timer display name.
     * </pre>
     *
     * <code>string timer_display_name = 2;</code>
     *
     * @return The bytes for timerDisplayName.
     */
    ByteString
    getTimerDisplayNameBytes();

    /**
     * <pre>
     * the time at which the timer expires.
     * </pre>
     *
     * <code>int64 timer_expires_at = 3;</code>
     *
     * @return The timerExpiresAt.
     */
    long getTimerExpiresAt();
}
