/*
 * Defines the battle pass module: each player's progress and tier, the daily and weekly
 * challenges, free and premium rewards per tier, claiming, and resets. It also loads and unloads
 * along with its bound module.
 */
package cc.elrolio.damascus.api.battlepass.handler;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassProgress;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassRewardWrapper;
import cc.elrolio.damascus.api.battlepass.wrapper.ChallengeDefinition;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

public interface IBattlePassHandler extends IBoundModule, ILoadable, IUnloadable {

    BattlePassProgress getProgress(UUID playerId);

    int getTier(BattlePassProgress progress);

    boolean isPremium(Player player);

    Collection<ChallengeDefinition> getDailyChallenges();

    Collection<ChallengeDefinition> getWeeklyChallenges();

    /**
     * A tier and track with no reward comes back as an empty Optional, not null.
     */
    Optional<BattlePassRewardWrapper> getReward(int tier, boolean premium);

    /**
     * Takes the same type, target and amount fields that a ChallengeDefinition carries.
     */
    void progress(Player player, ChallengeType type, String target, int amount);

    void addExperience(Player player, long amount);

    ClaimResult claim(Player player, int tier, boolean premium);

    void reset(UUID playerId);

    void resetDaily();

    void wipe();

    boolean isPaused();

    void setPaused(boolean paused);

    /**
     * Outcomes of claim, so callers can tell why a claim was refused without catching exceptions.
     */
    enum ClaimResult {

        CLAIMED, NOT_REACHED, ALREADY_CLAIMED, PREMIUM_REQUIRED, NO_REWARD

    }

}
