package cc.elrolio.damascus.utilities.bukkit.xseries;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.particles.XParticle;
import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

import lombok.experimental.UtilityClass;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Spawns particles by name on servers with the particle API (1.9 and later). The particle types
 * are reached by reflection, so this class also loads on older servers, where nothing is spawned
 * and callers fall back to a legacy effect.
 */
@UtilityClass
public class XParticleUtil {

    /**
     * This is null on servers without the particle API. spawn checks it before anything else.
     */
    private static final Class<?> PARTICLE_TYPE = ReflectionCache.findClass("org.bukkit.Particle");
    private static final Method SPAWN = ReflectionCache.findMethod(World.class, "spawnParticle",
            PARTICLE_TYPE, Location.class, int.class);
    /**
     * The overload that takes data is looked up separately. It is needed only for particles that
     * carry a block or item.
     */
    private static final Method SPAWN_WITH_DATA = ReflectionCache.findMethod(World.class, "spawnParticle",
            PARTICLE_TYPE, Location.class, int.class, Object.class);

    /**
     * Particles that carry a block or item are spawned as a small burst; others as one particle.
     */
    private static final int DATA_PARTICLE_COUNT = 10;

    /**
     * Spawns the named particle at the location, or the fallback name when the first is unknown
     * here. A particle that needs a block or item takes it from the material.
     *
     * @return false when nothing was spawned: no particle API, neither name known, a missing
     * material for a particle that needs one, or a failed spawn
     */
    public static boolean spawn(Location location, String particleName, String fallbackParticleName, XMaterial material) {
        if (PARTICLE_TYPE == null || SPAWN == null || location == null || location.getWorld() == null) {
            return false;
        }

        // The fallback is tried only when the first name resolves to nothing on this server.
        Object particle = particle(particleName);
        if (particle == null) {
            particle = particle(fallbackParticleName);
        }

        if (particle == null) {
            return false;
        }

        try {
            // Without getDataType, every particle is treated as taking no data and is spawned as a
            // single particle.
            Method getDataType = ReflectionCache.findMethod(PARTICLE_TYPE, "getDataType");
            Class<?> dataType = getDataType == null ? Void.class : (Class<?>) getDataType.invoke(particle);
            if (dataType == Void.class) {
                // A count of 1 is used for particles that take no data.
                SPAWN.invoke(location.getWorld(), particle, location, 1);
                return true;
            }

            Object data = data(dataType, material);
            if (data == null || SPAWN_WITH_DATA == null) {
                return false;
            }

            SPAWN_WITH_DATA.invoke(location.getWorld(), particle, location, DATA_PARTICLE_COUNT, data);
            return true;
        } catch (ReflectiveOperationException | RuntimeException exception) {
            return false;
        }
    }

    /**
     * The server's particle for a name: XSeries' modern name first (which it maps to this
     * version's own), then the server's own constant of that name.
     */
    private static Object particle(String name) {
        // Blank names resolve to nothing, so a missing fallback name is harmless.
        if (name == null || name.trim().isEmpty()) {
            return null;
        }

        // Locale.ROOT keeps upper-casing the same whatever the server's default locale is.
        String normalized = name.trim().toUpperCase(Locale.ROOT);
        try {
            // valueOf throws IllegalArgumentException for a name XSeries does not know, and that
            // is caught below.
            XParticle xParticle = XParticle.valueOf(normalized);
            if (xParticle.isSupported()) {
                Method get = ReflectionCache.findMethod(XParticle.class, "get");
                Object particle = get == null ? null : get.invoke(xParticle);
                if (particle != null) {
                    return particle;
                }
            }
        } catch (IllegalArgumentException | ReflectiveOperationException exception) {
            // Not an XSeries name; the server's own name is tried below.
        }

        // The same upper-cased name is tried as the server's own constant.
        return ReflectionCache.enumValue(PARTICLE_TYPE, normalized);
    }

    /**
     * Block data (1.13 and later), material data (before) or an item, as the particle asks.
     */
    private static Object data(Class<?> dataType, XMaterial material) throws ReflectiveOperationException {
        if (material == null) {
            return null;
        }

        // A material that does not exist on this server version gives no data, so spawn returns
        // false.
        Material parsed = material.parseMaterial();
        if (parsed == null) {
            return null;
        }

        if (dataType == ItemStack.class) {
            return material.parseItem();
        }

        // The check is by class name because BlockData does not exist before 1.13. Naming it
        // directly would stop this class loading on older servers.
        if (dataType.getName().equals("org.bukkit.block.data.BlockData")) {
            Method createBlockData = ReflectionCache.findMethod(Material.class, "createBlockData");
            return createBlockData == null ? null : createBlockData.invoke(parsed);
        }

        if (dataType.getName().equals("org.bukkit.material.MaterialData")) {
            Constructor<?> constructor = ReflectionCache.findConstructor(dataType, Material.class, byte.class);
            // The legacy data value from XMaterial selects the variant, e.g. a wool colour.
            return constructor == null ? null : constructor.newInstance(parsed, material.getData());
        }

        // Any other data type gives no data, so spawn returns false without spawning.
        return null;
    }
}
