// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter: the tab list's
// header (field a) and footer (field b, set reflectively by callers as in 1.8.8).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet<PacketListenerPlayOut> {

    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter() {
    }

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
        this.a = header;
    }

    /** The header (read by tests). */
    public IChatBaseComponent getHeader() {
        return a;
    }

    /** The footer (read by tests). */
    public IChatBaseComponent getFooter() {
        return b;
    }
}
