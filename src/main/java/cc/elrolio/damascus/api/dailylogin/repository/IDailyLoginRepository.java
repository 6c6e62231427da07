/*
 * Storage contract for daily login records keyed by player UUID.
 */
package cc.elrolio.damascus.api.dailylogin.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IDailyLoginRepository extends IDatabaseRepository<UUID> {
}
