// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScore: one entry's score in an
// objective.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

final class CraftScore implements Score {

    private final CraftObjective objective;
    private final String entry;

    CraftScore(CraftObjective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    @Override
    public String getEntry() {
        return entry;
    }

    @Override
    public Objective getObjective() {
        return objective;
    }

    @Override
    public int getScore() {
        objective.checkState();
        return objective.score(entry);
    }

    @Override
    public void setScore(int score) {
        objective.checkState();
        objective.setScore(entry, score);
    }

    @Override
    public Scoreboard getScoreboard() {
        return objective.getScoreboard();
    }
}
