/*
 * Holds one kill streak as final fields: name, KillStreakType, item, kill threshold and command
 * list. Lombok adds getters and a constructor taking the fields in declaration order.
 */
package cc.elrolio.damascus.api.killstreak.wrapper;

import cc.elrolio.damascus.api.killstreak.type.KillStreakType;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor @Getter
public class KillStreak {
    private final String killStreakName;
    private final KillStreakType killStreakType;
    private final ItemStack stack;
    private final int requiredKills;
    private final List<String> commands;
}
