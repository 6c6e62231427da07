/**
 * Marks the types in this package as internal, not part of the public API.
 */
@ApiStatus.Internal
package cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.adventure.serializer.gson.impl;

import cc.elrolio.damascus.bukkit.internal.org.jetbrains.annotations.ApiStatus;
