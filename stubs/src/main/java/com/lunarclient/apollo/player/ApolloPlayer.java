// Stand-in for Apollo's com.lunarclient.apollo.player.ApolloPlayer: a player connected with Lunar Client.
package com.lunarclient.apollo.player;

import java.util.UUID;
import java.util.function.Consumer;

import com.lunarclient.apollo.recipients.Recipients;

public interface ApolloPlayer extends Recipients {

    UUID getUniqueId();

    @Override
    default void forEach(Consumer<ApolloPlayer> playerConsumer) {
        playerConsumer.accept(this);
    }
}
