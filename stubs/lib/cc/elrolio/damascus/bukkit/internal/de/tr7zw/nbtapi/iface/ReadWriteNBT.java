// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.iface.ReadWriteNBT (relocated as de.tr7zw.nbtapi): reading
// and writing the keys of a compound tag.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface;

public interface ReadWriteNBT extends ReadableNBT {

    void setBoolean(String key, Boolean value);

    void setInteger(String key, Integer value);

    void setString(String key, String value);

    void removeKey(String key);
}
