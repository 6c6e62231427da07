package cc.elrolio.damascus.api.event.handler.impl;

import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventHandler;

/**
 * <p><code>IKothEventHandler</code> acts as a sweeping
 * handler for all events around koths including those
 * fired to subscribed consumers.
 *
 */
public interface IKothEventHandler extends IEventHandler {

    /**
     * Implementors inherit the KOTH type without overriding; overriding this reclassifies the
     * handler under another event type.
     */
    @Override
    default EventType getEventType() {
        return EventType.KOTH;
    }
}
