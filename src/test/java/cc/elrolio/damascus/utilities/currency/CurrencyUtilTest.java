package cc.elrolio.damascus.utilities.currency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Money as balances, prices and earnings show it in messages. */
class CurrencyUtilTest {

    @Test
    void formatsWithDollarSignAndGrouping() {
        assertEquals("$0", CurrencyUtil.formatMoney(0L));
        assertEquals("$999", CurrencyUtil.formatMoney(999L));
        assertEquals("$1,234,567", CurrencyUtil.formatMoney(1_234_567L));
    }

    @Test
    void negativeAmountKeepsItsSignBeforeTheDollar() {
        assertEquals("-$50", CurrencyUtil.formatMoney(-50L));
    }
}
