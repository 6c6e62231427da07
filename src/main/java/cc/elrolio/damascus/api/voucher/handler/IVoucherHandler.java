/*
 * Declares the voucher module: definitions are listed or looked up by id, turned into items with
 * createItem, and mapped from an item back to its id with getVoucherId. Players are given vouchers
 * or redeem them by id, and redeem reports a RedeemResult. Redemption history and pending entries
 * are read per player UUID, and claimPending picks an entry by index.
 */
package cc.elrolio.damascus.api.voucher.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherRedemption;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface IVoucherHandler extends IBoundModule, ILoadable, IUnloadable
{

    Collection<VoucherDefinition> getDefinitions();

    Optional<VoucherDefinition> findDefinition(String id);

    ItemStack createItem(VoucherDefinition definition);

    Optional<String> getVoucherId(ItemStack item);

    boolean give(Player player, VoucherDefinition definition);

    RedeemResult redeem(Player player, String voucherId);

    boolean hasRedeemed(UUID playerUuid, String voucherId);

    List<VoucherRedemption> getRedemptions(UUID playerUuid);

    List<String> getPending(UUID playerUuid);

    boolean claimPending(Player player, int index);

    /**
     * Returned by redeem so the caller can tell each outcome apart.
     */
    enum RedeemResult
    {
        REDEEMED,
        ALREADY_REDEEMED,
        NO_VOUCHER_ITEM,
        UNKNOWN
    }
}
