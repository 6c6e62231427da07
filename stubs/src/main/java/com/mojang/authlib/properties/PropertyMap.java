// Stand-in for Mojang authlib's com.mojang.authlib.properties.PropertyMap. The real one is a Guava
// ForwardingMultimap<String, Property>; this one keeps the same multimap behaviour over plain collections.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> properties = new LinkedHashMap<>();

    public boolean put(String key, Property value) {
        return properties.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public Collection<Property> get(String key) {
        // Unlike Guava's get, this leaves an empty entry behind.
        return properties.computeIfAbsent(key, k -> new ArrayList<>());
    }

    public void clear() {
        properties.clear();
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
