// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager: the running
// server's main scoreboard (every player's).
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public final class CraftScoreboardManager {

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

    public CraftScoreboard getMainScoreboard() {
        return mainScoreboard;
    }
}
