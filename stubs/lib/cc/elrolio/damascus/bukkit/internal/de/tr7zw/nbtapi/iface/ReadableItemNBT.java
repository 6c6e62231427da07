// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.iface.ReadableItemNBT (relocated as de.tr7zw.nbtapi): the
// readable tag of an item stack.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface;

public interface ReadableItemNBT extends ReadableNBT {
}
