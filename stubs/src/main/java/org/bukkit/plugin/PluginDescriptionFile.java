// Stand-in for Bukkit 1.8.8 org.bukkit.plugin.PluginDescriptionFile: the contents of a plug-in's plugin.yml.
package org.bukkit.plugin;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PluginDescriptionFile {

    private final String name;
    private final String main;
    private final String version;
    private final String description;
    private String prefix;
    private final List<String> authors = new ArrayList<>();
    private final List<String> depend = new ArrayList<>();
    private final List<String> softDepend = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Object loaded;
        try {
            loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException(e, "plugin.yml is not valid YAML");
        }
        if (!(loaded instanceof Map<?, ?> map)) {
            throw new InvalidDescriptionException("plugin.yml is not a map");
        }
        // The name is kept as written, unlike Bukkit, which turns spaces into underscores and
        // rejects characters other than letters, digits, spaces, underscores, dots and hyphens.
        name = required(map, "name");
        main = required(map, "main");
        // An absent version becomes an empty string here, unlike Bukkit, which throws
        // InvalidDescriptionException.
        version = String.valueOf(map.containsKey("version") ? map.get("version") : "");
        description = map.get("description") == null ? null : String.valueOf(map.get("description"));
        prefix = map.get("prefix") == null ? null : String.valueOf(map.get("prefix"));
        if (map.get("author") != null) {
            authors.add(String.valueOf(map.get("author")));
        }
        addStrings(map.get("authors"), authors);
        addStrings(map.get("depend"), depend);
        addStrings(map.get("softdepend"), softDepend);
        if (map.get("commands") instanceof Map<?, ?> commandMap) {
            for (Map.Entry<?, ?> entry : commandMap.entrySet()) {
                Map<String, Object> properties = new LinkedHashMap<>();
                if (entry.getValue() instanceof Map<?, ?> values) {
                    values.forEach((k, v) -> properties.put(String.valueOf(k), v));
                }
                commands.put(String.valueOf(entry.getKey()), properties);
            }
        }
    }

    /**
     * Spaces in the name are kept, unlike Bukkit's constructor, which turns them into underscores.
     */
    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
        this.description = null;
    }

    private static String required(Map<?, ?> map, String key) throws InvalidDescriptionException {
        Object value = map.get(key);
        if (value == null) {
            throw new InvalidDescriptionException(key + " is not defined");
        }
        return String.valueOf(value);
    }

    private static void addStrings(Object value, List<String> into) {
        if (value instanceof Iterable<?> iterable) {
            iterable.forEach(o -> into.add(String.valueOf(o)));
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }

    public String getPrefix() {
        return prefix;
    }

    public List<String> getAuthors() {
        return Collections.unmodifiableList(authors);
    }

    public List<String> getDepend() {
        return Collections.unmodifiableList(depend);
    }

    public List<String> getSoftDepend() {
        return Collections.unmodifiableList(softDepend);
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }

    public String getFullName() {
        return name + " v" + version;
    }
}
