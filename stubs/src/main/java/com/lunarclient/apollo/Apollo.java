// Stand-in for Lunar Client's Apollo (com.lunarclient.apollo.Apollo): the static access to its player and
// module managers. The stand-in server always runs Apollo, so both exist from the start; a player becomes an
// Apollo (Lunar Client) player when added to the player manager.
package com.lunarclient.apollo;

import com.lunarclient.apollo.module.ApolloModuleManager;
import com.lunarclient.apollo.module.ApolloModuleManagerImpl;
import com.lunarclient.apollo.player.ApolloPlayerManager;
import com.lunarclient.apollo.player.ApolloPlayerManagerImpl;

public final class Apollo {
    private static final ApolloModuleManager moduleManager = new ApolloModuleManagerImpl();
    private static final ApolloPlayerManager playerManager = new ApolloPlayerManagerImpl();

    private Apollo() {
    }

    public static ApolloModuleManager getModuleManager() {
        return moduleManager;
    }

    public static ApolloPlayerManager getPlayerManager() {
        return playerManager;
    }
}
