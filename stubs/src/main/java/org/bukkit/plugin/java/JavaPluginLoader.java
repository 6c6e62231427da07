// Stand-in for Bukkit 1.8.8 org.bukkit.plugin.java.JavaPluginLoader: reads a plug-in's plugin.yml, creates its main
// class in its own class loader, and enables and disables it.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;

public final class JavaPluginLoader {

    private final Server server;
    private final File pluginsFolder;

    /**
     * @param pluginsFolder where each plug-in's data folder (named after the plug-in) is made
     */
    public JavaPluginLoader(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    Server getServer() {
        return server;
    }

    /** Loads the plug-in held in a jar, or in a classes folder with plugin.yml at its top. */
    public Plugin loadPlugin(File file) throws InvalidPluginException {
        if (!file.exists()) {
            throw new InvalidPluginException(new java.io.FileNotFoundException(file.getPath() + " does not exist"));
        }
        PluginDescriptionFile description;
        try {
            description = getPluginDescription(file);
        } catch (InvalidDescriptionException ex) {
            throw new InvalidPluginException(ex);
        }
        // Dependencies listed under depend are not checked, unlike Bukkit, which throws
        // UnknownDependencyException for one not yet loaded. The data folder also goes under
        // pluginsFolder, whereas Bukkit places it beside the plug-in's file.
        File dataFolder = new File(pluginsFolder, description.getName());
        if (dataFolder.exists() && !dataFolder.isDirectory()) {
            throw new InvalidPluginException("Projected datafolder: `" + dataFolder + "' for " + description.getFullName() + " (" + file + ") exists and is not a directory");
        }
        PluginClassLoader loader = new PluginClassLoader(this, getClass().getClassLoader(), description, dataFolder, file);
        return loader.plugin;
    }

    public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
        try {
            if (file.isDirectory()) {
                File yml = new File(file, "plugin.yml");
                if (!yml.isFile()) {
                    throw new InvalidDescriptionException(new java.io.FileNotFoundException(file + " does not contain plugin.yml"), "Invalid plugin.yml");
                }
                try (InputStream stream = new FileInputStream(yml)) {
                    return new PluginDescriptionFile(stream);
                }
            }
            try (JarFile jar = new JarFile(file)) {
                JarEntry entry = jar.getJarEntry("plugin.yml");
                if (entry == null) {
                    throw new InvalidDescriptionException(new java.io.FileNotFoundException("Jar does not contain plugin.yml"), "Invalid plugin.yml");
                }
                try (InputStream stream = jar.getInputStream(entry)) {
                    return new PluginDescriptionFile(stream);
                }
            }
        } catch (IOException ex) {
            throw new InvalidDescriptionException(ex, "Invalid plugin.yml");
        }
    }

    /**
     * Initialises a plug-in whose main class was created directly (a test's {@code new MyPlugin()}), as its class
     * loader does in Bukkit; its resources are read through the class loader of its class.
     */
    public void initialize(JavaPlugin plugin, PluginDescriptionFile description, File dataFolder) {
        plugin.init(this, server, description, dataFolder, null, plugin.getClass().getClassLoader());
    }

    public void enablePlugin(Plugin plugin) {
        // A plug-in that is not a JavaPlugin is ignored, and no PluginEnableEvent is fired. Bukkit
        // rejects such a plug-in with IllegalArgumentException and fires the event after enabling.
        if (!plugin.isEnabled() && plugin instanceof JavaPlugin jPlugin) {
            plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
            try {
                jPlugin.setEnabled(true);
            } catch (Throwable ex) {
                server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
            }
        }
    }

    public void disablePlugin(Plugin plugin) {
        // No PluginDisableEvent is fired here, unlike Bukkit, which fires it before disabling.
        if (plugin.isEnabled() && plugin instanceof JavaPlugin jPlugin) {
            plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
            try {
                jPlugin.setEnabled(false);
            } catch (Throwable ex) {
                server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
            }
        }
    }
}
