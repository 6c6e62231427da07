/*
 * Handles the blockshop command, with bshop as an alias, for players by opening a block shop menu
 * built from the economy and block shop handlers. Either handler may be null when this object is
 * constructed, so each is checked before the menu is built. A null handler is logged to the given
 * logger, and the player receives the matching configured failure message instead of a menu.
 */
package cc.elrolio.damascus.bukkit.general.shop.block.command;

import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.shop.block.IBlockShopHandler;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.general.shop.block.menu.BlockShopMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class BlockShopCommand {

    private final IEconomyHandler economyHandler;
    private final IBlockShopHandler blockShopHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[BlockShopCommand]";

    @Command(label = "blockshop", aliases = "bshop")
    public void execute(Player player) {
        // Checked first, so when both handlers are null only the economy failure is logged and
        // sent to the player.
        if (economyHandler == null) {
                LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);

                player.sendMessage(CC.chat(BlockShopConfig.ECONOMY_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (blockShopHandler == null) {
            LogUtility.error(logger, "{} IBlockShopHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(BlockShopConfig.BLOCK_SHOP_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // A new menu is built on each run from the handlers held by this command.
        new BlockShopMenu(economyHandler, blockShopHandler).openMenu(player);
    }

}
