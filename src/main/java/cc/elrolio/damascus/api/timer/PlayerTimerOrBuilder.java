package cc.elrolio.damascus.api.timer;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read-only view shared by the PlayerTimer message and its builder. The two map fields,
 * timer_active and timer_pause, both map a string key to TimerData, so one entry shape serves
 * both.
 */
public interface PlayerTimerOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.timer.PlayerTimer)
        MessageOrBuilder {

    /**
     * <code>string timer_id = 1;</code>
     * @return The timerId.
     */
    String getTimerId();
    /**
     * <code>string timer_id = 1;</code>
     * @return The bytes for timerId.
     */
    ByteString
            getTimerIdBytes();

    /**
     * <code>string timer_display_name = 2;</code>
     * @return The timerDisplayName.
     */
    String getTimerDisplayName();
    /**
     * <code>string timer_display_name = 2;</code>
     * @return The bytes for timerDisplayName.
     */
    ByteString
            getTimerDisplayNameBytes();

    /**
     * <code>int64 timer_duration = 3;</code>
     * @return The timerDuration.
     */
    long getTimerDuration();

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    int getTimerActiveCount();
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    boolean containsTimerActive(
            String key);
    /**
     * Use {@link #getTimerActiveMap()} instead.
     */
    @Deprecated
    Map<String, TimerData>
    getTimerActive();
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    Map<String, TimerData>
    getTimerActiveMap();
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    /* nullable */
    TimerData getTimerActiveOrDefault(
            String key,
            /* nullable */
            TimerData defaultValue);
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    TimerData getTimerActiveOrThrow(
            String key);

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    int getTimerPauseCount();
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    boolean containsTimerPause(
            String key);
    /**
     * Use {@link #getTimerPauseMap()} instead.
     */
    @Deprecated
    Map<String, TimerData>
    getTimerPause();
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    Map<String, TimerData>
    getTimerPauseMap();
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    /* nullable */
    TimerData getTimerPauseOrDefault(
            String key,
            /* nullable */
            TimerData defaultValue);
    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    TimerData getTimerPauseOrThrow(
            String key);

    /**
     * <code>string timer_scoreboard_format = 6;</code>
     * @return The timerScoreboardFormat.
     */
    String getTimerScoreboardFormat();
    /**
     * <code>string timer_scoreboard_format = 6;</code>
     * @return The bytes for timerScoreboardFormat.
     */
    ByteString
            getTimerScoreboardFormatBytes();
}
