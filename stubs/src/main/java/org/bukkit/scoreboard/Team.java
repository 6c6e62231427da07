// Stand-in for Bukkit 1.8.8's org.bukkit.scoreboard.Team.
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.OfflinePlayer;

/**
 * Bukkit's also declares hasPlayer, hasEntry and removeEntry.
 */
public interface Team {

    String getName() throws IllegalStateException;

    String getDisplayName() throws IllegalStateException;

    void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;

    String getPrefix() throws IllegalStateException;

    void setPrefix(String prefix) throws IllegalStateException, IllegalArgumentException;

    String getSuffix() throws IllegalStateException;

    void setSuffix(String suffix) throws IllegalStateException, IllegalArgumentException;

    boolean allowFriendlyFire() throws IllegalStateException;

    void setAllowFriendlyFire(boolean enabled) throws IllegalStateException;

    boolean canSeeFriendlyInvisibles() throws IllegalStateException;

    void setCanSeeFriendlyInvisibles(boolean enabled) throws IllegalStateException;

    NameTagVisibility getNameTagVisibility() throws IllegalStateException;

    void setNameTagVisibility(NameTagVisibility visibility) throws IllegalStateException;

    Set<OfflinePlayer> getPlayers() throws IllegalStateException;

    Set<String> getEntries() throws IllegalStateException;

    int getSize() throws IllegalStateException;

    Scoreboard getScoreboard();

    void addPlayer(OfflinePlayer player) throws IllegalStateException, IllegalArgumentException;

    void addEntry(String entry) throws IllegalStateException, IllegalArgumentException;

    boolean removePlayer(OfflinePlayer player) throws IllegalStateException, IllegalArgumentException;

    void unregister() throws IllegalStateException;
}
