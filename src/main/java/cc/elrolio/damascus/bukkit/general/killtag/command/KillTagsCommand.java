/*
 * Handles the killtags command: it refreshes the player's unlock announcements, then opens the
 * kill tag menu for them.
 */
package cc.elrolio.damascus.bukkit.general.killtag.command;

import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.bukkit.general.killtag.menu.KillTagsMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KillTagsCommand {

    private final IKillTagHandler killTagHandler;

    @Command(label = "killtags")
    public void execute(Player player) {
        // Runs before the menu opens, so any newly reached tiers are announced and recorded first.
        killTagHandler.checkUnlocks(player);
        new KillTagsMenu(killTagHandler).openMenu(player);
    }

}
