package cc.elrolio.damascus.api.afk.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import lombok.NonNull;

/**
 * Tracks player inactivity for the AFK system.
 */
public interface IAfkHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Records that a player did something at the current time,
     * resetting their idle counter.
     */
    void touch(@NonNull final UUID uniqueId);

    /**
     * Returns how many seconds since this player's last activity.
     */
    long getIdleSeconds(@NonNull final UUID uniqueId);

    /**
     * Removes tracking for a player.
     */
    void remove(@NonNull final UUID uniqueId);

}
