package cc.elrolio.damascus.api.outpost.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * A handler that manages outposts.
 */
public interface IOutpostHandler extends IBoundModule, ILoadable, IUnloadable {

  /**
   * Get all outposts.
   *
   * @return All outposts.
   */
  Collection<OutpostWrapper> getOutposts();

  /**
   * Finds an outpost by its id.
   *
   * @param id The id of the outpost.
   * @return An optional containing the outpost if found, otherwise {@link Optional#empty()}.
   */
  Optional<OutpostWrapper> findOutpost(String id);

  /**
   * Finds an outpost by location.
   *
   * @param location The location to search for.
   * @return An optional containing the outpost if found, otherwise {@link Optional#empty()}.
   */
  Optional<OutpostWrapper> findOutpost(Location location);

  /**
   * Finds outposts controlled by the team.
   *
   * @param team The team to search for.
   * @return A list of outposts which the team controls.
   */
  List<OutpostWrapper> findControlledOutposts(UUID team);

  /**
   * Resets the outpost.
   *
   * @param outpost The outpost to reset.
   */
  void reset(OutpostWrapper outpost);

  /**
   * Sets the current percentage of the outpost.
   *
   * @param outpost       The outpost to set the percentage of.
   * @param newPercentage The new percentage.
   */
  void setPercentage(OutpostWrapper outpost, double newPercentage);

  /**
   * Sets the hologram location of the outpost.
   *
   * @param outpost  The outpost to set the hologram location of.
   * @param location The new location of the hologram.
   */
  void setHologram(OutpostWrapper outpost, Location location);

  /**
   * Scans for chests of the outpost.
   *
   * @param outpost The outpost to scan for chests.
   * @return The number of chests found.
   */
  int scanChests(OutpostWrapper outpost);

  /**
   * Respawns the outpost chests.
   *
   * @param outpost The outpost to respawn the chests of.
   * @return The number of chests respawned.
   */
  int respawnChests(OutpostWrapper outpost);

  /**
   * Saves the loot of the outpost.
   *
   * @param outpost The outpost to save the loot of.
   * @param loot    The loot to save.
   */
  void saveLoot(OutpostWrapper outpost, List<ItemStack> loot);

  /**
   * Finds the outpost that owns the chest at {@code location}.
   *
   * @param location The location of the chest.
   * @return An optional containing the outpost if found, otherwise {@link Optional#empty()}.
   */
  Optional<OutpostWrapper> findChestOwner(Location location);

  /**
   * Gets a progress bar for the outpost.
   *
   * @param outpost The outpost.
   * @return The progress bar.
   */
  String getProgressBar(OutpostWrapper outpost);

}
