/*
 * Contract for an auto-brewer module that builds brewer items in a given count, recognises them,
 * counts brewers and reloads its settings.
 */
package cc.elrolio.damascus.api.brewer;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.inventory.ItemStack;

public interface IAutoBrewerHandler extends IBoundModule, ILoadable, IUnloadable {
    ItemStack createItem(int count);
    boolean isAutoBrewer(ItemStack item);
    int getBrewerCount();
    void reloadSettings();
}
