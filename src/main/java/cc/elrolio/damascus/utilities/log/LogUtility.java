package cc.elrolio.damascus.utilities.log;

import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.experimental.UtilityClass;

/**
 * Logging helpers for java.util.logging loggers that take "{}" placeholders, filled in order from
 * the arguments.
 */
@UtilityClass
public class LogUtility {

    public static void info(Logger logger, String message, Object... arguments) {
        log(logger, Level.INFO, message, arguments);
    }

    public static void warn(Logger logger, String message, Object... arguments) {
        log(logger, Level.WARNING, message, arguments);
    }

    public static void error(Logger logger, String message, Object... arguments) {
        log(logger, Level.SEVERE, message, arguments);
    }

    private static void log(Logger logger, Level level, String message, Object[] arguments) {
        if (logger == null || !logger.isLoggable(level)) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;
        int argument = 0;
        int placeholder;
        while ((placeholder = message.indexOf("{}", index)) != -1 && argument < arguments.length) {
            builder.append(message, index, placeholder).append(arguments[argument++]);
            index = placeholder + 2;
        }
        builder.append(message.substring(index));

        // An argument left over after the last placeholder that is a Throwable is logged with its
        // stack trace, e.g. ("{} Failed", prefix, exception).
        Throwable thrown = null;
        if (argument < arguments.length && arguments[arguments.length - 1] instanceof Throwable) {
            thrown = (Throwable) arguments[arguments.length - 1];
        }

        logger.log(level, builder.toString(), thrown);
    }
}
