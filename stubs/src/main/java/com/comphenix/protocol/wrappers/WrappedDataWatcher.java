// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedDataWatcher: an entity's metadata, by index.
// ProtocolLib wraps the server entity's DataWatcher; this one builds the 1.8 entries from the entity's state:
// 0 the status flags (on fire, sneaking, sprinting, invisible), 6 the health, 7 the potion particle colour and
// 8 whether those particles are ambient, computed as the 1.8 server does.
package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WrappedDataWatcher {
    /** The particle colour of each 1.8 potion effect, by effect id. */
    private static final int[] EFFECT_COLORS = {
            0, 8171462, 5926017, 14270531, 4866583, 9643043, 16262179, 4393481, 2293580, 5578058, 13458603,
            10044730, 14981690, 3035801, 8356754, 2039587, 2039713, 5797459, 4738376, 5149489, 3484199,
            16284963, 2445989, 16262179};

    private final Map<Integer, WrappedWatchableObject> objects = new TreeMap<>();

    public WrappedDataWatcher() {
    }

    /**
     * Each call builds a new snapshot, so writes to the result never reach the entity, whereas
     * ProtocolLib's watcher wraps the entity's own DataWatcher and writes change it.
     */
    public static WrappedDataWatcher getEntityWatcher(Entity entity) {
        WrappedDataWatcher watcher = new WrappedDataWatcher();

        byte flags = 0;
        if (entity.getFireTicks() > 0) {
            flags |= 0x01;
        }
        if (entity instanceof Player && ((Player) entity).isSneaking()) {
            flags |= 0x02;
        }
        if (entity instanceof Player && ((Player) entity).isSprinting()) {
            flags |= 0x08;
        }
        if (entity instanceof LivingEntity && ((LivingEntity) entity).hasPotionEffect(PotionEffectType.INVISIBILITY)) {
            flags |= 0x20;
        }
        // Bit 0x10, which the 1.8 server sets while a player eats, drinks or blocks, is never set
        // in this stub.
        watcher.setObject(0, flags);

        if (entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;
            Collection<PotionEffect> effects = living.getActivePotionEffects();
            watcher.setObject(6, (float) living.getHealth());
            watcher.setObject(7, potionColor(effects));
            watcher.setObject(8, (byte) (isAmbient(effects) ? 1 : 0));
        }
        return watcher;
    }

    /** The mean colour of the effects that show particles, each counted once per amplifier level; 0 for none. */
    @SuppressWarnings("deprecation")
    private static int potionColor(Collection<PotionEffect> effects) {
        float red = 0;
        float green = 0;
        float blue = 0;
        int count = 0;
        for (PotionEffect effect : effects) {
            int id = effect.getType().getId();
            if (!effect.hasParticles() || id < 0 || id >= EFFECT_COLORS.length) {
                continue;
            }
            int color = EFFECT_COLORS[id];
            for (int level = 0; level <= effect.getAmplifier(); level++) {
                red += (color >> 16 & 255) / 255.0F;
                green += (color >> 8 & 255) / 255.0F;
                blue += (color & 255) / 255.0F;
                count++;
            }
        }
        if (count == 0) {
            return 0;
        }
        return (int) (red / count * 255.0F) << 16 | (int) (green / count * 255.0F) << 8 | (int) (blue / count * 255.0F);
    }

    private static boolean isAmbient(Collection<PotionEffect> effects) {
        if (effects.isEmpty()) {
            return false;
        }
        for (PotionEffect effect : effects) {
            if (!effect.isAmbient()) {
                return false;
            }
        }
        return true;
    }

    public WrappedDataWatcher deepClone() {
        WrappedDataWatcher clone = new WrappedDataWatcher();
        for (WrappedWatchableObject object : objects.values()) {
            clone.objects.put(object.getIndex(), object.getWatcherObject() != null
                    ? new WrappedWatchableObject(object.getWatcherObject(), object.getRawValue())
                    : new WrappedWatchableObject(object.getIndex(), object.getRawValue()));
        }
        return clone;
    }

    public void setObject(int index, Object value) {
        objects.put(index, new WrappedWatchableObject(index, value));
    }

    public void setObject(WrappedDataWatcherObject object, Object value) {
        objects.put(object.getIndex(), new WrappedWatchableObject(object, value));
    }

    public List<WrappedWatchableObject> getWatchableObjects() {
        return new ArrayList<>(objects.values());
    }

    public static class WrappedDataWatcherObject {
        private final int index;
        private final Serializer serializer;

        public WrappedDataWatcherObject(int index, Serializer serializer) {
            this.index = index;
            this.serializer = serializer;
        }

        public int getIndex() {
            return index;
        }

        public Serializer getSerializer() {
            return serializer;
        }
    }

    public static class Serializer {
        private final Class<?> type;

        Serializer(Class<?> type) {
            this.type = type;
        }

        public Class<?> getType() {
            return type;
        }
    }

    public static class Registry {
        private static final Map<Class<?>, Serializer> SERIALIZERS = new ConcurrentHashMap<>();

        /**
         * Any class gets a serializer here, made on first request, unlike ProtocolLib, which
         * throws IllegalArgumentException when it has no serializer for the class.
         */
        public static Serializer get(Class<?> clazz) {
            return SERIALIZERS.computeIfAbsent(clazz, Serializer::new);
        }
    }
}
