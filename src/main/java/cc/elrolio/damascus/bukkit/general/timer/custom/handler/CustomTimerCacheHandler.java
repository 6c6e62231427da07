/*
 * Keeps custom timer wrappers in memory, keyed by each wrapper's name upper-cased with
 * Locale.ROOT, so registering, removing and looking up ignore letter case, and registering a name
 * again replaces its earlier wrapper.
 */
package cc.elrolio.damascus.bukkit.general.timer.custom.handler;

import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.wrapper.CustomTimerWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class CustomTimerCacheHandler implements ICustomTimerCacheHandler {

    private final Map<String, CustomTimerWrapper> customTimerMap = new ConcurrentHashMap<>();

    @Override
    public void registerCustomTimer(CustomTimerWrapper customTimerWrapper) {
        // Names "Koth" and "koth" both become key "KOTH"; Locale.ROOT keeps this the same under
        // any default locale.
        this.customTimerMap.put(customTimerWrapper.getName().toUpperCase(Locale.ROOT), customTimerWrapper);
    }

    @Override
    public void unregisterCustomTimer(String timerName) {
        this.customTimerMap.remove(timerName.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<CustomTimerWrapper> getCustomTimer(String timerName) {
        return Optional.ofNullable(this.customTimerMap.get(timerName.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Collection<CustomTimerWrapper> getAllCustomTimers() {
        // Returns the map's live value view, not a copy.
        return this.customTimerMap.values();
    }
}
