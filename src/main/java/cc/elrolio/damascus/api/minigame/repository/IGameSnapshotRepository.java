/*
 * Marks repositories for minigame snapshot data as keyed by UUID.
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IGameSnapshotRepository extends IDatabaseRepository<UUID> {}
