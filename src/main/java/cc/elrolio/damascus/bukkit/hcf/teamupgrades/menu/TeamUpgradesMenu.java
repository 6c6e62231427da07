/*
 * Shows a 27-slot menu with one item per upgrade type, each showing its level, maximum and next
 * price, plus a button in slot 22 that opens UpgradeEffectsMenu. Clicking an upgrade checks that
 * the clicker is a leader, co-leader or officer of the team and that the upgrade is below its max.
 * It then opens ConfirmUpgradeMenu, which comes back to a new instance of this menu when it is
 * done. Item lore is built from the handler each time an item is drawn.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.menu;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TeamUpgradesMenu extends Menu {

    private final ITeamUpgradesHandler teamUpgradesHandler;
    private final ITeamHandler teamHandler;
    private final UUID teamId;

    public TeamUpgradesMenu(ITeamUpgradesHandler teamUpgradesHandler, ITeamHandler teamHandler, UUID teamId) {
        this.teamUpgradesHandler = teamUpgradesHandler;
        this.teamHandler = teamHandler;
        this.teamId = teamId;

        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(TeamUpgradesConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(TeamUpgradesConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        final Map<Integer, Button> map = new HashMap<>();

        for (final UpgradeType type : UpgradeType.values()) {
            // Each type's slot comes from config. Map.put keeps only the last button per slot, so
            // two types sharing a slot show just one, and a type set to slot 22 is replaced by the
            // effects button put below.
            map.put(TeamUpgradesConfig.getSlot(type), new ItemButton(
                    (Function<Player, ItemStack>) viewer -> this.buildItem(type),
                    (viewer, click) -> this.clickUpgrade(viewer, type)));
        }

        map.put(22, new ItemButton(ItemUtils.build(
                TeamUpgradesConfig.EFFECTS_BUTTON_MATERIAL, XMaterial.BREWING_STAND,
                TeamUpgradesConfig.EFFECTS_BUTTON_NAME, new ArrayList<>()),
                (viewer, click) -> new UpgradeEffectsMenu(this.teamUpgradesHandler, this.teamHandler, this.teamId).openMenu(viewer)));

        return map;
    }

    private ItemStack buildItem(UpgradeType type) {
        final int level = this.teamUpgradesHandler.getLevel(this.teamId, type);
        final int max = TeamUpgradesConfig.getMaxLevel(type);

        final List<String> lore = new ArrayList<>();
        // Using >= means any level at or above the max picks the max template with a blank cost.
        // With max 3, level 3 shows UPGRADE_LORE_MAX, while level 1 shows the price of level 2.
        final List<String> template = level >= max ? TeamUpgradesConfig.UPGRADE_LORE_MAX : TeamUpgradesConfig.UPGRADE_LORE;
        final String cost = level >= max ? "" : CurrencyUtil.formatMoney(this.teamUpgradesHandler.getCost(type, level + 1));

        for (final String line : template) {
            // Every template line gets all four placeholders replaced, and lines without them pass
            // through unchanged.
            lore.add(line.replace("%description%", TeamUpgradesConfig.getDescription(type))
                    .replace("%level%", Integer.toString(level))
                    .replace("%max%", Integer.toString(max))
                    .replace("%cost%", cost));
        }

        return ItemUtils.build(TeamUpgradesConfig.getMaterial(type), XMaterial.PAPER, TeamUpgradesConfig.getName(type), lore);
    }

    private void clickUpgrade(Player player, UpgradeType type) {
        // A click for a team that is no longer cached does nothing, without any message.
        final Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler().getFromCache(this.teamId);
        if (!team.isPresent()) {
            return;
        }

        final UUID uniqueId = player.getUniqueId();
        // Any one of the three ranks is enough. Every other member gets the NOT_OFFICER message
        // and no dialog.
        if (!team.get().isTeamLeader(uniqueId) && !team.get().isTeamCoLeader(uniqueId) && !team.get().isTeamOfficer(uniqueId)) {
            player.sendMessage(CC.chat(TeamUpgradesConfig.NOT_OFFICER));
            return;
        }

        // The max is checked again at click time because the level may have changed since the item
        // was drawn. A maxed upgrade never opens the confirm dialog.
        if (this.teamUpgradesHandler.getLevel(this.teamId, type) >= TeamUpgradesConfig.getMaxLevel(type)) {
            player.sendMessage(CC.chat(TeamUpgradesConfig.ALREADY_MAX));
            return;
        }

        new ConfirmUpgradeMenu(this.teamUpgradesHandler, this.teamHandler, this.teamId, type).openMenu(player);
    }
}
