/*
 * Collects lines from three optional features, each looked up through damascusAPI.maybe. A feature
 * contributes only if it is present and its config enables the scoreboard. Lines appear in a fixed
 * order: death-ban arena lines, then the vote party line, then the quest line.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.bukkit.general.quest.util.QuestSettings;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Provides scoreboard lines from optional gameplay features.
 */
@RequiredArgsConstructor
public class FeatureLineProvider implements ILineProvider {

    private final DamascusAPI damascusAPI;

    @Override
    public List<String> getLines(final Player player) {
        final List<String> lines = new ArrayList<>();

        // Arena lines appear only while the player is in an arena world. Each configured line is
        // formatted by DeathBanArenaUtility for this handler and player.
        this.damascusAPI.maybe(IDeathBanArenaHandler.class)
                .filter(handler -> DeathBanArenaConfig.SCOREBOARD_ENABLED && handler.isArenaWorld(player.getWorld()))
                .ifPresent(handler -> DeathBanArenaConfig.SCOREBOARD_LINES.forEach(line -> lines.add(DeathBanArenaUtility.format(handler, player, line))));

        // Adds one line showing current votes against the threshold. For example, a configured
        // "%current%/%threshold%" with 12 votes and 50 needed becomes "12/50".
        this.damascusAPI.maybe(IVotePartyHandler.class)
                .filter(handler -> VotePartyConfig.SCOREBOARD_ENABLED)
                .ifPresent(handler -> lines.add(VotePartyConfig.SCOREBOARD_LINE
                        .replace("%current%", Integer.toString(handler.getVotes()))
                        .replace("%threshold%", Integer.toString(handler.getThreshold()))));

        // The config check comes first, so the quest handler is not looked up when the line is
        // off. No line is added when the player has no active quest. The quest name passes through
        // CC.chat, and progress and goal are printed as whole numbers.
        if (QuestConfig.SCOREBOARD_ENABLED) {
            this.damascusAPI.maybe(IQuestHandler.class)
                    .ifPresent(handler -> handler.getActiveQuest(player.getUniqueId())
                            .ifPresent(quest -> lines.add(QuestConfig.SCOREBOARD_LINE
                                    .replace("%quest_name%", CC.chat(QuestSettings.getName(quest)))
                                    .replace("%progress%", Long.toString(handler.getProgress(player.getUniqueId(), quest)))
                                    .replace("%goal%", Long.toString(handler.getGoal(quest))))));
        }

        return lines;
    }

}
