package cc.elrolio.damascus.api.voteparty.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

/**
 * Handler for the vote party counter and the party it triggers.
 */
public interface IVotePartyHandler extends IBoundModule, ILoadable, IUnloadable
{

    /**
     * Retrieve the number of votes currently on the server.
     *
     * @return The number of votes
     */
    int getVotes();

    /**
     * Retrieve the threshold for a vote party to trigger
     *
     * @return The number of votes needed to trigger a party
     */
    int getThreshold();

    /**
     * Adds a vote from the given user to the current counter.
     */
    void addVote(String username);

    /**
     * Triggers a vote party.
     */
    void triggerParty();

    /**
     * Sets the votes to a custom amount
     *
     * @param votes The amount
     */
    void setVotes(int votes);

}
