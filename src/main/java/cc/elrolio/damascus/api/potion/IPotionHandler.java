/*
 * Declares a module that keeps a maximum level for each PotionType, added and removed by type;
 * getMaxLevel returns a boxed Integer, so it can return null.
 */
package cc.elrolio.damascus.api.potion;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.potion.PotionType;

public interface IPotionHandler extends IBoundModule, ILoadable {

    void registerPotion(PotionType potionType, int maxLevel);

    void unregisterPotion(PotionType potionType);

    Integer getMaxLevel(PotionType potionType);

}
