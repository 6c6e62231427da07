/*
 * Contract for a loadable, unloadable module that keeps a registry of abilities, finds them by
 * name or by item stack, and exposes the teleport cooldown service.
 */
package cc.elrolio.damascus.api.ability.handler;

import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;

import lombok.NonNull;

import org.bukkit.inventory.ItemStack;

public interface IAbilityHandler extends IBoundModule, ILoadable, IUnloadable {

    void registerAbility(@NonNull final AbstractAbility ability);
    void unregisterAbility(@NonNull final String itemName);

    Optional<AbstractAbility> getAbilityItem(@NonNull final String name);

    /**
     * Unlike the name lookup, the item stack parameter carries no NonNull check.
     */
    Optional<AbstractAbility> getAbilityItem(final ItemStack itemStack);

    Collection<AbstractAbility> getAllAbilities();

    ITeleportService getTeleportService();

}
