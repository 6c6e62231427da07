// Stand-in for Bukkit 1.8.8's org.bukkit.scoreboard.Objective.
package org.bukkit.scoreboard;

public interface Objective {

    String getName() throws IllegalStateException;

    String getDisplayName() throws IllegalStateException;

    void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;

    String getCriteria() throws IllegalStateException;

    Scoreboard getScoreboard();

    void unregister() throws IllegalStateException;

    void setDisplaySlot(DisplaySlot slot) throws IllegalStateException;

    DisplaySlot getDisplaySlot() throws IllegalStateException;

    Score getScore(String entry) throws IllegalArgumentException, IllegalStateException;
}
