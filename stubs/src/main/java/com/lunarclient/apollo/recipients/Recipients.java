// Stand-in for Apollo's com.lunarclient.apollo.recipients.Recipients: the players a module call is sent to.
package com.lunarclient.apollo.recipients;

import java.util.function.Consumer;

import com.lunarclient.apollo.player.ApolloPlayer;

public interface Recipients {

    void forEach(Consumer<ApolloPlayer> playerConsumer);
}
