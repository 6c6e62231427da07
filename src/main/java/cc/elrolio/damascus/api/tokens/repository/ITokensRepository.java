package cc.elrolio.damascus.api.tokens.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

/**
 * TokensRepository interface.
 */
public interface ITokensRepository extends IDatabaseRepository<UUID> {
}
