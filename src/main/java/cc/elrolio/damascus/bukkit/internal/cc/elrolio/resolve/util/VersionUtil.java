package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.util;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.entity.Player;

public class VersionUtil {

    /**
     * Decides both the grid layout and whether header and footer are sent.
     */
    public static boolean is1_8(Player player) {
        int protocolVersion = ProtocolLibrary.getProtocolManager().getProtocolVersion(player);

        // Protocol 47 and above is treated as a 1.8+ client
        return protocolVersion >= 47;
    }
}
