package cc.elrolio.damascus.utilities.bukkit.item.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import lombok.experimental.UtilityClass;

/**
 * Looks up classes, public methods, constructors and enum constants by name for API that only some
 * server versions have, and remembers each answer, found or not. Every lookup returns null when
 * the target is missing, including when the owning class passed in is itself null.
 */
@UtilityClass
public class ReflectionCache {

    /**
     * Misses are stored as Optional.empty because ConcurrentHashMap takes no null values. A null
     * from the mapping function would store nothing, and the lookup would run again on every call.
     */
    private static final Map<String, Optional<Class<?>>> CLASSES = new ConcurrentHashMap<>();
    private static final Map<String, Optional<Method>> METHODS = new ConcurrentHashMap<>();
    private static final Map<String, Optional<Constructor<?>>> CONSTRUCTORS = new ConcurrentHashMap<>();

    public static Class<?> findClass(String name) {
        if (name == null) {
            return null;
        }

        return CLASSES.computeIfAbsent(name, key -> {
            try {
                // Class.forName also initializes the class, so its static initializers run on the
                // first lookup. A class that exists but fails to link counts as missing, and that
                // answer is cached too.
                return Optional.of(Class.forName(key));
            } catch (ClassNotFoundException | LinkageError exception) {
                return Optional.empty();
            }
        }).orElse(null);
    }

    /**
     * A public method of the class or its supertypes with exactly these parameter types.
     */
    public static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        // A null parameter type, such as a findClass miss passed straight in, gives null without a
        // lookup.
        if (owner == null || name == null || hasNull(parameterTypes)) {
            return null;
        }

        // Key example: "org.bukkit.inventory.ItemStack#setAmount[int]".
        String key = owner.getName() + "#" + name + Arrays.toString(parameterTypes);
        return METHODS.computeIfAbsent(key, ignored -> {
            try {
                return Optional.of(owner.getMethod(name, parameterTypes));
            } catch (NoSuchMethodException | LinkageError exception) {
                return Optional.empty();
            }
        }).orElse(null);
    }

    /**
     * A public constructor with exactly these parameter types.
     */
    public static Constructor<?> findConstructor(Class<?> owner, Class<?>... parameterTypes) {
        if (owner == null || hasNull(parameterTypes)) {
            return null;
        }

        // Key example: "org.bukkit.Location[class org.bukkit.World, double, double, double]".
        // Constructors have their own map, so this key never meets a method key.
        String key = owner.getName() + Arrays.toString(parameterTypes);
        return CONSTRUCTORS.computeIfAbsent(key, ignored -> {
            try {
                return Optional.of(owner.getConstructor(parameterTypes));
            } catch (NoSuchMethodException | LinkageError exception) {
                return Optional.empty();
            }
        }).orElse(null);
    }

    /**
     * The constant with this exact name, or null when the class is not an enum or has no such
     * constant.
     */
    public static Enum<?> enumValue(Class<?> enumType, String name) {
        if (enumType == null || name == null || !enumType.isEnum()) {
            return null;
        }

        // Not cached; each call scans the constants in declaration order.
        for (Object constant : enumType.getEnumConstants()) {
            Enum<?> value = (Enum<?>) constant;
            if (value.name().equals(name)) {
                return value;
            }
        }

        return null;
    }

    private static boolean hasNull(Class<?>[] types) {
        for (Class<?> type : types) {
            if (type == null) {
                return true;
            }
        }

        return false;
    }
}
