/*
 * Handles the sellall command, alias sell, for a player by passing the player and the injected
 * ISellAllHandler to SellAllUtil.sell.
 */
package cc.elrolio.damascus.bukkit.general.sellall.command;

import cc.elrolio.damascus.api.sellall.handler.ISellAllHandler;
import cc.elrolio.damascus.bukkit.general.sellall.util.SellAllUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class SellAllCommand {

    private final ISellAllHandler sellAllHandler;

    @Command(label = "sellall", aliases = "sell")
    public void execute(final Player player) {
        SellAllUtil.sell(this.sellAllHandler, player);
    }
}
