/*
 * Holds the logic behind every outpost command and subcommand. Each admin action first resolves
 * the outpost by name through find, which already messages the sender on a miss. It then calls one
 * handler operation and reports the result with a config message whose placeholders are filled by
 * String.replace. The only state is the injected handler, and executeDebug also requires that
 * handler to be the concrete OutpostHandler.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.command;

import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.hcf.outpost.handler.OutpostHandler;
import cc.elrolio.damascus.bukkit.hcf.outpost.menu.OutpostMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class OutpostCommandService {

	private final IOutpostHandler outpostHandler;

	public void execute(Player player) {
		new OutpostMenu(outpostHandler).openMenu(player);
	}

	public void executeDebug(CommandSender sender) {
		// The controller name and percentage formatting are called on the concrete type, so this
		// cast throws ClassCastException if some other IOutpostHandler implementation is injected.
		final OutpostHandler handler = (OutpostHandler) outpostHandler;

		// One line is sent per outpost; with no outposts the sender gets nothing.
		for (final OutpostWrapper outpost : outpostHandler.getOutposts()) {
			sender.sendMessage(CC.chat(OutpostConfig.DEBUG_LINE
					.replace("%outpost%", outpost.getId())
					.replace("%status%", OutpostConfig.getStatusDisplay(outpost.getStatus()))
					.replace("%controller%", handler.getControllerName(outpost))
					.replace("%percentage%", handler.formatPercentage(outpost.getPercentage()))));
		}
	}

	public void executeReset(CommandSender sender, @Parameter(name = "name") String name) {
		final Optional<OutpostWrapper> outpost = find(sender, name);

		if (!outpost.isPresent()) {
			return;
		}

		outpostHandler.reset(outpost.get());
		sender.sendMessage(CC.chat(OutpostConfig.RESET_MESSAGE
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))));
	}

	public void executeSetHologram(Player player, @Parameter(name = "name") String name) {
		final Optional<OutpostWrapper> outpost = find(player, name);

		if (!outpost.isPresent()) {
			return;
		}

		// Places the hologram 2.5 blocks above the player; standing at y 64.0 puts it at y 66.5.
		outpostHandler.setHologram(outpost.get(), player.getLocation().add(0.0, 2.5, 0.0));
		player.sendMessage(CC.chat(OutpostConfig.HOLOGRAM_SET_MESSAGE
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))));
	}

	public void executeSetPercentage(CommandSender sender, @Parameter(name = "name") String name, @Parameter(name = "percentage") Double percentage) {
		final Optional<OutpostWrapper> outpost = find(sender, name);

		if (!outpost.isPresent()) {
			return;
		}

		// The null check comes first so the comparisons never unbox null. Both bounds are
		// inclusive, so 0 and 100 pass and 100.5 fails. The outpost is looked up before this
		// check, so an unknown name is reported even when the percentage is also bad.
		if (percentage == null || percentage < 0.0 || percentage > 100.0) {
			sender.sendMessage(CC.chat(OutpostConfig.INVALID_PERCENTAGE));
			return;
		}

		outpostHandler.setPercentage(outpost.get(), percentage);
		sender.sendMessage(CC.chat(OutpostConfig.PERCENTAGE_SET_MESSAGE
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))
				.replace("%percentage%", Double.toString(percentage))));
	}

	public void executeLoadLoot(Player player, @Parameter(name = "name") String name) {
		final Optional<OutpostWrapper> outpost = find(player, name);

		if (!outpost.isPresent()) {
			return;
		}

		// Clearing first means the player's current items are discarded. Cloning hands the
		// inventory copies, so later changes there do not alter the stored loot.
		player.getInventory().clear();
		for (ItemStack item : outpost.get().getLoot()) {
			player.getInventory().addItem(item.clone());
		}

		// %count% is the number of stored stacks, not the total item amount.
		player.sendMessage(CC.chat(OutpostConfig.LOOT_LOADED_MESSAGE
				.replace("%count%", Integer.toString(outpost.get().getLoot().size()))
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))));
	}

	public void executeSaveLoot(Player player, @Parameter(name = "name") String name) {
		final Optional<OutpostWrapper> outpost = find(player, name);

		if (!outpost.isPresent()) {
			return;
		}

		final List<ItemStack> loot = new ArrayList<>();
		// Empty slots come back as null or with amount 0, and the filter skips them; 3 stacks
		// spread over 36 slots saves 3 entries. The stacks are added as they are, without cloning.
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null && item.getAmount() > 0) {
				loot.add(item);
			}
		}

		outpostHandler.saveLoot(outpost.get(), loot);
		player.sendMessage(CC.chat(OutpostConfig.LOOT_SAVED_MESSAGE
				.replace("%count%", Integer.toString(loot.size()))
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))));
	}

	public void executeRescanChests(CommandSender sender, @Parameter(name = "name") String name) {
		final Optional<OutpostWrapper> outpost = find(sender, name);

		if (!outpost.isPresent()) {
			return;
		}

		// The reported count is whatever number the handler returns from the scan.
		final int count = outpostHandler.scanChests(outpost.get());
		sender.sendMessage(CC.chat(OutpostConfig.CHESTS_SCANNED_MESSAGE
				.replace("%count%", Integer.toString(count))
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))));
	}

	public void executeRespawnChests(CommandSender sender, @Parameter(name = "name") String name) {
		final Optional<OutpostWrapper> outpost = find(sender, name);

		if (!outpost.isPresent()) {
			return;
		}

		final int count = outpostHandler.respawnChests(outpost.get());
		sender.sendMessage(CC.chat(OutpostConfig.CHESTS_RESPAWNED_MESSAGE
				.replace("%count%", Integer.toString(count))
				.replace("%outpost%", OutpostConfig.getName(outpost.get().getType()))));
	}

	/**
	 * Returns the handler's result unchanged, and sends UNKNOWN_OUTPOST when it is empty, so
	 * callers only need to return on a miss.
	 */
	private Optional<OutpostWrapper> find(CommandSender sender, String name) {
		final Optional<OutpostWrapper> outpost = outpostHandler.findOutpost(name);
		if (!outpost.isPresent()) {
			sender.sendMessage(CC.chat(OutpostConfig.UNKNOWN_OUTPOST));
		}
		return outpost;
	}

}
