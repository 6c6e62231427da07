package cc.elrolio.damascus.api;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.module.IModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The registry every part of the plugin goes through: interfaces are bound to their
 * implementations, and modules are registered in dependency order and shut down in reverse.
 * The latest instance built is the one getInstance returns, until it is shut down.
 */
public class DamascusAPI {

    /**
     * Volatile so a thread calling getInstance sees the API that another thread set or cleared.
     */
    private static volatile DamascusAPI instance;

    private final Logger logger;
    /**
     * One implementation per interface; binding a type again replaces the earlier object.
     */
    private final Map<Class<?>, Object> bindings = new ConcurrentHashMap<>();
    /**
     * Registered modules in the order they were set up, so shutdown can walk it backwards.
     */
    private final List<IModule> modules = new CopyOnWriteArrayList<>();

    public DamascusAPI(Logger logger) {
        this.logger = logger;
        // The newest API takes this slot at once, even while an earlier one has not been shut
        // down.
        instance = this;
    }

    /**
     * @return The running API, or null before the plugin built one and after shutdown.
     */
    public static DamascusAPI getInstance() {
        return instance;
    }

    /**
     * Registers a service or repository under its interface.
     */
    public <T> void register(Class<T> type, T implementation) {
        // The cast checks the object at runtime, so an unchecked caller passing the wrong type
        // gets a ClassCastException here rather than at lookup. A null object is rejected by the
        // map with a NullPointerException.
        this.bindings.put(type, type.cast(implementation));
    }

    /**
     * Binds a module under its interface; called by modules from registerBindings.
     */
    public <T> void bind(Class<T> type, T implementation) {
        this.register(type, implementation);
    }

    /**
     * @throws IllegalStateException when nothing is bound to the type, for example when the
     *                               feature is disabled in the config.
     */
    public <T> T get(Class<T> type) {
        Object implementation = this.bindings.get(type);
        if (implementation == null) {
            throw new IllegalStateException("No implementation bound for " + type.getName());
        }

        return type.cast(implementation);
    }

    /**
     * Same lookup as get, with an empty Optional instead of an exception.
     */
    public <T> Optional<T> maybe(Class<T> type) {
        return Optional.ofNullable(this.bindings.get(type)).map(type::cast);
    }

    /**
     * Sets up the modules, each one only after every module it depends on. A module first
     * registers its bindings, then loads. Dependencies may name modules registered by an earlier
     * call. A module whose dependencies never register (missing, disabled, circular or failed) is
     * skipped with an error, as is a module that throws while it is set up.
     */
    public void registerModules(Collection<? extends IModule> modules) {
        Set<String> registeredIds = new HashSet<>();
        // Seeded with the modules from earlier calls, so dependencies on them count as already
        // met.
        this.modules.forEach(module -> registeredIds.add(module.getId()));

        List<IModule> pending = new ArrayList<>(modules);
        boolean progressed = true;

        // Each pass sets up every pending module whose dependencies are all registered. A pass
        // that sets up nothing ends the loop and leaves the rest pending, which also stops
        // circular dependencies from looping forever.
        while (!pending.isEmpty() && progressed) {
            progressed = false;

            for (Iterator<IModule> iterator = pending.iterator(); iterator.hasNext(); ) {
                IModule module = iterator.next();
                if (!registeredIds.containsAll(module.getDependencies())) {
                    continue;
                }

                // Removed even when set up fails, so a failed module is not retried and is not
                // reported again as missing dependencies below.
                iterator.remove();
                progressed = true;

                if (this.setUp(module)) {
                    this.modules.add(module);
                    // Recorded at once, so a dependent later in the same pass can register now. A
                    // dependent that appears earlier in the list waits for the next pass.
                    registeredIds.add(module.getId());
                }
            }
        }

        for (IModule module : pending) {
            List<String> missing = new ArrayList<>(module.getDependencies());
            missing.removeAll(registeredIds);
            this.logger.severe("Module " + module.getId() + " was not registered, missing dependencies: " + missing);
        }
    }

    private boolean setUp(IModule module) {
        try {
            // Bindings are registered before load, so the module's load can already look them up
            // through get.
            if (module instanceof IBoundModule boundModule) {
                boundModule.registerBindings(this);
            }
            if (module instanceof ILoadable loadable) {
                loadable.load();
            }
            return true;
        } catch (RuntimeException exception) {
            this.logger.log(Level.SEVERE, "Failed to register module " + module.getId(), exception);
            return false;
        }
    }

    /**
     * Unloads the modules in reverse registration order, so a module is torn down (and saves its
     * data) before the modules it depends on. A module that throws is logged and the rest still
     * unload. Afterwards nothing is bound and getInstance no longer returns this API.
     */
    public void shutdown() {
        List<IModule> registered = new ArrayList<>(this.modules);

        for (int index = registered.size() - 1; index >= 0; index--) {
            IModule module = registered.get(index);
            if (!(module instanceof IUnloadable unloadable)) {
                continue;
            }

            try {
                unloadable.unload();
            } catch (RuntimeException exception) {
                this.logger.log(Level.SEVERE, "Failed to unload module " + module.getId(), exception);
            }
        }

        this.modules.clear();
        this.bindings.clear();

        // Cleared only if no newer API has replaced this one, so shutting down an old API leaves
        // the current one reachable.
        if (instance == this) {
            instance = null;
        }
    }
}
