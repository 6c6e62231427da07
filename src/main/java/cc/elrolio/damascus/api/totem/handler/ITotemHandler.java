/*
 * Declares the totem module: lookup by team and by world location, creation and recognition of
 * totem items, and calls that place, remove, refuel and toggle a TotemWrapper. place reports its
 * outcome as a PlaceResult value.
 */
package cc.elrolio.damascus.api.totem.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.totem.wrapper.TotemWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * TotemHandler interface.
 * Tracks the placed totems, their charge and their items.
 */
public interface ITotemHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<TotemWrapper> getTotems(UUID teamId);

    /**
     * An empty Optional means no totem matches the location.
     */
    Optional<TotemWrapper> findTotem(Location location);

    ItemStack createItem(int amount);

    boolean isTotemItem(ItemStack itemStack);

    PlaceResult place(Player player, TeamWrapper team, Location location);

    void remove(TotemWrapper totem);

    /**
     * The extra charge is given in ticks, the same unit as the wrapper's chargeTicks field.
     */
    void refuel(TotemWrapper totem, long ticks);

    void toggle(TotemWrapper totem);

    /**
     * The outcome of handler totem place method.
     */
    enum PlaceResult {

        PLACED,
        NO_TEAM,
        LIMIT_REACHED,
        NOT_IN_OWN_CLAIM

    }

}
