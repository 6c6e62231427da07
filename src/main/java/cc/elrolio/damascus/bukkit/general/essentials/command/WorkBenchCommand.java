/*
 * Opens a crafting screen for the player. In Bukkit's openWorkbench, a null location and force set
 * to true open it without a real workbench block.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public class WorkBenchCommand {

    @Command(label = "workbench", aliases = { "wbench", "craft", "crafting", "craftingtable" }, permission = "damascus.workbench")
    public void execute(Player player) {
        player.openWorkbench(null, true);
    }
}
