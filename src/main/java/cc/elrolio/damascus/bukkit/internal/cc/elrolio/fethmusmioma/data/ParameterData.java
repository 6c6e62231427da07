package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.data;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * One argument of a command method: its name for usage messages, its type, and the default of an
 * {@link cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional}, or null
 * when the argument is required.
 *
 */
@Getter
@RequiredArgsConstructor
public class ParameterData {

    private final String name;
    private final Class<?> type;
    private final String defaultValue;

    /**
     * Only null makes an argument required. An empty default still counts as optional.
     */
    public boolean isOptional() {
        return this.defaultValue != null;
    }

}
