// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.iface.ReadableNBT (relocated as de.tr7zw.nbtapi): reading
// the keys of a compound tag. Missing keys read as false, 0 and "".
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface;

public interface ReadableNBT {

    boolean hasTag(String key);

    Boolean getBoolean(String key);

    Integer getInteger(String key);

    String getString(String key);
}
