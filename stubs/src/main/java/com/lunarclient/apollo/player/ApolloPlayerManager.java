// Stand-in for Apollo's com.lunarclient.apollo.player.ApolloPlayerManager.
package com.lunarclient.apollo.player;

import java.util.Optional;
import java.util.UUID;

public interface ApolloPlayerManager {

    Optional<ApolloPlayer> getPlayer(UUID playerIdentifier);
}
