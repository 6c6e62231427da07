// Stand-in for Bukkit 1.8.8 org.bukkit.metadata.MetadataValueAdapter: the conversions of a metadata value.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

import java.lang.ref.WeakReference;

public abstract class MetadataValueAdapter implements MetadataValue {

    protected final WeakReference<Plugin> owningPlugin;

    protected MetadataValueAdapter(Plugin owningPlugin) {
        if (owningPlugin == null) {
            throw new IllegalArgumentException("owningPlugin cannot be null");
        }
        this.owningPlugin = new WeakReference<>(owningPlugin);
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin.get();
    }

    /**
     * Bukkit uses NumberConversions.toInt, parsing strings as integers: "3.7" gives 0 there, 3
     * here.
     */
    @Override
    public int asInt() {
        return (int) asDouble();
    }

    @Override
    public float asFloat() {
        return (float) asDouble();
    }

    @Override
    public double asDouble() {
        Object value = value();
        if (value instanceof Number number) {
            return number.doubleValue();
        }
        if (value instanceof String string) {
            try {
                return Double.parseDouble(string);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // Bukkit gives 0 for a Boolean in every numeric conversion; this stub gives 1 for true.
        if (value instanceof Boolean bool) {
            return bool ? 1 : 0;
        }
        return 0;
    }

    @Override
    public long asLong() {
        Object value = value();
        return value instanceof Number number ? number.longValue() : (long) asDouble();
    }

    @Override
    public short asShort() {
        return (short) asLong();
    }

    @Override
    public byte asByte() {
        return (byte) asLong();
    }

    @Override
    public boolean asBoolean() {
        Object value = value();
        if (value instanceof Boolean bool) {
            return bool;
        }
        if (value instanceof Number number) {
            return number.intValue() != 0;
        }
        if (value instanceof String string) {
            return Boolean.parseBoolean(string);
        }
        return value != null;
    }

    @Override
    public String asString() {
        Object value = value();
        return value == null ? "" : value.toString();
    }
}
