/*
 * Carries out the totem command actions used by the totem command classes: opening the team totem
 * menu, listing a team's totems, and giving out totem items. The menu and info actions first find
 * the player's team through the team cache, and stop with the configured no-team message if there
 * is none. The service holds only the two handler references, so each command class can keep its
 * own instance.
 */
package cc.elrolio.damascus.bukkit.general.totem.command;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.totem.wrapper.TotemWrapper;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.general.totem.menu.TotemMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Collection;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TotemCommandService {

    private final TotemHandler totemHandler;
    private final ITeamHandler teamHandler;

    public void execute(Player player) {

        Optional<TeamWrapper> teamByMember = this.teamHandler
                .getTeamCacheHandler()
                .getTeamByMember(player.getUniqueId());

        if (!teamByMember.isPresent()) {
            player.sendMessage(CC.chat(TotemConfig.NO_TEAM_MESSAGE));
            return;
        }

        new TotemMenu(totemHandler, teamByMember.get()).openMenu(player);

    }

    public void executeInfo(Player player) {

        Optional<TeamWrapper> teamByMember = this.teamHandler
                .getTeamCacheHandler()
                .getTeamByMember(player.getUniqueId());

        if (!teamByMember.isPresent()) {
            player.sendMessage(CC.chat(TotemConfig.NO_TEAM_MESSAGE));
            return;
        }

        // Totems are looked up by the team's id, so every member of the team sees the same list.
        Collection<TotemWrapper> totems = totemHandler.getTotems(teamByMember.get().getTeamId());

        if (totems.isEmpty()) {
            player.sendMessage(CC.chat(TotemConfig.INFO_NONE));
            return;
        }

        player.sendMessage(CC.chat(TotemConfig.INFO_HEADER));

        for (TotemWrapper totem : totems) {
            // Each line fills %location% from the handler's formatter, %charge% with the raw
            // charge tick count, and %status% with the active or inactive label.
            player.sendMessage(CC.chat(TotemConfig.INFO_LINE
                    .replace("%location%", totemHandler.format(totem.getLocation()))
                    .replace("%charge%", Long.toString(totem.getChargeTicks()))
                    .replace("%status%", totem.isActive() ? TotemConfig.STATUS_ACTIVE : TotemConfig.STATUS_INACTIVE)));
        }

    }

    public void executeGive(CommandSender sender, @Parameter(name = "player") Player target, @Parameter(name = "amount") int amount) {

        // Clamps the requested amount to the range 1 to 64: 0 or -5 gives 1, 100 gives 64, and 10
        // stays 10.
        int count = Math.max(1, Math.min(64, amount));

        ItemUtil.giveItem(target, totemHandler.createItem(count));

        sender.sendMessage(CC.chat(TotemConfig.GIVEN_MESSAGE
                .replace("%amount%", Integer.toString(count))
                .replace("%player%", target.getName())));

        // The sender and the target both get messages that carry the clamped count, not the raw
        // request.
        target.sendMessage(CC.chat(TotemConfig.RECEIVED_MESSAGE
                .replace("%amount%", Integer.toString(count))));

    }

}
