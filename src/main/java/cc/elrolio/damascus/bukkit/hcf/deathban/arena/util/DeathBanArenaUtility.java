/*
 * Stateless helpers for the death-ban arena. They tag and strip the player's arena gear, test
 * whether a player stands in an arena world, and fill message placeholders. They also turn a
 * life-use result into player feedback. Tagging and removal share one item tag, so only items
 * marked by markEquipment are later removed.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.util;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.function.Predicate;

import lombok.experimental.UtilityClass;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

@UtilityClass
public class DeathBanArenaUtility {

	/**
	 * Tag key written to every marked item and read back in removeEquipment; both sides must use
	 * the same key.
	 */
	private final String EQUIPMENT_TAG = "damascus-deathban-arena";

	public void markEquipment(Player player) {
		final ItemStack[] contents = player.getInventory().getContents();
		final ItemStack[] armor = player.getInventory().getArmorContents();

		for (ItemStack item : contents) {
			mark(item);
		}

		for (ItemStack item : armor) {
			mark(item);
		}

		// The arrays are written back so the inventory holds the items as they stand after
		// tagging, and updateInventory resends them to the client.
		player.getInventory().setContents(contents);
		player.getInventory().setArmorContents(armor);
		player.updateInventory();
	}

	private void mark(ItemStack item) {
		// Null, air and empty stacks are skipped, so only real items carry the tag.
		if (item == null || item.getType() == Material.AIR || item.getAmount() <= 0) {
			return;
		}

		ItemTagUtil.write(item, EQUIPMENT_TAG, "true");
	}

	public void removeEquipment(Player player) {
		final ItemStack[] contents = player.getInventory().getContents();
		final ItemStack[] armor = player.getInventory().getArmorContents();

		// Only items whose tag reads exactly "true" count as arena gear; untagged items read
		// something else and are kept.
		removeEquipment(contents, item -> "true".equals(ItemTagUtil.read(item, EQUIPMENT_TAG)));
		removeEquipment(armor, item -> "true".equals(ItemTagUtil.read(item, EQUIPMENT_TAG)));

		player.getInventory().setContents(contents);
		player.getInventory().setArmorContents(armor);
		player.updateInventory();
	}

	/**
	 * Clears each marked slot in place, keeping array length and slot positions. For example, a
	 * tagged sword, an empty slot and an apple become null, null, apple.
	 */
	static void removeEquipment(ItemStack[] items, Predicate<ItemStack> marked) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && marked.test(items[slot])) {
				items[slot] = null;
			}
		}
	}

	public boolean isArena(Player player) {
		// Each lookup step is guarded, so a missing server, plugin manager, plugin or API gives
		// false instead of an exception.
		if (player == null || player.getServer() == null || player.getServer().getPluginManager() == null) {
			return false;
		}

		// The plugin is found by the registered name "Damascus", so this works from static context
		// without a passed-in instance.
		Plugin plugin = player.getServer().getPluginManager().getPlugin("Damascus");
		if (!(plugin instanceof DamascusPlugin)) {
			return false;
		}

		DamascusPlugin instance = (DamascusPlugin) plugin;
		if (instance.getDamascusAPI() == null) {
			return false;
		}

		return instance.getDamascusAPI()
				.maybe(IDeathBanArenaHandler.class)
				.map(handler -> handler.isArenaWorld(player.getWorld()))
				.orElse(false);
	}

	public String format(IDeathBanArenaHandler handler, Player player, String message) {
		// A player with no cache entry counts as having 0 kills.
		int kills = handler.getDeathBanArenaCacheHandler().getFromCache(player.getUniqueId())
				.map(progress -> progress.getKills())
				.orElse(0);

		// The result is passed through CC.chat. For example, "%kills%/%required%" with 3 kills and
		// 5 required becomes "3/5".
		return CC.chat(message
				.replace("%kills%", Integer.toString(kills))
				.replace("%required%", Integer.toString(handler.getRequiredKills()))
				.replace("%remaining%", DurationUtils.getRemaining(handler.getRemaining(player.getUniqueId())))
				.replace("%cooldown%", DurationUtils.getRemaining(handler.getLifeCooldownRemaining(player.getUniqueId())))
		);
	}

	public void useLife(IDeathBanArenaHandler handler, Player player) {
		final String message;
		switch (handler.useLife(player)) {
			// A successful revive sends nothing. Every other result, including any not listed,
			// sends one formatted config message.
			case REVIVED:
				return;

			case COOLDOWN:
				message = DeathBanArenaConfig.COOLDOWN;
				break;
			case NO_LIVES:
				message = DeathBanArenaConfig.NO_LIVES;
				break;
			case NOT_IN_ARENA:
				message = DeathBanArenaConfig.NOT_IN_ARENA;
				break;
			default:
				message = DeathBanArenaConfig.UNAVAILABLE;
				break;
		}

		player.sendMessage(format(handler, player, message));
	}
}
