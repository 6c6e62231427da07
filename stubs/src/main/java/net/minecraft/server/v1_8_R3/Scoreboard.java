// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.Scoreboard: the teams of a scoreboard by name and
// the team of each member name.
package net.minecraft.server.v1_8_R3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Only teams are kept here; the game's Scoreboard also holds objectives, scores and display slots,
 * which this stub lacks.
 */
public class Scoreboard {

    private final Map<String, ScoreboardTeam> teamsByName = new HashMap<>();
    private final Map<String, ScoreboardTeam> teamsByPlayer = new HashMap<>();

    public ScoreboardTeam getTeam(String name) {
        return teamsByName.get(name);
    }

    public ScoreboardTeam createTeam(String name) {
        if (name.length() > 16) {
            throw new IllegalArgumentException("The team name '" + name + "' is too long!");
        }
        if (getTeam(name) != null) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        ScoreboardTeam team = new ScoreboardTeam(this, name);
        teamsByName.put(name, team);
        return team;
    }

    public void removeTeam(ScoreboardTeam team) {
        teamsByName.remove(team.getName());
        for (String player : team.getPlayerNameSet()) {
            teamsByPlayer.remove(player);
        }
    }

    /** Puts a member name in a team, taking it out of the team it was in. */
    public boolean addPlayerToTeam(String player, String teamName) {
        if (player.length() > 40) {
            throw new IllegalArgumentException("The player name '" + player + "' is too long!");
        }
        if (!teamsByName.containsKey(teamName)) {
            return false;
        }
        ScoreboardTeam team = getTeam(teamName);
        if (getPlayerTeam(player) != null) {
            removePlayerFromTeam(player);
        }
        teamsByPlayer.put(player, team);
        team.getPlayerNameSet().add(player);
        return true;
    }

    public boolean removePlayerFromTeam(String player) {
        ScoreboardTeam team = getPlayerTeam(player);
        if (team == null) {
            return false;
        }
        removePlayerFromTeam(player, team);
        return true;
    }

    public void removePlayerFromTeam(String player, ScoreboardTeam team) {
        if (getPlayerTeam(player) != team) {
            throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.getName() + "'.");
        }
        teamsByPlayer.remove(player);
        team.getPlayerNameSet().remove(player);
    }

    public Collection<ScoreboardTeam> getTeams() {
        return teamsByName.values();
    }

    public ScoreboardTeam getPlayerTeam(String player) {
        return teamsByPlayer.get(player);
    }
}
