// Stand-in for Bukkit 1.8.8 org.bukkit.configuration.file.YamlConfiguration: a file configuration in YAML, read
// and written with snakeyaml.
package org.bukkit.configuration.file;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class YamlConfiguration extends FileConfiguration {

    private final DumperOptions yamlOptions = new DumperOptions();
    private final Yaml yaml;

    public YamlConfiguration() {
        yamlOptions.setIndent(2);
        yamlOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // SafeConstructor builds only plain maps, lists and scalars, so objects that Bukkit's own
        // loader rebuilds from their type key load here as plain sections.
        yaml = new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(yamlOptions), yamlOptions);
    }

    @Override
    public String saveToString() {
        // Bukkit writes the header from its options before the dump, but this stub has no header
        // and writes the values only.
        String dump = yaml.dump(toPlain(getValues(false)));
        return dump.equals("{}\n") ? "" : dump;
    }

    private static Object toPlain(Object value) {
        if (value instanceof ConfigurationSection section) {
            return toPlain(section.getValues(false));
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> result = new LinkedHashMap<>();
            map.forEach((k, v) -> result.put(String.valueOf(k), toPlain(v)));
            return result;
        }
        if (value instanceof List<?> list) {
            List<Object> result = new ArrayList<>();
            list.forEach(v -> result.add(toPlain(v)));
            return result;
        }
        return value;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object input;
        try {
            input = yaml.load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        } catch (ClassCastException e) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        if (input == null) {
            return;
        }
        if (!(input instanceof Map<?, ?> map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        // Bukkit also keeps the leading comment lines as the header, but this stub drops them.
        convertMapsToSections(map, this);
    }

    protected void convertMapsToSections(Map<?, ?> input, ConfigurationSection section) {
        for (Map.Entry<?, ?> entry : input.entrySet()) {
            String key = entry.getKey().toString();
            Object value = entry.getValue();
            if (value instanceof Map<?, ?> child) {
                convertMapsToSections(child, section.createSection(key));
            } else {
                section.set(key, value);
            }
        }
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, ex);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load configuration from stream", ex);
        }
        return config;
    }
}
