package cc.elrolio.damascus.api.event.minikoth.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

/**
 * Repository for persisting registered mini KOTH ids.
 */
public interface IMiniKothRepository extends IDatabaseRepository<String> {}
