package cc.elrolio.damascus.bukkit.general.voteparty.listener;

import cc.elrolio.damascus.api.voteparty.event.PlayerVoteEvent;

import com.vexsoftware.votifier.model.VotifierEvent;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * Bridges Votifier's third-party {@link VotifierEvent} into Damascus's native
 * {@link PlayerVoteEvent}.
 *
 * <p>This class imports and references Votifier types and is therefore only
 * created through {@link VotifierBridge}, after a runtime check that Votifier
 * is enabled.</p>
 *
 * @see VotifierBridge
 *
 */
@RequiredArgsConstructor
public class VotifierListener implements Listener {

    /** The Bukkit server, used to resolve the main scheduler and plugin manager. */
    private final Server server;

    /** The owning plugin, required to schedule cross-thread event dispatch. */
    private final Plugin instance;

    /**
     * Handles a Votifier vote by re-firing it as a Damascus {@link PlayerVoteEvent}.
     *
     * <p>When the vote arrives off the main thread, the dispatch is rescheduled
     * onto it; otherwise it is executed inline.</p>
     *
     * @param event The Votifier event containing the raw vote payload
     */
    @EventHandler
    public void onVote(VotifierEvent event) {
        // The name is taken exactly as the vote payload gives it; it need not belong to an online
        // player.
        final String username = event.getVote().getUsername();

        final Runnable dispatch = () -> this.server.getPluginManager().callEvent(new PlayerVoteEvent(username));

        // Bukkit events and the handler's broadcasts and command dispatch are meant for the main
        // thread, so off-thread votes are deferred.
        if (this.server.isPrimaryThread()) {
            dispatch.run();
        } else {
            // Deferred dispatch runs on a later tick and is skipped if the plugin is disabled
            // first.
            this.server.getScheduler().runTask(this.instance, dispatch);
        }
    }
}
