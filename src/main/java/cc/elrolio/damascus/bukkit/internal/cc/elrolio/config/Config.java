package cc.elrolio.damascus.bukkit.internal.cc.elrolio.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base for YAML-backed settings held in public static non-final fields marked with
 * ConfigAnnotation, whose values are read from and written back to the file.
 */
public abstract class Config extends YamlConfiguration {

    private final File file;
    private final List<Field> fields;
    /**
     * Set while the file cannot be read, so that no save writes defaults over the user's file.
     */
    private boolean loadFailed;

    public Config(final JavaPlugin plugin, final String name) {
        // Creates the plugin data folder so the file can be written; the result of mkdir is not
        // checked.
        if (!plugin.getDataFolder().isDirectory()) {
            plugin.getDataFolder().mkdir();
        }

        this.file = new File(plugin.getDataFolder().getAbsolutePath(), name + ".yml");

        // The fields are gathered before the file is loaded or written, since both paths iterate
        // them.
        this.fields = this.getFields();

        // On first run the bundled resource is copied and the current field values are merged in;
        // otherwise the file values override the fields.
        if (!this.file.exists()) {
            plugin.saveResource(name + ".yml", false);
            this.writeDefaultValues();
        } else {
            this.loadAllFields();
        }
    }

    public List<Field> getFields() {
        final List<Field> fields = new ArrayList<>();

        // getFields returns only public members, including inherited ones; non-public settings are
        // never picked up.
        for (final Field field : this.getClass().getFields()) {
            // Final fields cannot be assigned by load, so they are excluded.
            if (Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (field.getAnnotation(ConfigAnnotation.class) == null) {
                continue;
            }

            fields.add(field);
        }

        return fields;
    }

    public void writeDefaultValues() {

        // Set default values based on existing fields
        for (final Field field : this.fields) {

            //If field is not annotated as a config field, continue
            final ConfigAnnotation annotation = field.getAnnotation(ConfigAnnotation.class);
            if (annotation == null) {
                continue;
            }

            //If the config already holds a non-null value at this path, skip this field
            if (this.contains(annotation.path()) && this.get(annotation.path()) != null) {
                continue;
            }

            try {
                // The fields are static, so the receiver passed to get is ignored.
                this.set(annotation.path(), field.get(this));
            } catch (final IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        this.save();
    }

    @SneakyThrows
    public void loadAllFields() {
        try {
            this.load(this.file);
            this.loadFailed = false;
        } catch (final IOException | InvalidConfigurationException ex) {
            ex.printStackTrace();
            this.loadFailed = true;
        }

        for (final Field field : this.fields) {

            //If field is not annotated as a config field, continue
            final ConfigAnnotation annotation = field.getAnnotation(ConfigAnnotation.class);
            if (annotation == null) {
                continue;
            }

            final String path = annotation.path();

            //If the config does not have this value set, create it and set the config to the default value.
            //Otherwise set it as the config value
            if (!this.contains(path)) {
                // A missing path is filled from the field's current default, which is then written
                // out by the save at the end.
                this.set(path, field.get(null));
                continue;
            }

            //Force values into a type format that the field expects. Getting inconsistent types will cause a crash.
            final Class<?> type = field.getType();
            // Each branch reads with a getter that matches the field's primitive type, because
            // Field.set would reject a boxed value of another type, such as a Double for an int.
            if (type.equals(int.class)) {
                final int value = this.getInt(path);
                field.set(this, value);
            } else if (type.equals(double.class) || type.equals(float.class)) {
                final double value = this.getDouble(path);
                if (type.equals(float.class)) {
                    field.set(this, (float) value);
                } else {
                    field.set(this, value);
                }
            } else if (type.equals(boolean.class)) {
                final boolean value = this.getBoolean(path);
                field.set(this, value);
            } else if (type.equals(String.class)) {
                final String value = this.getString(path);
                field.set(this, value);
            } else if (type.equals(long.class)) {
                final long value = this.getLong(path);
                field.set(this, value);
            } else if (field.getGenericType() instanceof ParameterizedType) {
                final ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
                if (parameterizedType.getRawType() == List.class) {
                    final Type[] genericTypes = parameterizedType.getActualTypeArguments();

                    // Only List<String> is handled; other parameterised fields keep their
                    // defaults.
                    if (genericTypes.length == 1 && genericTypes[0] == String.class) {
                        final List<String> value = this.getStringList(path);
                        field.set(this, value);
                    }
                }
            } else {
                final Object value = this.get(path);
                // value.getClass() throws if the path holds null; assignments of other types are
                // silently ignored.
                if (field.getType().isAssignableFrom(value.getClass())) {
                    field.set(null, value);
                }
            }
        }

        // Saving rewrites the file so that any newly added default paths are persisted; a file
        // that could not be read is left as it is.
        if (!this.loadFailed) {
            this.save(this.file);
        }
    }

    public void save() {
        try {

            //Write all field values into the config and then save it to file
            for (final Field field : this.fields) {

                //If field is not annotated as a config field, continue
                final ConfigAnnotation annotation = field.getAnnotation(ConfigAnnotation.class);
                if (annotation == null) {
                    continue;
                }

                try {
                    // The field values overwrite the in-memory YAML, so runtime changes to the
                    // static fields reach the file.
                    this.set(annotation.path(), field.get(this));
                } catch (final IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            if (!this.loadFailed) {
                this.save(this.file);
            }
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
    }
}
