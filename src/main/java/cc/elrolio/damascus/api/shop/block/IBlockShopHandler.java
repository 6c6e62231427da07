/*
 * Loadable bound-module contract for a block shop that maps each XMaterial to an integer price;
 * entries are added, removed and listed as material–price pairs.
 */
package cc.elrolio.damascus.api.shop.block;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.Map;
import java.util.Set;

public interface IBlockShopHandler extends IBoundModule, ILoadable {

    void registerBlock(XMaterial material, int price);

    void unregisterBlock(XMaterial material);

    Set<Map.Entry<XMaterial, Integer>> getShopItems();

}
