package cc.elrolio.damascus.api.totem.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

/**
 * TotemRepository interface.
 */
public interface ITotemRepository extends IDatabaseRepository<String> {
}
