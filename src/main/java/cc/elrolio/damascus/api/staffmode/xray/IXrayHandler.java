/*
 * Declares the per-player alert settings for x-ray checks: players are keyed by UUID, can be
 * switched on or off, queried singly, or listed together.
 */
package cc.elrolio.damascus.api.staffmode.xray;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.UUID;

public interface IXrayHandler extends IBoundModule {
  void enableAlerts(UUID player);

  void disableAlerts(UUID player);

  boolean hasAlertsEnabled(UUID player);

  Collection<UUID> getAllEnabledPlayers();
}
