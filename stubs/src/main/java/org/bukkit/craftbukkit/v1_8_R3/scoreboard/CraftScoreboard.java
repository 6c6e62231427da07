// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard: a scoreboard's teams
// (kept by its NMS Scoreboard), objectives, display slots and scores.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import net.minecraft.server.v1_8_R3.ScoreboardTeam;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CraftScoreboard implements Scoreboard {

    private final net.minecraft.server.v1_8_R3.Scoreboard board = new net.minecraft.server.v1_8_R3.Scoreboard();
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<>();
    private final Map<DisplaySlot, CraftObjective> slots = new EnumMap<>(DisplaySlot.class);

    public net.minecraft.server.v1_8_R3.Scoreboard getHandle() {
        return board;
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        if (name == null || criteria == null) {
            throw new IllegalArgumentException("Objective name and criteria cannot be null");
        }
        if (name.length() > 16) {
            throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        }
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective objective = new CraftObjective(this, name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return objectives.get(name);
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        if (slot == null) {
            throw new IllegalArgumentException("Display slot cannot be null");
        }
        return slots.get(slot);
    }

    @Override
    public Set<Objective> getObjectives() {
        return new HashSet<>(objectives.values());
    }

    @Override
    public Set<Score> getScores(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        Set<Score> scores = new HashSet<>();
        for (CraftObjective objective : objectives.values()) {
            if (objective.hasScore(entry)) {
                scores.add(objective.getScore(entry));
            }
        }
        return scores;
    }

    @Override
    public void resetScores(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        for (CraftObjective objective : objectives.values()) {
            objective.resetScore(entry);
        }
    }

    @Override
    public Team getPlayerTeam(OfflinePlayer player) {
        if (player == null) {
            throw new IllegalArgumentException("OfflinePlayer cannot be null");
        }
        return getEntryTeam(player.getName());
    }

    @Override
    public Team getEntryTeam(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        ScoreboardTeam team = board.getPlayerTeam(entry);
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

    @Override
    public Set<String> getEntries() {
        Set<String> entries = new HashSet<>();
        for (CraftObjective objective : objectives.values()) {
            entries.addAll(objective.getEntries());
        }
        return entries;
    }

    @Override
    public void clearSlot(DisplaySlot slot) {
        if (slot == null) {
            throw new IllegalArgumentException("Slot cannot be null");
        }
        slots.remove(slot);
    }

    void setSlot(DisplaySlot slot, CraftObjective objective) {
        slots.values().remove(objective);
        if (slot != null) {
            slots.put(slot, objective);
        }
    }

    DisplaySlot getSlot(CraftObjective objective) {
        for (Map.Entry<DisplaySlot, CraftObjective> entry : slots.entrySet()) {
            if (entry.getValue() == objective) {
                return entry.getKey();
            }
        }
        return null;
    }

    void unregister(CraftObjective objective) {
        objectives.remove(objective.getName());
        slots.values().remove(objective);
    }
}
