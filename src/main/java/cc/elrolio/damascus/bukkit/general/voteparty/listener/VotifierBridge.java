package cc.elrolio.damascus.bukkit.general.voteparty.listener;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import lombok.experimental.UtilityClass;

import org.bukkit.plugin.PluginManager;

/**
 * Guarded registration point for the {@link VotifierListener}.
 *
 * <p>Votifier is an optional dependency. This bridge only creates the
 * {@link VotifierListener}, which references Votifier classes, after a runtime
 * check that the Votifier plugin is enabled.</p>
 *
 * <p>The {@link #REGISTERED} guard makes registration happen at most once
 * until {@link #reset()} is called.</p>
 *
 *
 */
@UtilityClass
public class VotifierBridge {

    /** Log prefix used when the bridge cannot register due to a missing plugin. */
    public static final String LOG_PREFIX = "[VotifierBridge]";

    /** Guards against double registration. */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();

    /**
     * Registers the {@link VotifierListener} if, and only if, the Votifier
     * plugin is present and enabled. Otherwise, logs a warning and returns
     * without touching any Votifier class.
     *
     * @param pluginManager The Bukkit plugin manager used for the presence check
     *                      and listener registration
     * @param instance      The owning plugin instance that acts as the listener owner
     * @param logger        The logger that receives the missing-plugin warning
     */
    public static void register(PluginManager pluginManager,
                         DamascusPlugin instance, Logger logger) {
        // Fast path; the compareAndSet below still decides the race between concurrent callers.
        if (REGISTERED.get()) {
            return;
        }

        // Checking by plugin name keeps Votifier classes unloaded when the plugin is absent,
        // because VotifierListener is not touched on this path.
        if (!pluginManager.isPluginEnabled("Votifier")) {
            LogUtility.warn(logger, "{} {}", LOG_PREFIX, VotePartyConfig.VOTIFIER_MISSING_MESSAGE);
            return;
        }

        // The flag is claimed before registering, so only one caller proceeds even if two passed
        // the first check.
        if (!REGISTERED.compareAndSet(false, true)) {
            return;
        }

        try {
            // A LinkageError is possible here if Votifier classes cannot be resolved despite the
            // plugin being enabled.
            pluginManager.registerEvents(new VotifierListener(instance.getServer(), instance), instance);
        } catch (RuntimeException | LinkageError exception) {
            // The guard is released on failure so a later call can retry; the error is still
            // rethrown to the caller.
            REGISTERED.set(false);
            throw exception;
        }
    }

    /**
     * Resets the registration guard.
     */
    public static void reset() {
        // Does not unregister an already registered listener; a later register call would add a
        // second one.
        REGISTERED.set(false);
    }
}
