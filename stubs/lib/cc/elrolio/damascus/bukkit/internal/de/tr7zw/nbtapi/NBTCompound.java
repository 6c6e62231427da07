// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.NBTCompound (relocated as de.tr7zw.nbtapi): a compound tag
// over a map of keys to values. Booleans are kept as bytes 1 and 0, as Minecraft keeps them.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi;

import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface.ReadWriteItemNBT;

import java.util.Map;

public class NBTCompound implements ReadWriteItemNBT {

    private final Map<String, Object> tags;

    protected NBTCompound(Map<String, Object> tags) {
        this.tags = tags;
    }

    @Override
    public boolean hasTag(String key) {
        return tags.containsKey(key);
    }

    @Override
    public Boolean getBoolean(String key) {
        Object value = tags.get(key);
        return value instanceof Number && ((Number) value).byteValue() != 0;
    }

    @Override
    public Integer getInteger(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public String getString(String key) {
        Object value = tags.get(key);
        return value == null ? "" : value.toString();
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        set(key, value == null ? null : (byte) (value ? 1 : 0));
    }

    @Override
    public void setInteger(String key, Integer value) {
        set(key, value);
    }

    @Override
    public void setString(String key, String value) {
        set(key, value);
    }

    @Override
    public void removeKey(String key) {
        set(key, null);
    }

    /**
     * Every change goes through here, so a subclass can write it back to where the tag lives.
     */
    protected void set(String key, Object value) {
        if (value == null) {
            tags.remove(key);
        } else {
            tags.put(key, value);
        }
    }

    protected Map<String, Object> getTags() {
        return tags;
    }
}
