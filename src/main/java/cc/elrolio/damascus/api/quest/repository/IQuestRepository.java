/*
 * Database repository for quest data, keyed by player UUID.
 */
package cc.elrolio.damascus.api.quest.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IQuestRepository extends IDatabaseRepository<UUID> {
}
