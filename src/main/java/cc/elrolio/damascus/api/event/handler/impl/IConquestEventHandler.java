package cc.elrolio.damascus.api.event.handler.impl;

import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventHandler;

/**
 * <p><code>IConquestEventHandler</code> acts as a sweeping
 * handler for all events around conquest including those
 * fired to subscribed consumers.
 *
 */
public interface IConquestEventHandler extends IEventHandler {

    /**
     * Implementors inherit the conquest type without overriding; overriding this reclassifies the
     * handler under another event type.
     */
    @Override
    default EventType getEventType() {
        return EventType.CONQUEST;
    }
}
