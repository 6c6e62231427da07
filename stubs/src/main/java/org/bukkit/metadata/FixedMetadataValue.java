// Stand-in for Bukkit 1.8.8 org.bukkit.metadata.FixedMetadataValue: a metadata value fixed when it is made.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit's version extends LazyMetadataValue instead.
 */
public class FixedMetadataValue extends MetadataValueAdapter {

    private final Object internalValue;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        super(owningPlugin);
        this.internalValue = value;
    }

    @Override
    public Object value() {
        return internalValue;
    }

    @Override
    public void invalidate() {
    }
}
