/*
 * Handles the dailykit command (alias dk) by opening a new DailyKitMenu for the calling player,
 * backed by the injected daily kit handler.
 */
package cc.elrolio.damascus.bukkit.kitmap.dailykit.command;

import cc.elrolio.damascus.api.dailykit.handler.IDailyKitHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.kitmap.dailykit.menu.DailyKitMenu;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class DailyKitCommand {

	private final IDailyKitHandler dailyKitHandler;

	@Command(label = "dailykit", aliases = {"dk"})
	public void execute(Player player) {
		new DailyKitMenu(this.dailyKitHandler).openMenu(player);
	}
}
