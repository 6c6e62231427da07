// Stand-in for Bukkit 1.8.8 org.bukkit.event.HandlerList: the handlers registered for one event type.
package org.bukkit.event;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HandlerList {

    private static final List<HandlerList> ALL_LISTS = new ArrayList<>();

    private final List<RegisteredListener> handlers = new ArrayList<>();
    private volatile RegisteredListener[] baked;

    public HandlerList() {
        synchronized (ALL_LISTS) {
            ALL_LISTS.add(this);
        }
    }

    /**
     * This adds a listener even when it is already registered, so it can be called twice. Bukkit
     * instead throws IllegalStateException when the listener is already registered at that
     * priority.
     */
    public synchronized void register(RegisteredListener listener) {
        handlers.add(listener);
        baked = null;
    }

    public synchronized void unregister(RegisteredListener listener) {
        if (handlers.remove(listener)) {
            baked = null;
        }
    }

    public synchronized void unregister(Plugin plugin) {
        if (handlers.removeIf(l -> l.getPlugin().equals(plugin))) {
            baked = null;
        }
    }

    public synchronized void unregister(Listener listener) {
        if (handlers.removeIf(l -> l.getListener() == listener)) {
            baked = null;
        }
    }

    public synchronized RegisteredListener[] getRegisteredListeners() {
        if (baked == null) {
            List<RegisteredListener> sorted = new ArrayList<>(handlers);
            sorted.sort(Comparator.comparingInt(l -> l.getPriority().getSlot()));
            baked = sorted.toArray(new RegisteredListener[0]);
        }
        return baked;
    }

    public static void unregisterAll() {
        synchronized (ALL_LISTS) {
            for (HandlerList list : ALL_LISTS) {
                synchronized (list) {
                    list.handlers.clear();
                    list.baked = null;
                }
            }
        }
    }

    public static void unregisterAll(Plugin plugin) {
        synchronized (ALL_LISTS) {
            for (HandlerList list : ALL_LISTS) {
                list.unregister(plugin);
            }
        }
    }

    public static void unregisterAll(Listener listener) {
        synchronized (ALL_LISTS) {
            for (HandlerList list : ALL_LISTS) {
                list.unregister(listener);
            }
        }
    }
}
