package cc.elrolio.damascus.bukkit.display.texturepack;

import cc.elrolio.damascus.bukkit.DamascusPlugin;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sends the prepared texture pack to each player who joins; players already online when the pack
 * becomes ready are covered by TexturePackManager.applyAll.
 */
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class TexturePackListener implements Listener {

    /**
     * Both fields are set once by the generated constructor.
     */
    DamascusPlugin instance;
    TexturePackManager texturePackManager;

    /**
     * MONITOR runs after every other join handler. This handler only schedules a task and leaves
     * the event as it is.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerJoin(final PlayerJoinEvent event) {
        // The pack is sent a second after joining, once the client has finished logging in.
        this.instance.getServer().getScheduler().runTaskLater(this.instance,
                () -> this.texturePackManager.apply(event.getPlayer()), 20L);
    }
}
