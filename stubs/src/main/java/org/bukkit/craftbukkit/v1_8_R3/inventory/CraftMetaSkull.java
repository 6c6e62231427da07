// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaSkull: a skull item's owner name.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

import java.util.Objects;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {

    private static final int MAX_OWNER_LENGTH = 16;

    private String owner;

    CraftMetaSkull(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaSkull skull) {
            this.owner = skull.owner;
        }
    }

    @Override
    boolean applicableTo(Material type) {
        return type == Material.SKULL_ITEM;
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasOwner();
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public boolean hasOwner() {
        return owner != null && !owner.isEmpty();
    }

    /** Names the owner (at most 16 characters; null clears it). */
    @Override
    public boolean setOwner(String name) {
        if (name != null && name.length() > MAX_OWNER_LENGTH) {
            return false;
        }
        this.owner = name;
        return true;
    }

    @Override
    public CraftMetaSkull clone() {
        return (CraftMetaSkull) super.clone();
    }

    @Override
    boolean equalsCommon(CraftMetaItem meta) {
        return super.equalsCommon(meta) && (!(meta instanceof CraftMetaSkull that) || Objects.equals(owner, that.owner));
    }

    @Override
    boolean notUncommon(CraftMetaItem meta) {
        return meta instanceof CraftMetaSkull || !hasOwner();
    }

    @Override
    public int hashCode() {
        // Without an owner the base hash is still multiplied by 61 here, where CraftBukkit leaves
        // it unchanged.
        return super.hashCode() * 61 + (hasOwner() ? owner.hashCode() : 0);
    }
}
