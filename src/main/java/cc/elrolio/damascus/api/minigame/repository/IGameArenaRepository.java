/*
 * Marks repositories for minigame arena data as keyed by String.
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IGameArenaRepository extends IDatabaseRepository<String> {}
