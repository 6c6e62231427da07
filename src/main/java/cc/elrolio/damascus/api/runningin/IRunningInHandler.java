/*
 * Bound-module contract that tracks which team UUIDs are running in: add, remove, test membership
 * and list them all.
 */
package cc.elrolio.damascus.api.runningin;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.UUID;

public interface IRunningInHandler extends IBoundModule {

    void registerRunningIn(UUID uuid);

    void unregisterRunningIn(UUID uuid);

    boolean isRunningIn(UUID uuid);

    Collection<UUID> getRunningInTeams();

}
