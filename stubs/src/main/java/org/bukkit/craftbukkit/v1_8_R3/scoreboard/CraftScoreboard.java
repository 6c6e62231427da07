// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard: a scoreboard's teams,
// kept by its NMS Scoreboard.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import net.minecraft.server.v1_8_R3.ScoreboardTeam;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import java.util.HashSet;
import java.util.Set;

public final class CraftScoreboard implements Scoreboard {

    private final net.minecraft.server.v1_8_R3.Scoreboard board = new net.minecraft.server.v1_8_R3.Scoreboard();

    public net.minecraft.server.v1_8_R3.Scoreboard getHandle() {
        return board;
    }

    @Override
    public Team getPlayerTeam(OfflinePlayer player) {
        if (player == null) {
            throw new IllegalArgumentException("OfflinePlayer cannot be null");
        }
        ScoreboardTeam team = board.getPlayerTeam(player.getName());
        return team == null ? null : new CraftTeam(this, team);
    }

    @Override
    public Team getTeam(String teamName) {
        if (teamName == null) {
            throw new IllegalArgumentException("Team name cannot be null");
        }
        ScoreboardTeam team = board.getTeam(teamName);
        return team == null ? null : new CraftTeam(this, team);
    }

    @Override
    public Set<Team> getTeams() {
        // Builds a mutable set of fresh wrappers, where CraftBukkit returns an immutable set.
        Set<Team> teams = new HashSet<>();
        for (ScoreboardTeam team : board.getTeams()) {
            teams.add(new CraftTeam(this, team));
        }
        return teams;
    }

    @Override
    public Team registerNewTeam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Team name cannot be null");
        }
        if (name.length() > 16) {
            throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
        }
        if (board.getTeam(name) != null) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        return new CraftTeam(this, board.createTeam(name));
    }
}
