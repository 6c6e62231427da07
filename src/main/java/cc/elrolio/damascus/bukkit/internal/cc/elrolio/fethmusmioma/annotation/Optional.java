package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to define an optional argument for a command.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Optional {

    /**
     * The default value of the optional.
     *
     * @return The default value.
     */
    String value();

}
