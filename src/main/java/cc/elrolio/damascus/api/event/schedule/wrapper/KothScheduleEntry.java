/*
 * Holds one weekly KOTH slot and converts it to and from a colon-separated id:DAY:hour:minute
 * string, where parse returns empty instead of throwing on malformed input.
 */
package cc.elrolio.damascus.api.event.schedule.wrapper;

import java.time.DayOfWeek;
import java.util.Locale;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class KothScheduleEntry {

    private final String kothId;
    private final DayOfWeek dayOfWeek;
    private final int hour;
    private final int minute;

    public String toConfigString() {
        return this.kothId + ":" + this.dayOfWeek.name() + ":" + this.hour + ":" + this.minute;
    }

    public static Optional<KothScheduleEntry> parse(String value) {
        if (value == null) {
            return Optional.empty();
        }

        // An id containing a colon yields more than four parts and is rejected, while "
        // koth:monday:18:30 " gives MONDAY, 18 and 30.
        String[] split = value.trim().split(":");
        if (split.length != 4) {
            return Optional.empty();
        }

        try {
            DayOfWeek dayOfWeek = DayOfWeek.valueOf(split[1].trim().toUpperCase(Locale.ROOT));
            int hour = Integer.parseInt(split[2].trim());
            int minute = Integer.parseInt(split[3].trim());

            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return Optional.empty();
            }

            return Optional.of(new KothScheduleEntry(split[0].trim(), dayOfWeek, hour, minute));
        }
        catch (IllegalArgumentException exception) {
            // Catches both unknown day names and non-numeric hour or minute, since
            // NumberFormatException extends IllegalArgumentException.
            return Optional.empty();
        }
    }
}
