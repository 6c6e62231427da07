package cc.elrolio.damascus.bukkit.general.afk.listener;

import cc.elrolio.damascus.api.afk.handler.IAfkHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hands player activity to the AFK handler: joining, looking or walking around, chatting, running
 * commands and interacting reset the idle counter; quitting drops the player's tracking.
 */
@RequiredArgsConstructor
public class AfkListener implements Listener {

    /**
     * The plugin is kept so chat touches can be scheduled back onto the main thread.
     */
    private final DamascusPlugin instance;
    private final IAfkHandler afkHandler;

    /**
     * Joining counts as activity, so a player starts out with a fresh idle counter.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent event) {
        this.afkHandler.touch(event.getPlayer().getUniqueId());
    }

    /**
     * Dropping the player on quit stops the check from counting time for someone offline.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent event) {
        this.afkHandler.remove(event.getPlayer().getUniqueId());
    }

    /**
     * With ignoreCancelled, moves that another plugin blocked do not count as activity.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        // Head turns count as activity too, so only a move event that changes nothing is skipped.
        if (event.getFrom().equals(event.getTo())) {
            return;
        }

        this.afkHandler.touch(event.getPlayer().getUniqueId());
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onChat(AsyncPlayerChatEvent event) {
        // Chat arrives off the main thread; the handler's tracking is touched on the main thread
        // only, as its check task runs there.
        if (event.isAsynchronous()) {
            // The scheduled touch runs a tick later, which is harmless because idle time is
            // counted in whole seconds.
            this.instance.getServer().getScheduler().runTask(this.instance,
                    () -> this.afkHandler.touch(event.getPlayer().getUniqueId()));
            return;
        }

        // A chat event fired on the main thread, for example one made by a plugin, is touched
        // directly.
        this.afkHandler.touch(event.getPlayer().getUniqueId());
    }

    /**
     * Cancelled events are not ignored here, so a blocked command still counts as activity.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        this.afkHandler.touch(event.getPlayer().getUniqueId());
    }

    /**
     * Interactions count even when another plugin cancels them.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onInteract(PlayerInteractEvent event) {
        this.afkHandler.touch(event.getPlayer().getUniqueId());
    }
}
