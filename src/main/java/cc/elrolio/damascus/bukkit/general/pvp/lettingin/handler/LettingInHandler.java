package cc.elrolio.damascus.bukkit.general.pvp.lettingin.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.lettingin.ILettingInHandler;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link ILettingInHandler} implementation.
 */
public class LettingInHandler implements ILettingInHandler {

    /**
     * Map of {@link cc.elrolio.damascus.api.team.wrapper.TeamWrapper} IDs that are 'letting in', to their base height.
     */
    private final Map<UUID, Integer> lettingInTeams = new ConcurrentHashMap<>();

    /**
     * Register a team that is 'letting in'.
     *
     * @param teamId     The team ID.
     * @param baseHeight The base height.
     */
    @Override
    public void registerLettingIn(UUID teamId, int baseHeight) {
        // A concurrent map allows reads from other threads while a menu is being built. Putting a
        // key again replaces the old base height.
        this.lettingInTeams.put(teamId, baseHeight);
    }

    /**
     * Unregister a team that is 'letting in'.
     *
     * @param teamId The team ID.
     */
    @Override
    public void unregisterLettingIn(UUID teamId) {
        // Removing an absent team ID does nothing.
        this.lettingInTeams.remove(teamId);
    }

    /**
     * Check if a team is 'letting in'.
     *
     * @param teamId The team ID.
     * @return True if the team is 'letting in', otherwise false.
     */
    @Override
    public boolean isLettingIn(UUID teamId) {
        return this.lettingInTeams.containsKey(teamId);
    }

    /**
     * Gets the 'base height' for the team.
     *
     * @param teamId The team ID.
     * @return The base height, or 2 if the team is not registered.
     */
    @Override
    public int getBaseHeight(UUID teamId) {
        // The default of 2 matches the lowest base height that the announce command accepts.
        return this.lettingInTeams.getOrDefault(teamId, 2);
    }

    /**
     * Gets a {@link Collection} of team IDs that are 'letting in'.
     *
     * @return The team IDs.
     */
    @Override
    public Collection<UUID> getLettingInTeams() {
        // This returns the live key set, not a copy. Later registrations and removals show through
        // it, and removing from it unregisters the team.
        return this.lettingInTeams.keySet();
    }

    /**
     * Register bindings for the {@link DamascusAPI} instance.
     *
     * @param damascusAPI The {@link DamascusAPI} instance.
     * @see DamascusAPI#bind(Class, Object)
     */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ILettingInHandler.class, this);
    }

    /**
     * Identifier for the {@link LettingInHandler}.
     *
     * @return The identifier.
     */
    @Override
    public String getId() {
        return "LettingInHandler";
    }
}
