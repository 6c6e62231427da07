/*
 * Kill tag storage keyed by player UUID, adding no methods of its own.
 */
package cc.elrolio.damascus.api.killtag.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IKillTagRepository extends IDatabaseRepository<UUID> {
}
