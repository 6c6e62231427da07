package cc.elrolio.damascus.api.lettingin;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.UUID;

/**
 * Tracks the teams that are 'letting in' other players, each with the base height it announced.
 */
public interface ILettingInHandler extends IBoundModule {

    /**
     * Stores the base height under the team id, where getBaseHeight reads it back.
     */
    void registerLettingIn(UUID teamId, int baseHeight);

    void unregisterLettingIn(UUID teamId);

    boolean isLettingIn(UUID teamId);

    int getBaseHeight(UUID teamId);

    Collection<UUID> getLettingInTeams();
}
