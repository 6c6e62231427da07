// Stand-in for Bukkit 1.8.8's org.bukkit.scoreboard.Scoreboard.
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.OfflinePlayer;

/**
 * Bukkit's also has objectives and scores.
 */
public interface Scoreboard {

    Team getPlayerTeam(OfflinePlayer player) throws IllegalArgumentException;

    Team getTeam(String teamName) throws IllegalArgumentException;

    Set<Team> getTeams();

    Team registerNewTeam(String name) throws IllegalArgumentException;
}
