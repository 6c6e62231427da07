/*
 * Contract for showing a team to a given viewer, either as a name string or as an information
 * message sent to them.
 */
package cc.elrolio.damascus.api.team.handler;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import org.bukkit.command.CommandSender;

public interface ITeamDisplayHandler {
    String getDisplayName(CommandSender viewer, TeamWrapper team);
    void sendTeamInformation(CommandSender viewer, TeamWrapper team);
}
