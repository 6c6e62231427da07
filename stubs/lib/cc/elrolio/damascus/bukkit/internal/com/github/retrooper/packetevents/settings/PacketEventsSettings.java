// Stand-in for PacketEvents 2.x com.github.retrooper.packetevents.settings.PacketEventsSettings (relocated): the
// options a plug-in sets before load, kept as given.
package cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents.settings;

public class PacketEventsSettings {

    private boolean bStatsEnabled = true;
    private boolean checkForUpdates = true;

    public PacketEventsSettings bStats(boolean bStatsEnabled) {
        this.bStatsEnabled = bStatsEnabled;
        return this;
    }

    public PacketEventsSettings checkForUpdates(boolean checkForUpdates) {
        this.checkForUpdates = checkForUpdates;
        return this;
    }
}
