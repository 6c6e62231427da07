/*
 * Contract for freezing a player by UUID at a recorded Location, releasing them, and asking
 * whether they are frozen and where; implementations are bound modules that can be unloaded.
 */
package cc.elrolio.damascus.api.staffmode.freeze;

import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;

public interface IFreezeHandler extends IBoundModule, IUnloadable {

    void freezePlayer(UUID uniqueId, Location frozenAt);

    void unfreezePlayer(UUID uniqueId);

    boolean isFrozen(UUID uniqueId);

    Optional<Location> getFrozenLocation(UUID uniqueId);
}
