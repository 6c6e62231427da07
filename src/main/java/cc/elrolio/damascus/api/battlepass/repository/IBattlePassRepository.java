/*
 * Storage contract for battle pass data, keyed by player UUID.
 */
package cc.elrolio.damascus.api.battlepass.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IBattlePassRepository extends IDatabaseRepository<UUID> {

}
