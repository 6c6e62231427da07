/*
 * Marks database repositories for playtime data, keyed by player UUID.
 */
package cc.elrolio.damascus.api.playtime.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IPlaytimeRepository extends IDatabaseRepository<UUID> {

}
