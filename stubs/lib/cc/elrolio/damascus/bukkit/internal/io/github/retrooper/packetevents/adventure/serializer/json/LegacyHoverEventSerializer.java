// Stand-in for PacketEvents 2.x io.github.retrooper.packetevents.adventure.serializer.json.LegacyHoverEventSerializer
// (relocated): the interface the first commit's deprecated gson one extends. Nothing calls its members.
package cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.adventure.serializer.json;

public interface LegacyHoverEventSerializer {
}
