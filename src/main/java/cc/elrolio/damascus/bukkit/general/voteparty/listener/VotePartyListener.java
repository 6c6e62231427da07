package cc.elrolio.damascus.bukkit.general.voteparty.listener;

import cc.elrolio.damascus.api.voteparty.event.PlayerVoteEvent;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Listens for {@link PlayerVoteEvent} dispatches and forwards each one to the
 * active {@link IVotePartyHandler}, which adds to the shared vote counter.
 *
 * @see VotePartyHandler
 *
 */
@RequiredArgsConstructor
public class VotePartyListener implements Listener {

    /** The vote-party handler the listener hands votes off to. */
    private final IVotePartyHandler votePartyHandler;

    /**
     * Receives vote events and adds a vote to the vote-party counter on every
     * hit. The handler is responsible for deciding whether the threshold has
     * been reached.
     *
     * @param event The vote event containing only the voter's username
     */
    @EventHandler
    public void onVote(PlayerVoteEvent event) {
        // Runs on whatever thread fires the event; VotifierListener moves Votifier votes onto the
        // main thread before firing.
        this.votePartyHandler.addVote(event.getUsername());
    }
}
