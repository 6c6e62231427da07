/*
 * Runs one sale through the sell handler and tells the player the outcome using configured
 * messages, playing the configured sound only when something was sold.
 */
package cc.elrolio.damascus.bukkit.general.sellall.util;

import cc.elrolio.damascus.api.sellall.handler.ISellAllHandler;
import cc.elrolio.damascus.api.sellall.wrapper.SellAllResult;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import lombok.experimental.UtilityClass;

import org.bukkit.entity.Player;

@UtilityClass
public class SellAllUtil {

    public static void sell(final ISellAllHandler sellAllHandler, final Player player) {
        SellAllResult result = sellAllHandler.sellItems(player);

        // An empty result sends the nothing-sold message and skips both the success text and the
        // sound.
        if (result.isEmpty()) {
            player.sendMessage(CC.chat(SellAllConfig.NOTHING_SOLD_MESSAGE));
            return;
        }

        // Fills "%items%" with the sold item count and "%amount%" with the earnings formatted by
        // CurrencyUtil, for example 12 items and their formatted total.
        player.sendMessage(CC.chat(SellAllConfig.SUCCESS_MESSAGE.replace("%items%", Integer.toString(result.getSoldItems())).replace("%amount%", CurrencyUtil.formatMoney(result.getEarnings()))));
        XSeriesUtil.playSound(player, SellAllConfig.SELL_SOUND);
    }
}
