/*
 * Paginated menu, titled from config, that lists every ability from the handler as an
 * AbilityListButton.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.menu;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class AbilityListMenu extends PaginatedMenu {

    private final IAbilityHandler abilityHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(AbilityConfig.ABILITY_LIST_MENU_TITLE);
    }
    
    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {

        // Index keys follow the handler's iteration order, so that order decides where each button
        // appears.
        Map<Integer, Button> map = new HashMap<>();

        int index = 0;

        for (AbstractAbility ability : this.abilityHandler.getAllAbilities()) {
            map.put(index++, new AbilityListButton(abilityHandler, ability));
        }

        return map;
    }
    
    @Override
    public int getMaxItemsPerPage(Player player) {
        // Allows 45 buttons per page, five rows of nine; with 50 abilities, indices 45 to 49 fall
        // past the first page.
        return 45;
    }

}
