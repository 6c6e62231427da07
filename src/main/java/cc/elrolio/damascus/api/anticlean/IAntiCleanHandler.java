/*
 * Contract that keeps two things per player UUID: a current victim UUID, and a separate time value
 * in a timed cache. Each has its own register, remove and lookup calls.
 */
package cc.elrolio.damascus.api.anticlean;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public interface IAntiCleanHandler extends IBoundModule {

    void registerTeam(@NotNull final UUID uniqueId, @NotNull final UUID victim);
    void unregisterTeam(@NotNull final UUID uniqueId);

    boolean hasDamagedTeam(@NotNull final UUID uniqueId);
    Optional<UUID> getCurrentVictim(@NotNull final UUID uniqueId);

    void addToTimedCache(@NotNull final UUID uniqueId, final long time);
    void removeFromTimedCache(@NotNull final UUID uniqueId);
    long getTime(@NotNull final UUID uniqueId);

}
