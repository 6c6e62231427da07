/*
 * Holds the block shop price list as a concurrent map from material to price and exposes it
 * through the block shop API interface. load reads config entries of the form material:price and
 * registers each one that parses. registerBindings binds this instance to IBlockShopHandler, and
 * getDependencies names EconomyHandler.
 */
package cc.elrolio.damascus.bukkit.general.shop.block.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.shop.block.IBlockShopHandler;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BlockShopHandler implements IBlockShopHandler {

    /**
     * ConcurrentHashMap rejects null keys, so registerBlock with a null material throws
     * NullPointerException.
     */
    private final Map<XMaterial, Integer> blockShopMap = new ConcurrentHashMap<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IBlockShopHandler.class, this);
    }

    @Override
    public void registerBlock(XMaterial blockType, int price) {
        // Registering a material that is already listed replaces its earlier price.
        blockShopMap.put(blockType, price);
    }

    @Override
    public void unregisterBlock(XMaterial blockType) {
        blockShopMap.remove(blockType);
    }

    @Override
    public Set<Map.Entry<XMaterial, Integer>> getShopItems() {
        // Returns the map's live entry set, so callers see later changes, and removing an entry
        // from the set removes it from the shop.
        return blockShopMap.entrySet();
    }

    @Override
    public void load() {
        // The map is not cleared first, so calling load again keeps entries that have since been
        // removed from the config.
        for (String text : BlockShopConfig.BLOCK_SHOP_ENTRIES) {
            // For example "stone:10" gives STONE at price 10, "stone" alone is skipped, and in
            // "stone:10:x" everything after the second part is ignored.
            String[] args = text.split(":");

            if (args.length < 2) {
                continue;
            }

            try {
                // An unknown material name makes valueOf throw, and a non-numeric price makes
                // parseInt throw; the catch swallows both, so the bad entry is skipped and loading
                // continues.
                XMaterial type = XMaterial.valueOf(args[0].toUpperCase());
                int value = Integer.parseInt(args[1]);

                registerBlock(type, value);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public String getId() {
        return "BlockShopHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        return Collections.singletonList("EconomyHandler");
    }

}
