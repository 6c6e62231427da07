package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.IConverter;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * An implementation of {@link IConverter} used to support Boolean parameters in {@link Command}s.
 *
 */
public class BooleanConverter implements IConverter<Boolean> {
    /**
     * Tab completions for the boolean converter
     */
    private static final List<String> TAB_COMPLETIONS = Arrays.asList("true", "false");

    @Override
    public Boolean fromString(String string, CommandSender sender) {
        try {
            // Upper-casing does not change the result, since the parse ignores case; any text
            // other than "true" yields false rather than null, and a null string throws before
            // parsing.
            return Boolean.parseBoolean(string.toUpperCase());
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    @Override
    public List<String> tabComplete(CommandSender sender) {
        // The same shared list goes to every caller, and it is fixed-size, so callers must not try
        // to add or remove entries.
        return TAB_COMPLETIONS;
    }

}
