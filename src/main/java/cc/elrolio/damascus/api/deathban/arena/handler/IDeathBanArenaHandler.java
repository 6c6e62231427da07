/*
 * Declares the arena death-ban module. It persists arena player wrappers keyed by UUID and exposes
 * their cache. It answers world, participant and ban checks, and drives entering, kills, lives and
 * revival. As a bound module it can be loaded and unloaded. Database reads pass their result to a
 * Consumer callback instead of returning it.
 */
package cc.elrolio.damascus.api.deathban.arena.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.deathban.arena.wrapper.DeathBanArenaPlayerWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public interface IDeathBanArenaHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(DeathBanArenaPlayerWrapper deathBanArenaPlayerWrapper);
    void saveAllToDatabase(Collection<DeathBanArenaPlayerWrapper> deathBanArenaPlayerWrapperCollection);
    void removeFromDatabase(UUID uniqueId);
    void removeAllFromDatabase(Collection<UUID> uniqueIdList);
    /**
     * The result arrives through the callback as an Optional, so the caller must handle the empty
     * case inside the consumer.
     */
    void getFromDatabase(UUID uniqueId, Consumer<Optional<DeathBanArenaPlayerWrapper>> deathBanArenaPlayerWrapperOptionalCallback);
    void getAllFromDatabase(Consumer<Collection<DeathBanArenaPlayerWrapper>> deathBanArenaPlayerWrapperCollectionCallback);

    IDeathBanArenaCacheHandler getDeathBanArenaCacheHandler();

    boolean isReady();
    boolean isArenaWorld(World world);
    boolean isExitWorld(World world);
    boolean isParticipant(UUID uniqueId);
    boolean isLeaving(UUID uniqueId);
    Location getRespawnLocation(UUID uniqueId);

    /* DeathBanned Management */
    boolean isDeathBanned(UUID uniqueId);
    void startDeathban(Player player);

    /* Arena Actions */
    void enter(Player player);
    void handleKill(Player killer, Player victim);

    /**
     * Returns a ReviveResult, where revive only gives a boolean, so a caller can tell cooldown, no
     * lives, absence from the arena and unavailability apart.
     */
    ReviveResult useLife(Player player);

    boolean revive(Player player);

    long getRemaining(UUID uniqueId);
    long getLifeCooldownRemaining(UUID uniqueId);
    int getRequiredKills();

    /**
     * Outcome values returned by useLife.
     */
    enum ReviveResult {
        REVIVED,
        NOT_IN_ARENA,
        COOLDOWN,
        NO_LIVES,
        UNAVAILABLE
    }
}
