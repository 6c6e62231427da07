/*
 * Loadable bound-module contract for a category-based shop: ShopItem records are registered or
 * removed and then listed per ShopCategory.
 */
package cc.elrolio.damascus.api.shop.general.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.api.shop.general.wrapper.ShopItem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface IShopHandler extends IBoundModule, ILoadable {

    void registerItem(ShopItem shopItem);

    void unregisterItem(ShopItem shopItem);

    List<ShopItem> getShopItems(ShopCategory category);

    /**
     * Names EconomyHandler as the only module this shop depends on, unless an implementation
     * overrides it.
     */
    @Override
    default Collection<String> getDependencies() {
        return Collections.singletonList("EconomyHandler");
    }

}
