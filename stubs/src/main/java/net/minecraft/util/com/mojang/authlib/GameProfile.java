// Stand-in for Mojang authlib as Spigot 1.7.10 repackages it, net.minecraft.util.com.mojang.authlib.GameProfile (the profile a 1.8 server gives each player).
package net.minecraft.util.com.mojang.authlib;

import java.util.UUID;

import net.minecraft.util.com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        // Only an empty name counts as blank here, while authlib also rejects a name made of
        // whitespace only.
        if (id == null && (name == null || name.isEmpty())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PropertyMap getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "GameProfile{id=" + id + ", name=" + name + ", properties=" + properties + "}";
    }
}
