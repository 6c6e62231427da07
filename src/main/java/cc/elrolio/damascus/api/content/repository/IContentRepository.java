/*
 * Database repository keyed by UUID; it adds no members of its own.
 */
package cc.elrolio.damascus.api.content.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IContentRepository extends IDatabaseRepository<UUID> {}
