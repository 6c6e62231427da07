/*
 * Builds the paginated block shop menu. Each material-to-cost entry from the block shop handler
 * becomes a BlockShopButton, and every button shares the menu's economy handler. The title comes
 * from config, with color codes translated by CC.chat.
 */
package cc.elrolio.damascus.bukkit.general.shop.block.menu;

import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.shop.block.IBlockShopHandler;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class BlockShopMenu extends PaginatedMenu {

    private final IEconomyHandler  economyHandler;
    private final IBlockShopHandler blockShopHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(BlockShopConfig.BLOCK_SHOP_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        // Keys run 0, 1, 2 and so on in the handler's iteration order, so the third entry lands at
        // key 2. Each call builds a fresh map and fresh buttons.
        int   index    = 0;
        for (Map.Entry<XMaterial, Integer> entry : this.blockShopHandler.getShopItems()) {
            map.put(index, new BlockShopButton(this.economyHandler, entry.getKey(), entry.getValue()));
            index++;
        }

        return map;
    }

}
