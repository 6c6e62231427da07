package cc.elrolio.damascus.bukkit.general.time;

import cc.elrolio.damascus.bukkit.config.MainConfig;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import lombok.experimental.UtilityClass;

/**
 * Days that start at a configured hour instead of midnight, in the server's time zone. A day
 * with reset hour 6 runs from 06:00 to 05:59 the next morning and is named by the date it
 * started on.
 */
@UtilityClass
public class DayResetUtil {

    /**
     * @return the reset-day that the given moment falls in.
     */
    public LocalDate dayOf(long millis, int resetHour) {
        // Moving back by the reset hour puts early-morning moments into the previous day. With
        // reset hour 6, 05:30 becomes 23:30 the evening before and so belongs to the previous
        // reset-day.
        return Instant.ofEpochMilli(millis).atZone(zone()).minusHours(resetHour).toLocalDate();
    }

    /**
     * @return the milliseconds left until the next reset hour is reached.
     */
    public long millisUntilReset(int resetHour) {
        ZonedDateTime now = ZonedDateTime.now(zone());
        // The next reset is the start of the following reset-day plus the reset hour. At 07:00
        // with hour 6 it is 06:00 the next morning, 23 hours away.
        ZonedDateTime next = dayOf(now.toInstant().toEpochMilli(), resetHour)
                .plusDays(1L)
                .atStartOfDay(now.getZone())
                .plusHours(resetHour);

        return Duration.between(now, next).toMillis();
    }

    /**
     * The zone is parsed on each call, so a changed setting applies to the next call.
     */
    private ZoneId zone() {
        // A zone ID that cannot be parsed falls back to the JVM's default zone, as the KOTH
        // schedule does.
        try {
            return ZoneId.of(MainConfig.SERVER_TIME_ZONE);
        } catch (DateTimeException exception) {
            return ZoneId.systemDefault();
        }
    }
}
