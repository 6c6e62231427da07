// Stand-in for PacketEvents 2.x io.github.retrooper.packetevents.factory.spigot.SpigotPacketEventsBuilder
// (relocated): builds the Spigot platform's PacketEventsAPI for a plug-in.
package cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.factory.spigot;

import cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents.PacketEventsAPI;

import org.bukkit.plugin.Plugin;

public final class SpigotPacketEventsBuilder {

    private SpigotPacketEventsBuilder() {
    }

    public static PacketEventsAPI<Plugin> build(Plugin plugin) {
        return new PacketEventsAPI<Plugin>() {

            private boolean loaded;

            @Override
            public void load() {
                plugin.getLogger().info("[packetevents] Loading PacketEvents");
                loaded = true;
            }

            @Override
            public boolean isLoaded() {
                return loaded;
            }
        };
    }
}
