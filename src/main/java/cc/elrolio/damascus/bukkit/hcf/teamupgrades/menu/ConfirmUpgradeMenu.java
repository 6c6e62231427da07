/*
 * Shows a nine-slot dialog for buying the next level of one upgrade for one team. The confirm
 * button in slot 2 shows the price of level current+1. When clicked, it asks the upgrades handler
 * to make the purchase, reports the result, and returns to TeamUpgradesMenu. The cancel button in
 * slot 6 goes straight back there. The team id and upgrade type are fixed at construction, while
 * the level and cost are read fresh from the handler on every render and click.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.menu;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradePurchaseResult;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ConfirmUpgradeMenu extends Menu {

    private final ITeamUpgradesHandler teamUpgradesHandler;
    private final ITeamHandler teamHandler;
    /**
     * Only the id is kept, so the team is looked up in the cache again when confirm is clicked.
     */
    private final UUID teamId;
    private final UpgradeType type;

    @Override
    public String getTitle(Player player) {
        return CC.chat(TeamUpgradesConfig.CONFIRM_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(TeamUpgradesConfig.CONFIRM_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 9;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        // The next level is computed once per render: at level 2 the confirm lore shows the cost
        // of level 3.
        final int next = this.teamUpgradesHandler.getLevel(this.teamId, this.type) + 1;
        final Map<Integer, Button> map = new HashMap<>();

        map.put(2, new ItemButton(ItemUtils.build(
                TeamUpgradesConfig.CONFIRM_MATERIAL, XMaterial.LIME_WOOL,
                TeamUpgradesConfig.CONFIRM_NAME,
                Arrays.asList(TeamUpgradesConfig.getName(this.type),
                        TeamUpgradesConfig.COST_LORE.replace("%cost%", CurrencyUtil.formatMoney(this.teamUpgradesHandler.getCost(this.type, next))))),
                (viewer, click) -> this.confirm(viewer)));

        map.put(6, new ItemButton(ItemUtils.build(
                TeamUpgradesConfig.CANCEL_MATERIAL, XMaterial.RED_WOOL,
                TeamUpgradesConfig.CANCEL_NAME,
                null),
                (viewer, click) -> this.reopen(viewer)));

        return map;
    }

    private void confirm(Player player) {
        // If the team is no longer in the cache, the inventory is closed and nothing else happens;
        // it is not reopened.
        final Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler().getFromCache(this.teamId);
        if (!team.isPresent()) {
            player.closeInventory();
            return;
        }

        // The handler decides the outcome, and this method only reports it.
        final UpgradePurchaseResult result = this.teamUpgradesHandler.purchase(team.get(), this.type);

        switch (result) {
            case SUCCESS: {
                // The level is read after the purchase, so the message shows the new level, e.g. 3
                // after buying from 2. The message goes to the whole team, but the sound plays
                // only for the clicker.
                final int level = this.teamUpgradesHandler.getLevel(this.teamId, this.type);
                team.get().sendMessage(CC.chat(TeamUpgradesConfig.PURCHASE_SUCCESS
                        .replace("%player%", player.getName())
                        .replace("%upgrade%", CC.chat(TeamUpgradesConfig.getName(this.type)))
                        .replace("%level%", Integer.toString(level))));
                XSeriesUtil.playSound(player, TeamUpgradesConfig.PURCHASE_SOUND);
                break;
            }
            case INSUFFICIENT_FUNDS: {
                // The cost is recomputed from the level stored now, the same formula as the price
                // shown on the confirm button.
                final long cost = this.teamUpgradesHandler.getCost(this.type, this.teamUpgradesHandler.getLevel(this.teamId, this.type) + 1);
                player.sendMessage(CC.chat(TeamUpgradesConfig.INSUFFICIENT_FUNDS.replace("%cost%", CurrencyUtil.formatMoney(cost))));
                XSeriesUtil.playSound(player, TeamUpgradesConfig.FAIL_SOUND);
                break;
            }
            // Every result other than SUCCESS and INSUFFICIENT_FUNDS is reported with the
            // already-max message.
            default:
                player.sendMessage(CC.chat(TeamUpgradesConfig.ALREADY_MAX));
                break;
        }

        // Every outcome returns to the main upgrades menu, which rebuilds its items from the
        // handler and so shows the updated level.
        this.reopen(player);
    }

    private void reopen(Player player) {
        new TeamUpgradesMenu(this.teamUpgradesHandler, this.teamHandler, this.teamId).openMenu(player);
    }
}
