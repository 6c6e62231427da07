/*
 * Holds an entity tied to an owner's UUID, along with that owner's inventory contents, armor
 * contents and max health. Its expiry time is fixed when it is constructed.
 */
package cc.elrolio.damascus.api.combatlog.wrapper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class CombatLogger {
    @Getter private final Entity combatEntity;
    @Getter private final UUID owner;

    @Getter private final ItemStack[] contents;
    @Getter private final ItemStack[] armorContents;

    @Getter private final double maxHealth;

    /**
     * Lombok's AllArgsConstructor skips this initialized final field, so it is always the creation
     * time plus 30 seconds. For example, creation at 1,000,000 ms gives 1,030,000.
     */
    @Getter private final long despawnMillis = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30L);
}
