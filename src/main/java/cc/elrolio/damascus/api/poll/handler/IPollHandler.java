/*
 * Declares the poll module. Polls are created from a question and a creator, found by integer id,
 * started as the single active poll, ended, deleted, and voted on yes or no by players.
 */
package cc.elrolio.damascus.api.poll.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.poll.wrapper.PollWrapper;

import java.util.Collection;
import java.util.Optional;

import org.bukkit.entity.Player;

public interface IPollHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<PollWrapper> getPolls();

    Optional<PollWrapper> findPoll(int id);

    Optional<PollWrapper> getActivePoll();

    PollWrapper create(String question, String creator);

    /**
     * The result tells callers whether the id was unknown or another poll was already running.
     */
    StartResult start(int id);

    Optional<PollWrapper> end();

    boolean delete(int id);

    VoteResult vote(Player player, boolean yes);

    enum StartResult {
        STARTED, NOT_FOUND, ALREADY_ACTIVE
    }

    /**
     * Outcomes of a vote: it was recorded, the player had already voted, or no poll was running.
     */
    enum VoteResult {
        VOTED, ALREADY_VOTED, NO_ACTIVE_POLL
    }
}
