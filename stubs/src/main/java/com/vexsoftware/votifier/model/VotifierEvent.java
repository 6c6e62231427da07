// Stand-in for Votifier's event (com.vexsoftware.votifier.model.VotifierEvent), fired when a vote arrives.
package com.vexsoftware.votifier.model;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class VotifierEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Vote vote;

    public VotifierEvent(final Vote vote) {
        this.vote = vote;
    }

    public VotifierEvent(final Vote vote, final boolean async) {
        super(async);
        this.vote = vote;
    }

    public Vote getVote() {
        return vote;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
