// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.iface.ReadWriteItemNBT (relocated as de.tr7zw.nbtapi): the
// readable and writable tag of an item stack.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface;

public interface ReadWriteItemNBT extends ReadWriteNBT, ReadableItemNBT {
}
