// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolLibrary: the static access to its protocol manager.
package com.comphenix.protocol;

import com.comphenix.protocol.injector.PacketFilterManager;

public final class ProtocolLibrary {
    private static final ProtocolManager protocolManager = new PacketFilterManager();

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return protocolManager;
    }
}
