// Stand-in for Bukkit 1.8.8 org.bukkit.metadata.MetadataStoreBase: metadata of many subjects, one list per key and
// one value per owning plug-in.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class MetadataStoreBase<T> {

    private final Map<String, Map<Plugin, MetadataValue>> metadataMap = new HashMap<>();

    /**
     * A null value throws NullPointerException at getOwningPlugin; Bukkit checks it first and
     * throws IllegalArgumentException.
     */
    public synchronized void setMetadata(T subject, String metadataKey, MetadataValue newMetadataValue) {
        Plugin owningPlugin = newMetadataValue.getOwningPlugin();
        if (owningPlugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        String key = disambiguate(subject, metadataKey);
        metadataMap.computeIfAbsent(key, k -> new WeakHashMap<>(1)).put(owningPlugin, newMetadataValue);
    }

    public synchronized List<MetadataValue> getMetadata(T subject, String metadataKey) {
        Map<Plugin, MetadataValue> entry = metadataMap.get(disambiguate(subject, metadataKey));
        if (entry == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(entry.values()));
    }

    public synchronized boolean hasMetadata(T subject, String metadataKey) {
        return metadataMap.containsKey(disambiguate(subject, metadataKey));
    }

    /**
     * With a null plugin this does nothing, whereas Bukkit throws IllegalArgumentException;
     * invalidateAll below behaves the same way.
     */
    public synchronized void removeMetadata(T subject, String metadataKey, Plugin owningPlugin) {
        String key = disambiguate(subject, metadataKey);
        Map<Plugin, MetadataValue> entry = metadataMap.get(key);
        if (entry == null) {
            return;
        }
        entry.remove(owningPlugin);
        if (entry.isEmpty()) {
            metadataMap.remove(key);
        }
    }

    public synchronized void invalidateAll(Plugin owningPlugin) {
        Iterator<Map<Plugin, MetadataValue>> iterator = metadataMap.values().iterator();
        while (iterator.hasNext()) {
            Map<Plugin, MetadataValue> values = iterator.next();
            if (values.containsKey(owningPlugin)) {
                values.get(owningPlugin).invalidate();
            }
        }
    }

    protected abstract String disambiguate(T subject, String metadataKey);
}
