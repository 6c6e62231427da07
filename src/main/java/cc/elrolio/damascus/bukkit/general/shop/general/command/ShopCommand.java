/*
 * Handles the "shop" command for a player. It first checks that each of its four injected services
 * is present. It then requires the team at the player to be a safe zone. Only after both checks
 * does it open the main shop menu with the economy handler, crowbar service and shop handler.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.command;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.shop.general.handler.IShopHandler;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.general.shop.general.menu.main.ShopMainMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class ShopCommand {

    private final IEconomyHandler economyHandler;
    private final IShopHandler shopHandler;
    private final IClaimTeamService claimTeamService;
    private final ICrowbarService crowbarService;
    private final Logger logger;

    public static final String LOG_PREFIX = "[ShopCommand]";

    @Command(label = "shop")
    public void execute(Player player) {
        // Checks run in field order, economy first. The first null service is logged with
        // LOG_PREFIX, and the player gets that service's registration-failed message from
        // ShopConfig. The command then stops, so later services go unchecked.
        if (this.economyHandler == null) {
            LogUtility.error(this.logger, "{} IEconomyHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(ShopConfig.ECONOMY_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.shopHandler == null) {
            LogUtility.error(this.logger, "{} IShopHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(ShopConfig.SHOP_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamService is null", LOG_PREFIX);
            player.sendMessage(CC.chat(ShopConfig.CLAIM_TEAM_SERVICE_REGISTRATION_FAILED));
            return;
        }

        if (this.crowbarService == null) {
            LogUtility.error(this.logger, "{} ICrowbarService is null", LOG_PREFIX);
            player.sendMessage(CC.chat(ShopConfig.CROWBAR_SERVICE_REGISTRATION_FAILED));
            return;
        }

        // A player whose team from getTeamAt is not a safe zone is told the shop works only in
        // spawn, and no menu opens.
        if (!this.claimTeamService.getTeamAt(player).isSafeZone()) {
            player.sendMessage(CC.chat(ShopConfig.SHOP_ONLY_IN_SPAWN));
            return;
        }

        // The menu constructor takes economy, crowbar service, then shop handler, an order that
        // differs from this class's field order.
        new ShopMainMenu(this.economyHandler, this.crowbarService, this.shopHandler).openMenu(player);
    }

}
