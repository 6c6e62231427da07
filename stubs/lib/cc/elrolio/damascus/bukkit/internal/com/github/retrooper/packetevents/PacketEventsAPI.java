// Stand-in for PacketEvents 2.x com.github.retrooper.packetevents.PacketEventsAPI (relocated): the settings of one
// platform instance and its load step. Nothing is injected into the stand-in server's network.
package cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents;

import cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents.settings.PacketEventsSettings;

public abstract class PacketEventsAPI<T> {

    private final PacketEventsSettings settings = new PacketEventsSettings();

    public PacketEventsSettings getSettings() {
        return settings;
    }

    public abstract void load();

    public abstract boolean isLoaded();

}
