// Stand-in for Bukkit 1.8.8 org.bukkit.plugin.SimpleServicesManager: providers per service, highest priority first.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleServicesManager implements ServicesManager {

    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<>();

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // No ServiceRegisterEvent is fired here, nor a ServiceUnregisterEvent in unregisterAll,
        // unlike Bukkit, which fires one for each provider added or removed.
        synchronized (providers) {
            List<RegisteredServiceProvider<?>> registered = providers.computeIfAbsent(service, k -> new ArrayList<>());
            registered.add(new RegisteredServiceProvider<>(service, provider, priority, plugin));
            Collections.sort(registered);
        }
    }

    @Override
    public void unregisterAll(Plugin plugin) {
        synchronized (providers) {
            providers.values().forEach(list -> list.removeIf(p -> p.getPlugin().equals(plugin)));
            providers.values().removeIf(List::isEmpty);
        }
    }

    @Override
    public <T> T load(Class<T> service) {
        RegisteredServiceProvider<T> registration = getRegistration(service);
        return registration == null ? null : registration.getProvider();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        synchronized (providers) {
            List<RegisteredServiceProvider<?>> registered = providers.get(service);
            return registered == null ? null : (RegisteredServiceProvider<T>) registered.get(0);
        }
    }
}
