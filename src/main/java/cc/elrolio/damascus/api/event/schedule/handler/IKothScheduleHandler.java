/*
 * Contract for a loadable and unloadable module holding weekly KOTH schedule entries, a toggle for
 * automatic scheduling, and the time zone used to compute milliseconds until an entry starts.
 */
package cc.elrolio.damascus.api.event.schedule.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.event.schedule.wrapper.KothScheduleEntry;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.time.ZoneId;
import java.util.List;

public interface IKothScheduleHandler extends IBoundModule, ILoadable, IUnloadable {

    List<KothScheduleEntry> getEntries();

    boolean isAutoScheduleEnabled();

    void setAutoScheduleEnabled(boolean enabled);

    void regenerate();

    long getMillisUntilStart(KothScheduleEntry entry);

    ZoneId getZone();
}
