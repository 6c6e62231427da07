/*
 * Storage contract for daily kit records keyed by player UUID.
 */
package cc.elrolio.damascus.api.dailykit.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IDailyKitRepository extends IDatabaseRepository<UUID> {
}
