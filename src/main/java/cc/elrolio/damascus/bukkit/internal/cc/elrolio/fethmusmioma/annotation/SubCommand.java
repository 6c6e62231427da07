package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SubCommand annotation for methods used as sub commands of a {@link Command} in a {@link FethMusmioma}.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubCommand {

    /**
     * The label of the sub command.
     *
     * @return The label of the sub command.
     */
    String label();

    /**
     * The label of the parent {@link Command}.
     *
     * @return The label of the parent command.
     */
    String parent();

    /**
     * The permission of the sub command.
     *
     * @return The permission of the sub command.
     */
    String permission() default "";

    /**
     * The aliases of the sub command.
     *
     * @return The aliases of the sub command.
     */
    String[] aliases() default {};

    /**
     * Whether or not the sub command should append remaining strings.
     *
     * @return Should append remaining strings?
     */
    boolean appendStrings() default false;

}
