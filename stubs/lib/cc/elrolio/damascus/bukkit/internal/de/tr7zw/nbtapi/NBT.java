// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.NBT (relocated as de.tr7zw.nbtapi): reads and changes the tag
// of an item stack in place, and the tag of an entity. The stand-in server has no entity tags that drive
// behaviour, so entity tags are kept here, per entity.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi;

import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface.ReadWriteItemNBT;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface.ReadWriteNBT;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface.ReadableItemNBT;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public final class NBT {

    private static final Map<Entity, Map<String, Object>> ENTITY_TAGS = Collections.synchronizedMap(new WeakHashMap<>());

    private NBT() {
    }

    public static <T> T get(ItemStack item, Function<ReadableItemNBT, T> getter) {
        return getter.apply(new NBTCompound(ItemTags.read(item)));
    }

    public static void modify(ItemStack item, ItemNBTConsumer consumer) {
        NBTCompound compound = new NBTCompound(ItemTags.read(item));
        consumer.accept(compound);
        ItemTags.write(item, compound.getTags());
    }

    public static <T> T modify(ItemStack item, Function<ReadWriteItemNBT, T> function) {
        NBTCompound compound = new NBTCompound(ItemTags.read(item));
        T result = function.apply(compound);
        ItemTags.write(item, compound.getTags());
        return result;
    }

    public static void modify(Entity entity, Consumer<ReadWriteNBT> consumer) {
        consumer.accept(new NBTCompound(ENTITY_TAGS.computeIfAbsent(entity, key -> new HashMap<>())));
    }

    /**
     * The tags kept for an entity, as read back by tests.
     */
    public static <T> T get(Entity entity, Function<ReadWriteNBT, T> getter) {
        return getter.apply(new NBTCompound(ENTITY_TAGS.computeIfAbsent(entity, key -> new HashMap<>())));
    }
}
