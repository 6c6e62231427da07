package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parameter annotation to name parameters of {@link Command}s in {@link FethMusmioma}.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Parameter {

    /**
     * The name of the parameter.
     *
     * @return The name of the parameter.
     */
    String name();

}
