/*
 * Declares the mini-event module. It covers the active event as an Optional, the list of types
 * that can be started, and start and stop calls that report success. It also holds per-player
 * points keyed by UUID and the remaining time in seconds.
 */
package cc.elrolio.damascus.api.minievent.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.minievent.MiniEventType;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;

public interface IMiniEventHandler extends IBoundModule, ILoadable, IUnloadable {
    Optional<MiniEventType> getActive();

    List<MiniEventType> getAvailable();

    boolean start(final @Nonnull MiniEventType type);

    boolean stop(final boolean guaranteed);

    void addPoints(final @Nonnull UUID uniqueId, final int amount);

    Map<UUID, Integer> getPoints();

    long getRemainingSeconds();
}
