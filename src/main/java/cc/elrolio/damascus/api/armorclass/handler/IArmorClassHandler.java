package cc.elrolio.damascus.api.armorclass.handler;

import cc.elrolio.damascus.api.armorclass.ShardApplyResult;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Module-level controller for the armor-class system.
 */
public interface IArmorClassHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Adds {@code armorClass} to the registry.
     */
    void registerClass(@NotNull final AbstractArmorClass armorClass);

    /** All currently-loaded classes. */
    Collection<AbstractArmorClass> getArmorClasses();

    /** Looks up a class by its {@code id}. */
    Optional<AbstractArmorClass> findById(@NotNull final String id);

    /**
     * Tries to match a single piece of equipment back to one of the loaded
     * classes.
     */
    Optional<AbstractArmorClass> findByPiece(@Nullable final ItemStack item);

    /**
     * Returns the class the player is currently wearing, or empty if they
     * are not wearing one.
     */
    Optional<AbstractArmorClass> getActiveClass(@NotNull final UUID uniqueId);

    /**
     * Returns the map of currently-activated classes keyed by player UUID.
     */
    Map<UUID, AbstractArmorClass> getActiveClasses();

    /**
     * Whether {@code armorClass} is active for {@code player}.
     */
    boolean isActive(@NotNull final Player player, @NotNull final AbstractArmorClass armorClass);

    /**
     * Whether classes may be used at {@code location}.
     */
    boolean isAllowed(@NotNull final Location location);

    /**
     * Builds {@code amount} shard items for {@code armorClass}, rendered with
     * the given display {@code name}.
     */
    ItemStack createShard(@NotNull final String name, @NotNull final AbstractArmorClass armorClass, final int amount);

    /**
     * Reads the class off a shard produced by {@link #createShard}, or empty
     * if {@code item} isn't one.
     */
    Optional<AbstractArmorClass> findShardClass(@Nullable final ItemStack item);

    /**
     * Applies {@code armorClass} to {@code item} and returns the result.
     */
    ShardApplyResult applyShard(@NotNull final AbstractArmorClass armorClass, @NotNull final ItemStack item);

    /**
     * Returns the class the player is currently wearing, or empty if they
     * are not wearing one.
     */
    Optional<AbstractArmorClass> findWearing(@NotNull final Player player);

}
