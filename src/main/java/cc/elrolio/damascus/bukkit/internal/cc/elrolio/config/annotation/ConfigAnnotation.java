package cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public static field of a {@link cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config}
 * as a setting, read from and written to the given path of its YAML file.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigAnnotation {

    /**
     * The path of the value in the config file.
     *
     * @return The path of the value.
     */
    String path();

}
