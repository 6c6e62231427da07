package cc.elrolio.damascus.utilities.duration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Duration text as commands and config give it, and remaining time as the scoreboard shows it. */
class DurationUtilsTest {

    @Test
    void parsesUnitsAndCombinations() {
        assertEquals(300_000L, DurationUtils.parse("5m"));
        assertEquals(5_400_000L, DurationUtils.parse("1h30m"));
        assertEquals(2_500L, DurationUtils.parse("2500ms"));
        assertEquals(120_000L, DurationUtils.parse("120S"));
        assertEquals(0L, DurationUtils.parse(""));
    }

    @Test
    void badTextParsesToMinusOne() {
        assertEquals(-1L, DurationUtils.parse("five minutes"));
        assertEquals(-1L, DurationUtils.parse("5"));
        assertEquals(-1L, DurationUtils.parse("5m!"));
        assertEquals(-1L, DurationUtils.parse(null));
    }

    @Test
    void formatsRemainingTime() {
        assertEquals("4.5s", DurationUtils.getRemaining(4_500L, true, true));
        assertEquals("4.0s", DurationUtils.getRemaining(4_000L, true, true));
        assertEquals("4s", DurationUtils.getRemaining(4_000L, true, false));
        assertEquals("01:30", DurationUtils.getRemaining(90_000L, true, true));
        assertEquals("00:04", DurationUtils.getRemaining(4_000L, false, true));
        assertEquals("01:02:05", DurationUtils.getRemaining(3_725_000L));
        // An expiry already passed shows zero rather than a negative time.
        assertEquals("0.0s", DurationUtils.getRemaining(-2_000L));
    }
}
