/*
 * Immutable count of items sold and money earned by one sell-all.
 */
package cc.elrolio.damascus.api.sellall.wrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class SellAllResult {

    private final int soldItems;
    private final long earnings;

    /**
     * Counts as empty when no items were sold, whatever earnings holds.
     */
    public boolean isEmpty() {
        return this.soldItems <= 0;
    }

}
