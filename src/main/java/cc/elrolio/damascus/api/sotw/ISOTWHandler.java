/*
 * Declares a server-wide timed state that is started with a duration and ended explicitly, plus a
 * per-player on/off flag keyed by UUID; loading and unloading come from the extended interfaces.
 */
package cc.elrolio.damascus.api.sotw;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

public interface ISOTWHandler extends IBoundModule, ILoadable, IUnloadable {

  void startSOTW(long duration);

  void endSOTW();

  boolean isSOTWActive();

  long getSOTWExpiresAt();

  void enableSOTW(UUID playerId);

  void disableSOTW(UUID playerId);

  boolean hasSOTWEnabled(UUID playerId);
}
