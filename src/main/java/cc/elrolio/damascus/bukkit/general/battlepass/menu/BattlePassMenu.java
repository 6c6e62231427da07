/*
 * Draws a 54-slot battle pass page covering nine tiers, one per column. Row two holds the free
 * rewards, row three the tier markers, and row four the premium rewards. Slot 4 shows an info
 * item, slot 49 opens the challenges menu, and slots 45 and 53 hold the page arrows, which open a
 * new menu instance for the adjacent page. Clicking a reward asks the handler to claim it and
 * sends a configured message for each refusal. Every unused slot is filled with a filler pane.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.menu;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassProgress;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassRewardWrapper;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BattlePassMenu extends Menu {

    private static final int TIERS_PER_PAGE = 9;

    /**
     * These are the first slot indexes of rows two, three and four: slots 9-17, 18-26 and 27-35.
     */
    private static final int FREE_ROW = 9;
    private static final int TIER_ROW = 18;
    private static final int PREMIUM_ROW = 27;

    private final IBattlePassHandler battlePassHandler;
    private final int page;

    public BattlePassMenu(IBattlePassHandler battlePassHandler, int page) {
        this.battlePassHandler = battlePassHandler;
        // A negative page number is clamped to the first page.
        this.page = Math.max(0, page);
        this.setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(BattlePassConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(BattlePassConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 54;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();
        BattlePassProgress progress = this.battlePassHandler.getProgress(player.getUniqueId());
        int currentTier = this.battlePassHandler.getTier(progress);
        boolean premium = this.battlePassHandler.isPremium(player);
        // The tier count is at least 1, which keeps lastPage from going negative.
        int maxTiers = Math.max(1, BattlePassConfig.MAX_TIERS);
        // Pages are zero-based. For example, 30 tiers gives (30 - 1) / 9 = 3, so there are pages 0
        // to 3, and the last page shows tiers 28 to 30.
        int lastPage = (maxTiers - 1) / TIERS_PER_PAGE;

        for (int index = 0; index < TIERS_PER_PAGE; index++) {
            // Tiers are numbered from 1. For example, page 2 with column 0 gives tier 19.
            int tier = this.page * TIERS_PER_PAGE + index + 1;
            // Columns past the final tier are left empty here and get filler later.
            if (tier > maxTiers) break;

            map.put(FREE_ROW + index, this.rewardButton(tier, false, progress, currentTier, premium));
            map.put(TIER_ROW + index, this.tierButton(tier, progress, currentTier));
            map.put(PREMIUM_ROW + index, this.rewardButton(tier, true, progress, currentTier, premium));
        }

        ItemStack info = ItemUtils.build(XMaterial.NETHER_STAR, BattlePassConfig.INFO_NAME,
                replaceAll(BattlePassConfig.INFO_LORE,
                        "%tier%", Integer.toString(currentTier),
                        "%max%", Integer.toString(maxTiers),
                        "%xp%", Long.toString(progress.getExperience()),
                        "%premium%", Boolean.toString(premium)), 1);
        map.put(4, new ItemButton(info, null));

        // Uses the configured material, with BOOK passed as the fallback material.
        map.put(49, new ItemButton(ItemUtils.build(BattlePassConfig.CHALLENGES_BUTTON_MATERIAL, XMaterial.BOOK, BattlePassConfig.CHALLENGES_BUTTON_NAME, BattlePassConfig.CHALLENGES_BUTTON_LORE),
                (clicker, click) -> new BattlePassChallengesMenu(this.battlePassHandler).openMenu(clicker)));

        // The previous and next arrows are only added when such a page exists, so the first page
        // has no back arrow and the last page has no forward arrow.
        if (this.page > 0) {
            map.put(45, new ItemButton(ItemUtils.build(XMaterial.ARROW, BattlePassConfig.PREVIOUS_PAGE_NAME, new ArrayList<>(), 1),
                    (clicker, click) -> new BattlePassMenu(this.battlePassHandler, this.page - 1).openMenu(clicker)));
        }
        if (this.page < lastPage) {
            map.put(53, new ItemButton(ItemUtils.build(XMaterial.ARROW, BattlePassConfig.NEXT_PAGE_NAME, new ArrayList<>(), 1),
                    (clicker, click) -> new BattlePassMenu(this.battlePassHandler, this.page + 1).openMenu(clicker)));
        }

        // Filler is added last and only into empty slots, so it never replaces a real button.
        ItemStack filler = ItemUtils.build(BattlePassConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());
        for (int slot = 0; slot < 54; slot++) {
            if (!map.containsKey(slot)) {
                map.put(slot, new ItemButton(filler, null));
            }
        }
        return map;
    }

    private Button tierButton(int tier, BattlePassProgress progress, int currentTier) {
        // A tier counts as reached when it is at or below the player's current tier.
        boolean reached = tier <= currentTier;
        return new ItemButton(ItemUtils.build(
                reached ? XMaterial.LIME_STAINED_GLASS_PANE : XMaterial.RED_STAINED_GLASS_PANE,
                (reached ? BattlePassConfig.TIER_ROW_REACHED_NAME : BattlePassConfig.TIER_ROW_LOCKED_NAME).replace("%tier%", Integer.toString(tier)),
                replaceAll(BattlePassConfig.TIER_ROW_LORE,
                        "%xp%", Long.toString(progress.getExperience()),
                        "%required%", Long.toString(tier * BattlePassConfig.XP_PER_TIER)),
                Math.min(64, tier)), null);
    }

    /**
     * The item's look is chosen in this order: locked when the tier is above the current one, then
     * already claimed, then premium required for a non-premium player on the premium track, and
     * otherwise claimable with the reward's own material.
     */
    private Button rewardButton(int tier, boolean premiumTrack, BattlePassProgress progress, int currentTier, boolean premium) {
        Optional<BattlePassRewardWrapper> optional = this.battlePassHandler.getReward(tier, premiumTrack);
        if (!optional.isPresent()) {
            // A tier with no reward on this track shows filler and has no click action.
            return new ItemButton(ItemUtils.build(BattlePassConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>()), null);
        }

        BattlePassRewardWrapper reward = optional.get();
        String track = premiumTrack ? BattlePassConfig.PREMIUM_TRACK_NAME : BattlePassConfig.FREE_TRACK_NAME;
        ItemStack item;
        if (tier > currentTier) {
            item = ItemUtils.build(XMaterial.BARRIER, reward.getDisplayName(),
                    replaceAll(BattlePassConfig.REWARD_LORE_LOCKED, "%track%", track, "%tier%", Integer.toString(tier)), 1);
        } else if (progress.hasClaimed(tier, premiumTrack)) {
            item = ItemUtils.build(XMaterial.LIME_STAINED_GLASS_PANE, reward.getDisplayName(),
                    replaceAll(BattlePassConfig.REWARD_LORE_CLAIMED, "%track%", track), 1);
        } else if (premiumTrack && !premium) {
            item = ItemUtils.build(XMaterial.BARRIER, reward.getDisplayName(),
                    replaceAll(BattlePassConfig.REWARD_LORE_PREMIUM, "%track%", track), 1);
        } else {
            item = ItemUtils.build(XSeriesUtil.material(reward.getMaterial(), XMaterial.CHEST), reward.getDisplayName(),
                    replaceAll(BattlePassConfig.REWARD_LORE_CLAIMABLE, "%track%", track), 1);
        }

        // Every displayed reward, even a locked or claimed one, calls claim on click. The
        // handler's result decides the outcome, and results other than the four listed send no
        // message from this menu.
        return new ItemButton(item, (clicker, click) -> {
            switch (this.battlePassHandler.claim(clicker, tier, premiumTrack)) {
                case NOT_REACHED:
                    clicker.sendMessage(CC.chat(BattlePassConfig.TIER_NOT_REACHED_MESSAGE));
                    break;
                case ALREADY_CLAIMED:
                    clicker.sendMessage(CC.chat(BattlePassConfig.REWARD_ALREADY_CLAIMED_MESSAGE));
                    break;
                case PREMIUM_REQUIRED:
                    clicker.sendMessage(CC.chat(BattlePassConfig.PREMIUM_REQUIRED_MESSAGE));
                    break;
                case NO_REWARD:
                    clicker.sendMessage(CC.chat(BattlePassConfig.NO_REWARD_MESSAGE));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The varargs are read as placeholder and value pairs and applied in order to every line, and
     * a leftover odd element is ignored. For example, ("%tier%", "3") turns "Tier %tier%" into
     * "Tier 3". A new list is returned, and the input lines are not modified.
     */
    static List<String> replaceAll(List<String> lines, String... replacements) {
        List<String> replaced = new ArrayList<>();
        for (String line : lines) {
            String value = line;
            for (int index = 0; index + 1 < replacements.length; index += 2) {
                value = value.replace(replacements[index], replacements[index + 1]);
            }
            replaced.add(value);
        }
        return replaced;
    }
}
