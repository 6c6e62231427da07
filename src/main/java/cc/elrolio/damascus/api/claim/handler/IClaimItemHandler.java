/*
 * Declares how claim wands and admin claim wands are handed to players and recognized as items.
 */
package cc.elrolio.damascus.api.claim.handler;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface IClaimItemHandler {

    void giveClaimWand(Player player);

    boolean isClaimWand(ItemStack item);

    void giveAdminClaimWand(Player player);

    boolean isAdminClaimWand(ItemStack item);

}
