// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftTeam: a Bukkit view of a team of a
// scoreboard, reading and writing its NMS ScoreboardTeam.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import net.minecraft.server.v1_8_R3.ScoreboardTeam;
import net.minecraft.server.v1_8_R3.ScoreboardTeamBase;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import java.util.HashSet;
import java.util.Set;

final class CraftTeam implements Team {

    private final CraftScoreboard scoreboard;
    private final ScoreboardTeam team;

    CraftTeam(CraftScoreboard scoreboard, ScoreboardTeam team) {
        this.scoreboard = scoreboard;
        this.team = team;
    }

    private void checkState() {
        // Identity is checked here, so a view goes stale once its team is replaced by a new one of
        // the same name; CraftBukkit only checks that a team with that name still exists.
        if (scoreboard.getHandle().getTeam(team.getName()) != team) {
            throw new IllegalStateException("Unregistered scoreboard component");
        }
    }

    @Override
    public String getName() {
        checkState();
        return team.getName();
    }

    @Override
    public String getDisplayName() {
        checkState();
        return team.getDisplayName();
    }

    @Override
    public void setDisplayName(String displayName) {
        // A null name gets the length message here, where CraftBukkit rejects it with a message
        // saying it cannot be null.
        if (displayName == null || displayName.length() > 32) {
            throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
        }
        checkState();
        team.setDisplayName(displayName);
    }

    @Override
    public String getPrefix() {
        checkState();
        return team.getPrefix();
    }

    @Override
    public void setPrefix(String prefix) {
        if (prefix == null) {
            throw new IllegalArgumentException("Prefix cannot be null");
        }
        if (prefix.length() > 32) {
            throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 32 characters");
        }
        checkState();
        team.setPrefix(prefix);
    }

    @Override
    public String getSuffix() {
        checkState();
        return team.getSuffix();
    }

    @Override
    public void setSuffix(String suffix) {
        if (suffix == null) {
            throw new IllegalArgumentException("Suffix cannot be null");
        }
        if (suffix.length() > 32) {
            throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 32 characters");
        }
        checkState();
        team.setSuffix(suffix);
    }

    @Override
    public boolean allowFriendlyFire() {
        checkState();
        return team.allowFriendlyFire();
    }

    @Override
    public void setAllowFriendlyFire(boolean enabled) {
        checkState();
        team.setAllowFriendlyFire(enabled);
    }

    @Override
    public boolean canSeeFriendlyInvisibles() {
        checkState();
        return team.canSeeFriendlyInvisibles();
    }

    @Override
    public void setCanSeeFriendlyInvisibles(boolean enabled) {
        checkState();
        team.setCanSeeFriendlyInvisibles(enabled);
    }

    @Override
    public NameTagVisibility getNameTagVisibility() {
        checkState();
        return NameTagVisibility.valueOf(team.getNameTagVisibility().name());
    }

    @Override
    public void setNameTagVisibility(NameTagVisibility visibility) {
        checkState();
        team.setNameTagVisibility(ScoreboardTeamBase.EnumNameTagVisibility.valueOf(visibility.name()));
    }

    @Override
    public Set<OfflinePlayer> getPlayers() {
        checkState();
        // Both this and getEntries give mutable copies, where CraftBukkit returns immutable sets.
        Set<OfflinePlayer> players = new HashSet<>();
        for (String entry : team.getPlayerNameSet()) {
            players.add(Bukkit.getOfflinePlayer(entry));
        }
        return players;
    }

    @Override
    public Set<String> getEntries() {
        checkState();
        return new HashSet<>(team.getPlayerNameSet());
    }

    @Override
    public int getSize() {
        checkState();
        return team.getPlayerNameSet().size();
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void addPlayer(OfflinePlayer player) {
        if (player == null) {
            throw new IllegalArgumentException("OfflinePlayer cannot be null");
        }
        addEntry(player.getName());
    }

    @Override
    public void addEntry(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        checkState();
        scoreboard.getHandle().addPlayerToTeam(entry, team.getName());
    }

    @Override
    public boolean removePlayer(OfflinePlayer player) {
        if (player == null) {
            throw new IllegalArgumentException("OfflinePlayer cannot be null");
        }
        return removeEntry(player.getName());
    }

    /**
     * Private here, while Bukkit's Team declares removeEntry as public API.
     */
    private boolean removeEntry(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        checkState();
        if (!team.getPlayerNameSet().contains(entry)) {
            return false;
        }
        scoreboard.getHandle().removePlayerFromTeam(entry, team);
        return true;
    }

    @Override
    public void unregister() {
        checkState();
        scoreboard.getHandle().removeTeam(team);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftTeam other && team == other.team;
    }

    @Override
    public int hashCode() {
        return team.hashCode();
    }
}
