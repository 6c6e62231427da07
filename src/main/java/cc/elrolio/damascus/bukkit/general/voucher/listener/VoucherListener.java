/*
 * Sends right-clicks made with a voucher item to a confirmation menu, and unloads a player's
 * voucher data from the handler when they quit. onInteract asks the handler for a voucher id on
 * the held item and cancels the interaction. It then resolves the id to a definition and checks
 * one-time redemption before opening VoucherRedeemMenu. The voucher is redeemed only when the
 * player confirms in that menu.
 */
package cc.elrolio.damascus.bukkit.general.voucher.listener;

import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.voucher.handler.VoucherHandler;
import cc.elrolio.damascus.bukkit.general.voucher.menu.VoucherRedeemMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Opens the redeem menu when the held item is a voucher.
 */
@AllArgsConstructor
public class VoucherListener implements Listener {

    private final VoucherHandler voucherHandler;

    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent event) {
        // Left clicks and physical actions pass through untouched; only right clicks on air or on
        // a block count as using a voucher.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        final Player player = event.getPlayer();
        final Optional<String> id = this.voucherHandler.getVoucherId(player.getItemInHand());

        if (!id.isPresent()) {
            return;
        }

        // All three denials are set before the definition lookup, so even an unknown or
        // already-redeemed voucher item is neither used nor applied to a clicked block.
        event.setUseItemInHand(Event.Result.DENY);
        event.setUseInteractedBlock(Event.Result.DENY);
        event.setCancelled(true);

        final Optional<VoucherDefinition> definition = this.voucherHandler.findDefinition(id.get());

        if (!definition.isPresent()) {
            player.sendMessage(CC.chat(VoucherConfig.UNKNOWN_VOUCHER_MESSAGE));
            return;
        }

        // This check only avoids opening the menu; the menu's redeem call can still return
        // ALREADY_REDEEMED and reports it itself.
        if (definition.get().isOneTime() && this.voucherHandler.hasRedeemed(player.getUniqueId(), definition.get().getId())) {
            player.sendMessage(CC.chat(VoucherConfig.ALREADY_REDEEMED_MESSAGE));
            return;
        }

        new VoucherRedeemMenu(this.voucherHandler, definition.get()).openMenu(player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        this.voucherHandler.unloadPlayer(event.getPlayer().getUniqueId());
    }

}
