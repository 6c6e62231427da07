/*
 * Mutable key-all definition with a fixed id; the constructor requires only the id.
 */
package cc.elrolio.damascus.api.keyall.wrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

@Getter
@Setter
@RequiredArgsConstructor
public class KeyAllWrapper {

    private final String id;
    private String displayName;
    private ItemStack item;
    /**
     * Starts as an empty string rather than null.
     */
    private String permissionRequirement = "";
}
