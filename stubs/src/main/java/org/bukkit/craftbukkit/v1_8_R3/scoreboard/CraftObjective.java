// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftObjective: an objective of a
// scoreboard with its display name, display slot and the score of each entry.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class CraftObjective implements Objective {

    private final CraftScoreboard scoreboard;
    private final String name;
    private final String criteria;
    private final Map<String, Integer> scores = new LinkedHashMap<>();
    private String displayName;
    private boolean registered = true;

    CraftObjective(CraftScoreboard scoreboard, String name, String criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    void checkState() {
        if (!registered) {
            throw new IllegalStateException("Unregistered scoreboard component");
        }
    }

    @Override
    public String getName() {
        checkState();
        return name;
    }

    @Override
    public String getDisplayName() {
        checkState();
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        if (displayName == null) {
            throw new IllegalArgumentException("Display name cannot be null");
        }
        if (displayName.length() > 32) {
            throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
        }
        checkState();
        this.displayName = displayName;
    }

    @Override
    public String getCriteria() {
        checkState();
        return criteria;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void unregister() {
        checkState();
        registered = false;
        scoreboard.unregister(this);
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        checkState();
        scoreboard.setSlot(slot, this);
    }

    @Override
    public DisplaySlot getDisplaySlot() {
        checkState();
        return scoreboard.getSlot(this);
    }

    @Override
    public Score getScore(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        if (entry.length() > 40) {
            throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
        }
        checkState();
        return new CraftScore(this, entry);
    }

    boolean hasScore(String entry) {
        return scores.containsKey(entry);
    }

    int score(String entry) {
        return scores.getOrDefault(entry, 0);
    }

    void setScore(String entry, int score) {
        scores.put(entry, score);
    }

    void resetScore(String entry) {
        scores.remove(entry);
    }

    Set<String> getEntries() {
        return scores.keySet();
    }
}
