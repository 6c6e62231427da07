// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager: the running
// server's main scoreboard (every player's until given another) and new scoreboards.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.scoreboard.ScoreboardManager;

public final class CraftScoreboardManager implements ScoreboardManager {

    private static CraftScoreboardManager instance;

    private final Server server;
    private final CraftScoreboard mainScoreboard = new CraftScoreboard();

    private CraftScoreboardManager(Server server) {
        this.server = server;
    }

    /** The manager of the server Bukkit answers with. */
    public static synchronized CraftScoreboardManager getInstance() {
        if (instance == null || instance.server != Bukkit.getServer()) {
            instance = new CraftScoreboardManager(Bukkit.getServer());
        }
        return instance;
    }

    @Override
    public CraftScoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    @Override
    public CraftScoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }
}
