/*
 * Declares the mines zone module. It holds cuboid bounds that may be unset (hence the Optional)
 * and a zone-enabled switch, and it answers whether a location lies in the mines and whether
 * classes are disabled there.
 */
package cc.elrolio.damascus.api.mines.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.bukkit.Location;

public interface IMinesHandler extends IBoundModule, ILoadable, IUnloadable {
    Optional<CuboidWrapper> getBounds();

    void setBounds(final @Nonnull CuboidWrapper bounds);

    boolean isZoneEnabled();

    void setZoneEnabled(final boolean zoneEnabled);

    boolean isInMines(final @Nonnull Location location);

    boolean areClassesDisabledAt(final @Nonnull Location location);
}
