package cc.elrolio.damascus.api.event.handler.impl;

import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventHandler;

/**
 * <p><code>ICitadelEventHandler</code> acts as a sweeping
 * handler for all events around citadel including those
 * fired to subscribed consumers.
 *
 */
public interface ICitadelEventHandler extends IEventHandler {

    /**
     * Implementors inherit the citadel type without overriding; overriding this reclassifies the
     * handler under another event type.
     */
    @Override
    default EventType getEventType() {
        return EventType.CITADEL;
    }
}
