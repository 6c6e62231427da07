// Stand-in for Mojang authlib's com.mojang.authlib.properties.Property (a signed profile property such as "textures").
package com.mojang.authlib.properties;

/**
 * Unlike authlib's Property, there is no two-argument constructor and no hasSignature.
 */
public class Property {
    private final String name;
    private final String value;
    private final String signature;

    public Property(String name, String value, String signature) {
        this.name = name;
        this.value = value;
        this.signature = signature;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Property{name=" + name + ", value=" + value + ", signature=" + signature + "}";
    }
}
