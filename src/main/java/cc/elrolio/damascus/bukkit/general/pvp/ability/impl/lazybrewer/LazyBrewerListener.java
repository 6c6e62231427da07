/*
 * Turns a right-click with the lazy brewer item, or an attempt to place it, into a small structure
 * in front of the player: a brewing stand one block ahead and a row of three chests two blocks
 * ahead, each chest filled with potions. Both event handlers cancel the event and go through
 * useLazyBrewer. It checks activation, then checks that all four target blocks are air in an
 * allowed location, places them, and only then consumes the item.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.lazybrewer;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class LazyBrewerListener extends AbstractDamascusAbilityListener<LazyBrewerAbility> {

	public LazyBrewerListener(AbilityListenerContext context, LazyBrewerAbility ability) {
		super(context, ability);

	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if (ability.isAbilityItem(e.getItem()) && isRightClick(e.getAction())) {
			e.setCancelled(true);
			useLazyBrewer(player);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (!ability.isAbilityItem(e.getItemInHand()))
			return;
		// Cancelling keeps the ability item itself from being set down as a block, and the
		// structure is built in its place.
		e.setCancelled(true);
		useLazyBrewer(e.getPlayer());
	}

	private void useLazyBrewer(Player player) {
		if (!canActivate(player, true, false))
			return;
		BlockFace facing = getFacing(player);
		// With a facing of NORTH from block (0,64,0), the center is (0,64,-2), left and right sit
		// one block to either side of it, and the stand is (0,64,-1).
		Block center = player.getLocation().getBlock().getRelative(facing, 2);
		Block left = center.getRelative(rotateLeft(facing));
		Block right = center.getRelative(rotateRight(facing));
		Block stand = player.getLocation().getBlock().getRelative(facing);
		// All four blocks are checked before anything is placed, so a blocked spot never leaves a
		// half-built structure or uses up the item.
		if (!canPlaceLazyBrewerBlock(center) || !canPlaceLazyBrewerBlock(left) || !canPlaceLazyBrewerBlock(right) || !canPlaceLazyBrewerBlock(stand)) {
			player.sendMessage(message(AbilityConfig.LAZY_BREWER_NO_ROOM, player, null));
			return;
		}
		AbilityEffectUtil.setType(stand, AbilityConfig.LAZY_BREWER_STAND_BLOCK_TYPE, XMaterial.BREWING_STAND);
		placePotionChest(center);
		placePotionChest(left);
		placePotionChest(right);
		// The item is taken only after the stand and all three chests are placed.
		consume(player);
		player.sendMessage(message(AbilityConfig.LAZY_BREWER_SPAWNED, player, null));
	}

	private boolean canPlaceLazyBrewerBlock(Block block) {
		return AbilityEffectUtil.isAir(block) && isAllowedAtLocation(block.getLocation());
	}

	private void placePotionChest(Block block) {
		AbilityEffectUtil.setType(block, AbilityConfig.LAZY_BREWER_CHEST_BLOCK_TYPE, XMaterial.CHEST);
		// If the configured chest type gives no Chest state, the block stays as placed but gets no
		// potions.
		if (!(block.getState() instanceof Chest)) {
			return;
		}
		Inventory inventory = ((Chest) block.getState()).getBlockInventory();
		ItemStack potion = AbilityEffectUtil.createItemStack(AbilityConfig.LAZY_BREWER_POTION_ITEM_TYPE, XMaterial.POTION, 1, (short) 16421);
		// Every slot of the chest's own inventory is filled, and each slot gets its own clone so
		// that no two slots share one ItemStack instance.
		for (int i = 0; i < inventory.getSize(); i++) {
			inventory.setItem(i, potion.clone());
		}
	}
}
