/*
 * Runs the Midas touch effect. Using the item marks the player with metadata for a set time, and
 * while the mark lasts each move into a new block turns the solid blocks under and around the
 * player's feet into trail blocks. Each converted block keeps its original type and data in
 * midasBlocks and is tagged with block metadata, and a delayed task restores it later. Other
 * handlers read that tag to stop breaking, placing, stepping and container use on or just above
 * the trail.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.midastouch;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.text.WordUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.metadata.FixedMetadataValue;

public class MidasTouchListener extends AbstractDamascusAbilityListener<MidasTouchAbility> {

	/**
	 * Player metadata key that marks Midas touch as active on that player.
	 */
	private static final String MIDAS_ACTIVE = "DAMASCUS_MIDAS_ACTIVE";
	/**
	 * Block metadata key that marks a block as part of a live trail.
	 */
	private static final String MIDAS_BLOCK = "DAMASCUS_MIDAS_BLOCK";

	public MidasTouchListener(AbilityListenerContext context, MidasTouchAbility ability) {
		super(context, ability);

	}

	/**
	 * Maps each converted location to the block it replaced, so that restoreMidasBlock can put it
	 * back.
	 */
	private final Map<Location, OriginalBlock> midasBlocks = new HashMap<>();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if (ability.isAbilityItem(e.getItem()) && isRightClick(e.getAction())) {
			e.setCancelled(true);
			if (!canActivate(player, true, false))
				return;
			consume(player);
			// Only the presence of this key is checked later, so its value is never read.
			player.setMetadata(MIDAS_ACTIVE, new FixedMetadataValue(instance, true));
			// The delay is in ticks at 20 per second, so a setting of 10 gives 200 ticks. An
			// offline player already lost the mark through onQuit.
			instance.getServer().getScheduler().runTaskLater(instance, () -> {
				if (player.isOnline()) {
					player.removeMetadata(MIDAS_ACTIVE, instance);
					player.sendMessage(message(AbilityConfig.MIDAS_TOUCH_EXPIRED, player, null));
				}
			}, AbilityConfig.MIDAS_TOUCH_DURATION_SECONDS * 20L);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onMove(PlayerMoveEvent e) {
		// MONITOR priority lets other plugins cancel first, and a cancelled move lays no trail.
		if (e.isCancelled() || e.getTo() == null) return;
		// A move inside the same block, such as turning on the spot, does nothing.
		if (e.getFrom().getBlockX() == e.getTo().getBlockX() &&
				e.getFrom().getBlockY() == e.getTo().getBlockY() &&
				e.getFrom().getBlockZ() == e.getTo().getBlockZ()) return;
		Player player = e.getPlayer();
		if (!player.hasMetadata(MIDAS_ACTIVE)) return;
		// Centers a 3x3 area on the block under the player's feet, so up to nine blocks are
		// converted per step.
		Block center = e.getTo().getBlock().getRelative(BlockFace.DOWN);
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				setMidasBlock(center.getRelative(x, 0, z));
			}
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (e.isCancelled())
			return;
		if (isMidasRestricted(e.getBlockPlaced())) {
			e.getPlayer().sendMessage(message(AbilityConfig.MIDAS_TOUCH_CANNOT_PLACE, e.getPlayer(), null));
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.isCancelled())
			return;
		Block block = e.getBlock();
		Player player = e.getPlayer();
		// Creative players may break trail blocks, while everyone else is stopped.
		if (block.hasMetadata(MIDAS_BLOCK) && player.getGameMode() != GameMode.CREATIVE) {
			player.sendMessage(message(AbilityConfig.MIDAS_TOUCH_CANNOT_BREAK_TRAIL, player, null));
			e.setCancelled(true);
			return;
		}
		// Also stops breaking a block that stands one or two blocks above a trail.
		if (isMidasRestricted(block)) {
			player.sendMessage(message(AbilityConfig.MIDAS_TOUCH_CANNOT_BREAK, player, null));
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPhysicalInteract(PlayerInteractEvent e) {
		// A PHYSICAL action, such as stepping on a pressure plate, is cancelled when the block
		// under the triggered block is a trail block.
		if (e.getAction() == Action.PHYSICAL && e.getClickedBlock() != null) {
			Block below = e.getClickedBlock().getRelative(BlockFace.DOWN);
			if (below.hasMetadata(MIDAS_BLOCK)) e.setCancelled(true);
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock() != null) {
			Block clicked = e.getClickedBlock();
			if (isInteractable(clicked.getType()) && isMidasRestricted(clicked)) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(message(AbilityConfig.MIDAS_TOUCH_CANNOT_INTERACT, e.getPlayer(), null)
						.replace("%type%", WordUtils.capitalizeFully(clicked.getType().name().replace("_", " "))));
			}
		}
	}

	@EventHandler(priority = EventPriority.LOW)
	public void onDeath(PlayerDeathEvent e) {
		// Death, quit and join all clear the active mark, so it never carries over to a new life
		// or session.
		e.getEntity().removeMetadata(MIDAS_ACTIVE, instance);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.getPlayer().removeMetadata(MIDAS_ACTIVE, instance);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.getPlayer().removeMetadata(MIDAS_ACTIVE, instance);
	}

	private void setMidasBlock(Block block) {
		// An already tagged block is skipped, so a repeated step neither overwrites its stored
		// original nor schedules a second restore.
		if (block.hasMetadata(MIDAS_BLOCK) || !isAllowedAtLocation(block.getLocation())) return;
		Material type = block.getType();
		// Non-solid blocks, air and any fence type are left unchanged.
		if (!type.isSolid() || XMaterial.matchXMaterial(type) == XMaterial.AIR || type.name().contains("FENCE")) return;
		// Blocks holding an inventory or text are left alone, since restoring only sets type and data.
		BlockState state = block.getState();
		if (state instanceof InventoryHolder || state instanceof Sign) return;

		Location location = block.getLocation();
		// The original is recorded before the type changes, because setType overwrites both type
		// and data.
		midasBlocks.put(location, new OriginalBlock(type, block.getData()));

		AbilityEffectUtil.setType(block, AbilityConfig.MIDAS_TOUCH_TRAIL_BLOCK_TYPE, XMaterial.GOLD_BLOCK);
		block.setMetadata(MIDAS_BLOCK, new FixedMetadataValue(instance, true));

		// Each block gets its own restore task, after the trail setting in seconds times 20 ticks.
		instance.getServer().getScheduler().runTaskLater(instance, () -> restoreMidasBlock(location), AbilityConfig.MIDAS_TOUCH_TRAIL_SECONDS * 20L);
	}

	private void restoreMidasBlock(Location location) {
		// Removing the entry first means a second call for the same location finds null and does
		// nothing.
		OriginalBlock original = midasBlocks.remove(location);
		if (original == null) return;

		Block block = location.getBlock();
		block.removeMetadata(MIDAS_BLOCK, instance);
		// The tag is always cleared, but the old block comes back only if the block is still the
		// trail type, so a block changed in the meantime is left as it is.
		if (AbilityEffectUtil.isType(block, AbilityEffectUtil.matchMaterial(AbilityConfig.MIDAS_TOUCH_TRAIL_BLOCK_TYPE, XMaterial.GOLD_BLOCK))) {
			block.setType(original.getType());
			block.setData(original.getData());
		}
	}

	/**
	 * True when either of the two blocks directly below is tagged as trail.
	 */
	private boolean isMidasRestricted(Block block) {
		return block.getRelative(BlockFace.DOWN).hasMetadata(MIDAS_BLOCK)
				|| block.getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN).hasMetadata(MIDAS_BLOCK);
	}

	/**
	 * Covers storage blocks, furnace and anvil variants, brewing and enchanting blocks, and fence
	 * gates, which are the blocks whose right-click is refused above a trail.
	 */
	private boolean isInteractable(Material material) {
		XMaterial type = XMaterial.matchXMaterial(material);
		if (type == null) return false;
		String name = type.name();
		return type == XMaterial.CHEST
				|| type == XMaterial.TRAPPED_CHEST
				|| type == XMaterial.ENDER_CHEST
				|| type == XMaterial.HOPPER
				|| type == XMaterial.DROPPER
				|| type == XMaterial.DISPENSER
				|| name.contains("FURNACE")
				|| type == XMaterial.BREWING_STAND
				|| name.contains("ANVIL")
				|| type == XMaterial.ENCHANTING_TABLE
				|| name.endsWith("_FENCE_GATE");
	}

	/**
	 * Holds the material and legacy data byte of a replaced block until it is restored.
	 */
	@AllArgsConstructor(access = AccessLevel.PRIVATE)
	@Getter(AccessLevel.PRIVATE)
	private static class OriginalBlock {

		private final Material type;
		private final byte data;
	}
}
