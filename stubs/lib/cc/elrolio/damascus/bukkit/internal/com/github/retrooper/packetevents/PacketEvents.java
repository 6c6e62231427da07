// Stand-in for PacketEvents 2.x com.github.retrooper.packetevents.PacketEvents (relocated): the holder of the
// one PacketEventsAPI instance a plug-in builds and sets.
package cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents;

public final class PacketEvents {

    private static PacketEventsAPI<?> API;

    private PacketEvents() {
    }

    public static void setAPI(PacketEventsAPI<?> api) {
        API = api;
    }

    public static PacketEventsAPI<?> getAPI() {
        return API;
    }
}
