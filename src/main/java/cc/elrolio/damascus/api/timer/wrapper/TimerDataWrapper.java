package cc.elrolio.damascus.api.timer.wrapper;

import cc.elrolio.damascus.api.timer.TimerData;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Read-only view over a TimerData entry, used for both active and paused timers.
 */
@Getter
@RequiredArgsConstructor
public class TimerDataWrapper
{
    private final TimerData timerData;

    /**
     * Gets player identifier
     *
     * @return player identifier
     */
    public UUID getUniqueId()
    {
        try
        {
            // Returns null instead of throwing when the stored identifier is not a valid UUID,
            // after printing the stack trace.
            return UUID.fromString(timerData.getUniqueId());
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets stored millis, can either be expiration
     * timestamp or remaining timer time
     *
     * @return stored millis
     */
    public long getStoredMillis()
    {
        // Holds an absolute expiry timestamp for active entries and remaining milliseconds for
        // paused ones.
        return timerData.getStoredMillis();
    }
}
