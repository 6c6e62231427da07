/*
 * Shared helpers for starting a KOTH by id. activate looks up the cached event and marks it active
 * with the current time. start additionally broadcasts the configured start message. isAnyActive
 * reports whether any cached event is currently active.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.util;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;
import java.util.Optional;

import lombok.experimental.UtilityClass;

import org.bukkit.Server;

@UtilityClass
public class KothStartUtil {

    /**
     * Returns false without changing anything when the id is not cached, the event has no capture
     * zone, or it is already active; otherwise true after updating the cache.
     */
    public static boolean activate(IKothEventHandler kothEventHandler, String kothId) {
        IEventCacheHandler eventCacheHandler = kothEventHandler.getEventCacheHandler();

        Optional<EventWrapper> wrapperOptional = eventCacheHandler.getFromCache(kothId);
        if (!wrapperOptional.isPresent()) {
            return false;
        }

        EventWrapper eventWrapper = wrapperOptional.get();
        if (!eventWrapper.hasCaptureZone() || eventWrapper.isActive()) {
            return false;
        }

        // The setters' returned wrapper is what gets stored back via addToCache, so the cache
        // holds the active state and start timestamp.
        eventWrapper = eventWrapper.setEventStartedAt(System.currentTimeMillis()).setActive(true);
        eventCacheHandler.addToCache(eventWrapper);

        return true;
    }

    /**
     * Broadcasts only when activation succeeded, so a missing, zone-less or already running KOTH
     * produces no message and returns false.
     */
    public static boolean start(IKothEventHandler kothEventHandler, Server server, String kothId) {
        if (!activate(kothEventHandler, kothId)) {
            return false;
        }

        // The configured start text is colour-formatted as a list; each line is broadcast
        // separately with %name% replaced by the raw KOTH id.
        List<String> message = CC.chat(KothConfig.KOTH_STARTED);
        for (String line : message) {
            server.broadcastMessage(line.replace("%name%", kothId));
        }

        return true;
    }

    /**
     * Scans every cached event; an empty cache yields false.
     */
    public static boolean isAnyActive(IKothEventHandler kothEventHandler) {
        return kothEventHandler.getEventCacheHandler().getAllEvents().stream().anyMatch(EventWrapper::isActive);
    }
}
