/**
 * Makes every type in this package non-null by default under JSpecify.
 */
@NullMarked
package cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.adventure.option.value;

import org.jspecify.annotations.NullMarked;
