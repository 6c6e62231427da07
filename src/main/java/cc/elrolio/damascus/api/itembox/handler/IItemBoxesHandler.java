/*
 * Contract for item boxes: build a box item from a type and a rarity, read a box's type back from
 * a stack as an Optional, report whether a type has loot, and open a box of a type for a player,
 * returning a list of item stacks.
 */
package cc.elrolio.damascus.api.itembox.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.itembox.type.ItemBoxType;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.List;
import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface IItemBoxesHandler extends IBoundModule, ILoadable, IUnloadable {

    ItemStack createBox(ItemBoxType type, int rarity);


    Optional<ItemBoxType> getType(ItemStack itemStack);


    boolean hasLoot(ItemBoxType type);


    List<ItemStack> open(Player player, ItemBoxType type);


}
