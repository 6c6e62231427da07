// Stand-in for Apollo's com.lunarclient.apollo.module.nametag.NametagModule.
package com.lunarclient.apollo.module.nametag;

import java.util.UUID;

import com.lunarclient.apollo.module.ApolloModule;
import com.lunarclient.apollo.recipients.Recipients;

public abstract class NametagModule extends ApolloModule {

    public abstract void overrideNametag(Recipients recipients, UUID playerUuid, Nametag nametag);

    public abstract void resetNametag(Recipients recipients, UUID playerUuid);
}
