// Stand-in for Spigot 1.7.10's protocol patch (org.spigotmc.ProtocolInjector): the 1.8 tab header/footer packet
// that it adds.
package org.spigotmc;

import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.Packet;

public class ProtocolInjector {

    /**
     * Unlike Spigot's packet, this stub never serializes header or footer.
     */
    public static class PacketTabHeader extends Packet {
        private final IChatBaseComponent header;
        private final IChatBaseComponent footer;

        public PacketTabHeader(IChatBaseComponent header, IChatBaseComponent footer) {
            this.header = header;
            this.footer = footer;
        }
    }
}
