package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.data;

import java.lang.reflect.Method;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * A command or sub command method together with the object it is called on and the values of its
 * annotation.
 *
 */
@Getter
@RequiredArgsConstructor
public class CommandData {

    private final Object object;
    private final Method method;
    private final String label;
    /**
     * Aliases are kept as annotated; the handler lower-cases them when registering.
     */
    private final String[] aliases;
    /**
     * Empty when the annotation sets none, which means no permission check.
     */
    private final String permission;
    private final boolean appendStrings;
    /**
     * The type of the first method parameter, the sender.
     */
    private final Class<?> senderType;
    /**
     * The parameters after the sender.
     */
    private final List<ParameterData> parameters;

}
