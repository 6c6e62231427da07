/*
 * Shows a 27-slot menu of the configured potion effects for one team, where the team's
 * POTION_EFFECTS level decides how many are unlocked: the effect at index i is unlocked when i is
 * below that level. Each shown effect is drawn as locked, enabled or disabled. Clicking an
 * unlocked one toggles it through the upgrades handler, and slot 22 goes back to TeamUpgradesMenu.
 * The list index is both the slot and the key the handler uses for each effect's on/off state.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.menu;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class UpgradeEffectsMenu extends Menu {

    private final ITeamUpgradesHandler teamUpgradesHandler;
    private final ITeamHandler teamHandler;
    private final UUID teamId;

    public UpgradeEffectsMenu(ITeamUpgradesHandler teamUpgradesHandler, ITeamHandler teamHandler, UUID teamId) {
        this.teamUpgradesHandler = teamUpgradesHandler;
        this.teamHandler = teamHandler;
        this.teamId = teamId;

        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(TeamUpgradesConfig.EFFECTS_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(TeamUpgradesConfig.EFFECTS_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        final Map<Integer, Button> map = new HashMap<>();
        // The list is fetched once per render, and every button captures this same list, so the
        // item and the toggle of one slot refer to the same effect.
        final List<PotionEffect> effects = this.teamUpgradesHandler.getConfiguredEffects();

        // At most 18 effects are shown, filling slots 0 to 17 so that slot 22 stays free for the
        // back button.
        for (int index = 0; index < effects.size() && index < 18; index++) {
            // The copy is needed because lambdas may only capture effectively final variables, and
            // the loop index changes.
            final int effectIndex = index;
            map.put(index, new ItemButton(
                    (Function<Player, ItemStack>) viewer -> this.buildItem(effectIndex, effects.get(effectIndex)),
                    (viewer, click) -> this.toggle(viewer, effectIndex)));
        }

        map.put(22, new ItemButton(ItemUtils.build(TeamUpgradesConfig.CANCEL_MATERIAL, XMaterial.RED_WOOL, TeamUpgradesConfig.CANCEL_NAME, new ArrayList<>()),
                (viewer, click) -> new TeamUpgradesMenu(this.teamUpgradesHandler, this.teamHandler, this.teamId).openMenu(viewer)));
        return map;
    }

    private ItemStack buildItem(int index, PotionEffect effect) {
        // The amplifier is zero-based, so an amplifier of 1 is shown as level 2 after the type's
        // name.
        final String effectName = effect.getType().getName() + " " + (effect.getAmplifier() + 1);
        // At POTION_EFFECTS level 2, indices 0 and 1 are unlocked and index 2 onward are locked.
        // Level 0 locks every effect.
        final boolean unlocked = index < this.teamUpgradesHandler.getLevel(this.teamId, UpgradeType.POTION_EFFECTS);

        String template;
        XMaterial material;
        // The locked check comes first, so a locked effect shows a barrier whatever enabled state
        // the handler holds for it.
        if (!unlocked) {
            template = TeamUpgradesConfig.EFFECT_LOCKED_NAME;
            material = XMaterial.BARRIER;
        } else if (this.teamUpgradesHandler.isEffectEnabled(this.teamId, index)) {
            template = TeamUpgradesConfig.EFFECT_ENABLED_NAME;
            material = XMaterial.LIME_STAINED_GLASS_PANE;
        } else {
            template = TeamUpgradesConfig.EFFECT_DISABLED_NAME;
            material = XMaterial.RED_STAINED_GLASS_PANE;
        }

        return ItemUtils.build(material, template.replace("%effect%", effectName), new ArrayList<>(), 1);
    }

    private void toggle(Player player, int index) {
        // Same unlock rule as buildItem, checked again at click time. A locked effect gets a
        // message and its state is left unchanged.
        if (index >= this.teamUpgradesHandler.getLevel(this.teamId, UpgradeType.POTION_EFFECTS)) {
            player.sendMessage(CC.chat(TeamUpgradesConfig.EFFECTS_LOCKED));
            return;
        }

        this.teamUpgradesHandler.toggleEffect(this.teamId, index);
        // The state is read back from the handler after the toggle instead of being assumed
        // flipped, so the message shows what the handler actually holds.
        final boolean enabled = this.teamUpgradesHandler.isEffectEnabled(this.teamId, index);
        player.sendMessage(CC.chat(TeamUpgradesConfig.EFFECTS_TOGGLED
                .replace("%state%", enabled ? TeamUpgradesConfig.STATE_ENABLED : TeamUpgradesConfig.STATE_DISABLED)));
    }
}
