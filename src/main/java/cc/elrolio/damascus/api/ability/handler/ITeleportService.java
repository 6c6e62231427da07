/*
 * Contract for setting, clearing and reading a teleport cooldown expiry for each player, keyed by
 * UUID.
 */
package cc.elrolio.damascus.api.ability.handler;

import java.util.OptionalLong;
import java.util.UUID;

import lombok.NonNull;

public interface ITeleportService {

    void setTeleportCooldown(@NonNull final UUID uniqueId, final long expiry);
    void removeTeleportCooldown(@NonNull final UUID uniqueId);

    OptionalLong getTeleportCooldown(@NonNull final UUID uniqueId);

}
