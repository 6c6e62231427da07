/*
 * Repository type for player settings records, keyed by player UUID.
 */
package cc.elrolio.damascus.api.settings.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IPlayerSettingsRepository extends IDatabaseRepository<UUID> {
}
