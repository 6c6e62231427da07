/*
 * Contract for a loadable module that launches airdrops into a given world or at random, tracks
 * active drops, finds the nearest one, recognises their entities and removes them.
 */
package cc.elrolio.damascus.api.airdrop.handler;

import cc.elrolio.damascus.api.airdrop.wrapper.AirdropWrapper;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;

import lombok.NonNull;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public interface IAirdropHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<AirdropWrapper> getActiveDrops();

    AirdropWrapper launch(@NonNull final World world, final int radius, final int height);

    /**
     * Returns an Optional, so unlike launch, a random launch may produce no drop.
     */
    Optional<AirdropWrapper> launchRandom();

    Optional<AirdropWrapper> findNearest(@NonNull final Location location);

    boolean isAirdropEntity(@NonNull final Entity entity);

    void remove(@NonNull final AirdropWrapper wrapper);

}
