/*
 * Wraps a DeathBanArenaPlayer record with a changed flag, turning its string id into a UUID and
 * reading its other fields straight through.
 */
package cc.elrolio.damascus.api.deathban.arena.wrapper;

import cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor @Accessors(chain = true)
public class DeathBanArenaPlayerWrapper {
    @Getter private final DeathBanArenaPlayer deathBanArenaPlayer;

    /**
     * Starts false on a new wrapper and is set true only on wrappers produced by incrementKills.
     */
    @Getter @Setter private boolean changed;

    public UUID getUniqueId() {
        // UUID.fromString throws IllegalArgumentException if the stored id is not a valid UUID
        // string.
        return UUID.fromString(this.deathBanArenaPlayer.getUniqueId());
    }

    public long getDeathbanExpiresAt() {
        return this.deathBanArenaPlayer.getDeathbanExpiresAt();
    }

    public int getKills() {
        return this.deathBanArenaPlayer.getKills();
    }

    public long getLifeAvailableAt() {
        return this.deathBanArenaPlayer.getLifeAvailableAt();
    }

    /**
     * Leaves this wrapper as it was. It copies the record with kills plus one (for example 3
     * becomes 4) and returns a new wrapper marked changed, so callers must keep the returned
     * value.
     */
    public DeathBanArenaPlayerWrapper incrementKills() {
        return new DeathBanArenaPlayerWrapper(this.deathBanArenaPlayer.toBuilder().setKills(getKills() + 1).build()).setChanged(true);
    }

}
