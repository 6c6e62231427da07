// Stand-in for Bukkit 1.8.8 org.bukkit.configuration.Configuration: the root section, with defaults.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {

    void setDefaults(Configuration defaults);

    Configuration getDefaults();

    char pathSeparator();
}
