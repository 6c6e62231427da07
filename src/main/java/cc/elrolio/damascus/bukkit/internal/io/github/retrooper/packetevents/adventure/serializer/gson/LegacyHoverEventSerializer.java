package cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.adventure.serializer.gson;

import cc.elrolio.damascus.bukkit.internal.org.jetbrains.annotations.ApiStatus;

/**
 * A serializer for legacy hover events.
 *
 * @deprecated This interface moved to {@link cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.adventure.serializer.json.LegacyHoverEventSerializer}
 */
@Deprecated
@ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
public interface LegacyHoverEventSerializer extends cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.adventure.serializer.json.LegacyHoverEventSerializer {

}
