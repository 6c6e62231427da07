/*
 * Builds a paginated list of the player's daily challenges followed by the weekly ones. Each entry
 * is an item whose lore shows the reward XP, a text progress bar, current and target amounts, and
 * a status line. All text comes from BattlePassConfig placeholders. Completed challenges show a
 * lime dye; the rest use an icon chosen from the configured type-to-material entries.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.menu;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassProgress;
import cc.elrolio.damascus.api.battlepass.wrapper.ChallengeDefinition;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class BattlePassChallengesMenu extends PaginatedMenu {

    private final IBattlePassHandler battlePassHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(BattlePassConfig.CHALLENGES_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();
        BattlePassProgress progress = this.battlePassHandler.getProgress(player.getUniqueId());

        // Daily challenges come first, then weekly ones. They get consecutive indexes from 0, and
        // the paginated menu lays them out in that order.
        List<ChallengeDefinition> all = new ArrayList<>(this.battlePassHandler.getDailyChallenges());
        all.addAll(this.battlePassHandler.getWeeklyChallenges());

        int index = 0;
        for (ChallengeDefinition challenge : all) {
            map.put(index++, this.challengeButton(challenge, progress));
        }
        return map;
    }

    private Button challengeButton(ChallengeDefinition challenge, BattlePassProgress progress) {
        // Progress is capped at the target amount, so neither the bar nor the %progress% text goes
        // past the goal.
        int current = Math.min(challenge.getAmount(), progress.getProgress(challenge.getId()));
        boolean complete = progress.getCompleted().contains(challenge.getId());

        // The bar is at least one segment long, even if the configured length is zero or negative.
        int length = Math.max(1, BattlePassConfig.PROGRESS_BAR_LENGTH);
        // The number of filled segments is the share of the goal done, times the length, rounded.
        // For example, 5 of 8 with a length of 10 gives 6.25, which becomes 6 filled; 3 of 10
        // gives 3.
        int filled = (int) Math.round((double) current / challenge.getAmount() * length);
        StringBuilder bar = new StringBuilder();
        for (int index = 0; index < length; index++) {
            bar.append(index < filled ? BattlePassConfig.PROGRESS_BAR_FILLED : BattlePassConfig.PROGRESS_BAR_EMPTY);
        }

        // %reset% takes the weekly or daily reset text, depending on the challenge's kind.
        List<String> lore = BattlePassMenu.replaceAll(BattlePassConfig.CHALLENGE_LORE,
                "%reset%", challenge.isWeekly() ? BattlePassConfig.CHALLENGE_WEEKLY_TEXT : BattlePassConfig.CHALLENGE_DAILY_TEXT,
                "%xp%", Long.toString(challenge.getExperience()),
                "%bar%", bar.toString(),
                "%progress%", Integer.toString(current),
                "%amount%", Integer.toString(challenge.getAmount()),
                "%status%", complete ? BattlePassConfig.CHALLENGE_STATUS_COMPLETE : BattlePassConfig.CHALLENGE_STATUS_ACTIVE);

        // The button has no click action, so the entry is display only.
        return new ItemButton(ItemUtils.build(
                complete ? XMaterial.LIME_DYE : this.icon(challenge),
                BattlePassConfig.CHALLENGE_NAME.replace("%challenge%", challenge.getDisplayName()),
                lore, 1), null);
    }

    /**
     * Each icon entry has the form TYPE:MATERIAL and is split at its first colon. The type is
     * matched against the challenge type's name, ignoring case, and the first match wins. Entries
     * without a colon are skipped, and PAPER is used when nothing matches and is passed as the
     * fallback material.
     */
    private XMaterial icon(ChallengeDefinition challenge) {
        for (String entry : BattlePassConfig.CHALLENGE_ICONS) {
            String[] split = entry.split(":", 2);
            if (split.length == 2 && split[0].trim().equalsIgnoreCase(challenge.getType().name())) {
                return XSeriesUtil.material(split[1].trim(), XMaterial.PAPER);
            }
        }
        return XMaterial.PAPER;
    }
}
