/*
 * Marks the team-upgrade store as a database repository keyed by UUID, adding no methods.
 */
package cc.elrolio.damascus.api.teamupgrades.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface ITeamUpgradesRepository extends IDatabaseRepository<UUID> {
}
