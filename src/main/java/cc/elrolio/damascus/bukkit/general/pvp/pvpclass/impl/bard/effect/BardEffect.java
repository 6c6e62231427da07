/*
 * Pairs a potion effect with its energy cost and a harmful flag, read through generated getters.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.effect;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.potion.PotionEffect;

@Getter
@AllArgsConstructor
public class BardEffect {

    private final PotionEffect potionEffect;
    private final int energy;
    private final boolean harmful;

}
