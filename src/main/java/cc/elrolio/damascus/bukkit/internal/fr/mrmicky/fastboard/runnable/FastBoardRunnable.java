/*
 * Repeating task that refreshes each online player's board from the adapter. Each run walks the
 * server's online players and looks up each player's board by UUID. For players that have one, it
 * pushes the adapter's title and lines after turning '&' colour codes into Minecraft section-sign
 * codes. Players without a board are skipped.
 */
package cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.runnable;

import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.adapter.IFastBoardAdapter;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.handler.FastBoardHandler;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FastBoardRunnable extends BukkitRunnable {

    //region Fields
    private final FastBoardHandler fastBoardHandler;
    //endregion

    //region Constructor
    public FastBoardRunnable(FastBoardHandler fastBoardHandler) {
        this.fastBoardHandler = fastBoardHandler;
    }
    //endregion

    //region Methods
    @Override
    public void run() {
        Server server = fastBoardHandler.getInstance().getServer();
        IFastBoardAdapter fastBoardAdapter = this.fastBoardHandler.getFastBoardAdapter();

        for (Player player : server.getOnlinePlayers()) {
            UUID uuid = player.getUniqueId();
            // Only players registered by the listener get an update, and the adapter is asked once
            // per such player on every run.
            this.fastBoardHandler.getPlayerScoreboard(uuid).ifPresent(fastBoard -> {
                fastBoard.updateTitle(translateColors(fastBoardAdapter.getTitle(player)));
                fastBoard.updateLines(translateColors(fastBoardAdapter.getLines(player)));
            });
        }
    }

    private static String translateColors(String input) {
        return ChatColor.translateAlternateColorCodes('&', input);
    }

    /**
     * Translates each line in order and collects the results into a new list, so the adapter's
     * list is left unchanged.
     */
    private static List<String> translateColors(List<String> input) {
        return input.stream().map(FastBoardRunnable::translateColors).collect(Collectors.toList());
    }

    //endregion

}
