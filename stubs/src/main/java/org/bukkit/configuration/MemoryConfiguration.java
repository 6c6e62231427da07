// Stand-in for Bukkit 1.8.8 org.bukkit.configuration.MemoryConfiguration: a configuration held in memory.
package org.bukkit.configuration;

public class MemoryConfiguration extends MemorySection implements Configuration {

    protected Configuration defaults;

    public MemoryConfiguration() {
    }

    public MemoryConfiguration(Configuration defaults) {
        this.defaults = defaults;
    }

    @Override
    public void setDefaults(Configuration defaults) {
        // Bukkit throws IllegalArgumentException on null defaults, but this stub stores the null.
        this.defaults = defaults;
    }

    @Override
    public Configuration getDefaults() {
        return defaults;
    }

    @Override
    public ConfigurationSection getParent() {
        return null;
    }

    @Override
    public char pathSeparator() {
        return '.';
    }
}
