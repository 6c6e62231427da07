package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.IConverter;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * An implementation of {@link IConverter} used to support Double parameters in {@link Command}s.
 *
 */
public class DoubleConverter implements IConverter<Double> {

    /**
     * For a primitive double parameter, the handler turns null into a usage message. Forms such as
     * "1e3" and "NaN" parse.
     */
    @Override
    public Double fromString(String string, CommandSender sender) {
        try {
            // Text that is not a number yields null, which the command method receives as is.
            return Double.parseDouble(string);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    @Override
    public List<String> tabComplete(CommandSender sender) {
        // Numbers have no fixed set of values to offer.
        return Collections.emptyList();
    }

}
