package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * An {@link IConverter} is used to convert strings into the generic type {@link T} for {@link Command} parameters.
 *
 * @param <T> The type of parameter to convert a string into.
 */
public interface IConverter<T> {

    /**
     * Converts a string into an expected parameter type.
     *
     * @param string The string to convert into an expected parameter type.
     * @param sender The sender of the command.
     * @return The expected parameter type.
     */
    T fromString(String string, CommandSender sender);

    /**
     * Converts a list of strings into expected parameter type to be used for tab completing.
     *
     * @param sender The sender of the tab completing request.
     * @return The list of expected strings of the parameter type.
     */
    List<String> tabComplete(CommandSender sender);

}
