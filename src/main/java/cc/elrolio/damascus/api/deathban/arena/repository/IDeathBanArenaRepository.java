/*
 * Marks the database repository for arena records, whose keys are player UUIDs.
 */
package cc.elrolio.damascus.api.deathban.arena.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IDeathBanArenaRepository extends IDatabaseRepository<UUID> {

}
