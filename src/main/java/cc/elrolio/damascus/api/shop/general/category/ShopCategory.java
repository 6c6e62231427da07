package cc.elrolio.damascus.api.shop.general.category;

/**
 * Decides which shop page an item is listed under.
 */
public enum ShopCategory {

    /**
     * For buying items
     */
    BUY,
    /**
     * For selling items
     */
    SELL,
    /**
     * For spawner related shop items
     */
    SPAWNERS

}
