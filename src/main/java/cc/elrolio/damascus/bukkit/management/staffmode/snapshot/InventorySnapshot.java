/*
 * Holds a player's UUID together with their main and armor item arrays, set once through the
 * generated constructor and read through getters.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.snapshot;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;

@Getter
@RequiredArgsConstructor
public class InventorySnapshot {

    private final UUID uniqueId;
    private final ItemStack[] contents, armorContents;

}
