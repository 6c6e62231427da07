/*
 * Lets ability listeners check whether an ability is currently switched on.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared;

public interface ToggleableAbility {

    boolean isEnabled();

}
