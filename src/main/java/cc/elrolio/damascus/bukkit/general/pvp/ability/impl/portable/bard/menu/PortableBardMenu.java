/*
 * Builds a 27-slot menu that puts five effect buttons in slots read from config and fills every
 * other slot with a filler item. Each button receives the plugin, the ability handler and the
 * Portable Bard ability. Buttons are placed before filling, so filler never overwrites an effect
 * button.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.PortableBardAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.effect.PortableBardJumpBoostButton;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.effect.PortableBardRegenerationButton;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.effect.PortableBardResistanceButton;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.effect.PortableBardSpeedButton;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.effect.PortableBardStrengthButton;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.fill.PortableBardFillButton;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Lombok generates a constructor that takes the three final fields in declaration order: instance,
 * abilityHandler, portableBardAbility.
 */
@AllArgsConstructor
public class PortableBardMenu extends Menu {

    private final DamascusPlugin instance;
    private final IAbilityHandler abilityHandler;
    private final PortableBardAbility portableBardAbility;

    @Override
    public String getStaticTitle() {
        return AbilityConfig.PORTABLE_BARD_MENU_TITLE;
    }

    @Override
    public String getTitle(Player player) {
        return AbilityConfig.PORTABLE_BARD_MENU_TITLE;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        addBardButtons(map);

        fillMap(map);

        return map;
    }

    /**
     * If two configured slots are the same, the later put wins; for example, strength sharing a
     * slot with jump boost leaves only strength.
     */
    private void addBardButtons(Map<Integer, Button> map) {
        map.put(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_JUMP_BOOST_SLOT, new PortableBardJumpBoostButton(instance, abilityHandler, portableBardAbility));
        map.put(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_REGENERATION_SLOT, new PortableBardRegenerationButton(instance, abilityHandler, portableBardAbility));
        map.put(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_RESISTANCE_SLOT, new PortableBardResistanceButton(instance, abilityHandler, portableBardAbility));
        map.put(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_SPEED_SLOT, new PortableBardSpeedButton(instance, abilityHandler, portableBardAbility));
        map.put(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_STRENGTH_SLOT, new PortableBardStrengthButton(instance, abilityHandler, portableBardAbility));
    }

    private void fillMap(Map<Integer, Button> map) {
        // 27 is three rows of nine; any configured button slot at 27 or above is left in the map
        // but lies outside this filled range.
        int max = 27;

        // An unmatched fill-type name falls back to the second argument, gray stained glass pane.
        XMaterial fillType = AbilityEffectUtil.matchMaterial(AbilityConfig.PORTABLE_BARD_MENU_FILL_TYPE, XMaterial.GRAY_STAINED_GLASS_PANE);

        for (int index = 0; index < max; index++) {
            if (map.containsKey(index)) {
                continue;
            }

            // parseItem is called once for each empty slot, so each filler button gets its own
            // call's result.
            map.put(index, new PortableBardFillButton(fillType.parseItem()));
        }
    }
}
