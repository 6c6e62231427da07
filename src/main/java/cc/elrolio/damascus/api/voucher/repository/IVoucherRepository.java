/*
 * Marks the voucher store, keyed by UUID, for any database backend.
 */
package cc.elrolio.damascus.api.voucher.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IVoucherRepository extends IDatabaseRepository<UUID>
{

}
