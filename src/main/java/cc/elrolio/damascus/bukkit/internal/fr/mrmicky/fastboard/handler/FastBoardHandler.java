/*
 * Owns the per-player board map and the lifecycle of the refresh task and the join/quit listener.
 * start() schedules a FastBoardRunnable, then registers a FastBoardListener that adds a board when
 * a player joins and removes it when they quit. Each run of the task reads this map and asks the
 * adapter for content. cleanup() cancels the task and unregisters the listener. The map is a
 * ConcurrentHashMap keyed by player UUID.
 */
package cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.handler;

import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.FastBoard;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.adapter.IFastBoardAdapter;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.listener.FastBoardListener;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.runnable.FastBoardRunnable;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class FastBoardHandler {

    //region Fields
    @Getter
    private final JavaPlugin instance;
    @Getter
    private final IFastBoardAdapter fastBoardAdapter;
    @Getter
    private final Map<UUID, FastBoard> playerBoards = new ConcurrentHashMap<>();
    private BukkitRunnable bukkitRunnable;
    private Listener fastBoardListener;
    //endregion

    //region Constructor
    public FastBoardHandler(JavaPlugin instance, IFastBoardAdapter fastBoardAdapter) {
        this.instance = instance;
        this.fastBoardAdapter = fastBoardAdapter;
    }
    //endregion

    //region Methods
    public void start() {
        bukkitRunnable = new FastBoardRunnable(this);
        // Delay and period are in server ticks: at 20 ticks per second the first run comes after
        // one second, then ten runs follow each second.
        bukkitRunnable.runTaskTimer(this.instance, 20L, 2L);

        fastBoardListener = new FastBoardListener(this);
        instance.getServer().getPluginManager().registerEvents(fastBoardListener, instance);
    }

    public void cleanup() {
        // The null check makes this a no-op for the task when start() was never called, and
        // clearing the field stops a second call from cancelling again.
        if (bukkitRunnable != null) {
            bukkitRunnable.cancel();
            this.bukkitRunnable = null;
        }

        if (fastBoardListener != null) {
            HandlerList.unregisterAll(fastBoardListener);
        }
    }

    /**
     * Keyed by the board's player UUID, so a second board for the same player replaces the first.
     */
    public void addPlayerScoreboard(FastBoard fastBoard) {
        this.playerBoards.put(fastBoard.getPlayer().getUniqueId(), fastBoard);
    }

    public void removePlayerScoreboard(UUID uniqueId) {
        this.playerBoards.remove(uniqueId);
    }

    /**
     * Empty when the player has no registered board, for example before their join is handled or
     * after they quit.
     */
    public Optional<FastBoard> getPlayerScoreboard(UUID uniqueId) {
        return Optional.ofNullable(this.playerBoards.get(uniqueId));
    }
    //endregion

}
