/*
 * Shows each online player the gauntlet handler reports as alive as a head in a paginated menu,
 * and clicking a head asks the handler to let the clicker spectate that player. The title and each
 * head's name and lore come from GauntletConfig.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.menu;

import cc.elrolio.damascus.api.gauntlet.handler.IGauntletHandler;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

@RequiredArgsConstructor
public class GauntletSpectateMenu extends PaginatedMenu {

    private final IGauntletHandler gauntletHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(GauntletConfig.SPECTATE_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        final Map<Integer, Button> buttons = new HashMap<>();

        int index = 0;
        // Alive players who are offline get null from getPlayer and are skipped without using up
        // an index, so the keys have no gaps: with three players alive and the second offline, the
        // keys are 0 and 1.
        for (final UUID uniqueId : this.gauntletHandler.getAlive()) {
            final Player target = player.getServer().getPlayer(uniqueId);

            if (target == null) {
                continue;
            }

            // The target is captured when the buttons are built, so a click spectates that player
            // even if the alive list changes before the menu is rebuilt.
            buttons.put(index++, new ItemButton((Function<Player, ItemStack>) _player -> this.buildHead(target), (_player, clickType) -> {
                this.gauntletHandler.spectate(_player, target);
            }));
        }

        return buttons;
    }

    private ItemStack buildHead(final Player player) {
        final ItemStack stack = XMaterial.PLAYER_HEAD.parseItem();
        final ItemMeta meta = stack.getItemMeta();

        // Only a SkullMeta can carry the owner whose skin the head shows; the name and lore are
        // set either way.
        if (meta instanceof SkullMeta) {
            ((SkullMeta) meta).setOwner(player.getName());
        }

        meta.setDisplayName(CC.chat(GauntletConfig.SPECTATE_ITEM_NAME.replace("%player%", player.getName())));

        final List<String> lore = new ArrayList<>(CC.chat(GauntletConfig.SPECTATE_ITEM_LORE));

        meta.setLore(lore);

        stack.setItemMeta(meta);

        return stack;
    }

}
