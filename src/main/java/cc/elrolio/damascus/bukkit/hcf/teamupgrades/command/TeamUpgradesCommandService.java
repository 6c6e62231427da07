/*
 * Holds the logic behind the two team-upgrade subcommands, on top of the team cache and the
 * upgrades handler. executeUpgrades finds the player's team by member UUID and opens an upgrades
 * menu bound to that team id. executeAddUpgrade finds a team by name, parses the upgrade type and
 * checks the level against the configured maximum, then stores the level and confirms it. Each
 * failed check sends a configured message and returns, so nothing is written unless every check
 * passes.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.menu.TeamUpgradesMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Locale;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class TeamUpgradesCommandService {

    private final ITeamUpgradesHandler teamUpgradesHandler;
    private final ITeamHandler teamHandler;

    public void executeUpgrades(Player player) {
        Optional<TeamWrapper> team = teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());
        if (!team.isPresent()) {
            player.sendMessage(CC.chat(TeamUpgradesConfig.NOT_IN_TEAM));
            return;
        }

        new TeamUpgradesMenu(teamUpgradesHandler, teamHandler, team.get().getTeamId()).openMenu(player);
    }

    public void executeAddUpgrade(CommandSender sender, @Parameter(name = "team") String teamName,
                                  @Parameter(name = "upgrade") String upgradeName,
                                  @Parameter(name = "level") Integer level) {
        Optional<TeamWrapper> team = teamHandler.getTeamCacheHandler().getFromCache(teamName);
        if (!team.isPresent()) {
            sender.sendMessage(CC.chat(TeamUpgradesConfig.TEAM_NOT_FOUND));
            return;
        }

        UpgradeType type;
        try {
            // Uppercasing with Locale.ROOT lets "potion_effects" match POTION_EFFECTS on any
            // server locale. An unknown name makes valueOf throw, which becomes the
            // invalid-upgrade message.
            type = UpgradeType.valueOf(upgradeName.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException exception) {
            sender.sendMessage(CC.chat(TeamUpgradesConfig.INVALID_UPGRADE));
            return;
        }

        // The range is 0 to the type's maximum, inclusive, and a null level is rejected. For
        // example, with a maximum of 3, levels 0 through 3 pass and 4 fails.
        if (level == null || level < 0 || level > TeamUpgradesConfig.getMaxLevel(type)) {
            sender.sendMessage(CC.chat(TeamUpgradesConfig.INVALID_LEVEL));
            return;
        }

        // Sets the level directly, with no balance check or deduction, unlike the handler's
        // purchase path.
        teamUpgradesHandler.setLevel(team.get().getTeamId(), type, level);
        // Placeholders are filled in the configured template before CC.chat runs, and the upgrade
        // appears under its enum constant name.
        sender.sendMessage(CC.chat(TeamUpgradesConfig.ADMIN_SET
                .replace("%upgrade%", type.name())
                .replace("%team%", team.get().getTeamName())
                .replace("%level%", Integer.toString(level))));
    }
}
