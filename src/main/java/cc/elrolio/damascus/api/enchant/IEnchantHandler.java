/*
 * Declares registration of enchantments, each with a maximum level, plus lookup of whether one has
 * a maximum and what that maximum is.
 */
package cc.elrolio.damascus.api.enchant;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.enchantments.Enchantment;

public interface IEnchantHandler extends IBoundModule, ILoadable {

    void registerEnchant(Enchantment enchantment, int maxLevel);

    void unregisterEnchant(Enchantment enchantment);

    boolean hasMaxEnchantment(Enchantment enchantment);

    int getMaxLevel(Enchantment enchantment);

}
