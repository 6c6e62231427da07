package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Command annotation for methods used as commands in a {@link FethMusmioma}.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {

    /**
     * The label of the command.
     *
     * @return The label of the command.
     */
    String label();

    /**
     * The permission of the command.
     *
     * @return The permission of the command.
     */
    String permission() default "";

    /**
     * The aliases of the command.
     *
     * @return The aliases of the command.
     */
    String[] aliases() default {};

    /**
     * Whether or not the command should append remaining strings.
     *
     * @return Should append remaining strings?
     */
    boolean appendStrings() default false;

}
