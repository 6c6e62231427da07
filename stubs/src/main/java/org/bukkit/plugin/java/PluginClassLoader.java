// Stand-in for Bukkit 1.8.8 org.bukkit.plugin.java.PluginClassLoader: the class loader of one plug-in's jar (or
// classes folder), which creates its main class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.PluginDescriptionFile;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Unlike Bukkit's loader, which also finds classes of other loaded plug-ins through the
 * JavaPluginLoader, this stub looks for classes only through its parent and its own file.
 */
final class PluginClassLoader extends URLClassLoader {

    /** The values a JavaPlugin being created on this thread takes in its constructor. */
    static final ThreadLocal<Pending> PENDING = new ThreadLocal<>();

    final JavaPlugin plugin;

    PluginClassLoader(JavaPluginLoader loader, ClassLoader parent, PluginDescriptionFile description, File dataFolder, File file) throws InvalidPluginException {
        super(new URL[]{toUrl(file)}, parent);
        Class<?> jarClass;
        try {
            jarClass = Class.forName(description.getMain(), true, this);
        } catch (ClassNotFoundException ex) {
            throw new InvalidPluginException("Cannot find main class `" + description.getMain() + "'", ex);
        }
        if (!JavaPlugin.class.isAssignableFrom(jarClass)) {
            throw new InvalidPluginException("main class `" + description.getMain() + "' does not extend JavaPlugin");
        }
        PENDING.set(new Pending(loader, loader.getServer(), description, dataFolder, file, this));
        try {
            plugin = jarClass.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new InvalidPluginException("Abnormal plugin type", ex);
        } finally {
            PENDING.remove();
        }
    }

    private static URL toUrl(File file) throws InvalidPluginException {
        try {
            return file.toURI().toURL();
        } catch (java.net.MalformedURLException ex) {
            throw new InvalidPluginException(ex);
        }
    }

    record Pending(JavaPluginLoader loader, Server server, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {

        void initialize(JavaPlugin javaPlugin) {
            javaPlugin.init(loader, server, description, dataFolder, file, classLoader);
        }
    }
}
