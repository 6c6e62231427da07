/*
 * Mongo-backed voucher store: it passes the "vouchers" collection from the given MongoHandler to
 * the generic Mongo repository, which uses UUID keys.
 */
package cc.elrolio.damascus.api.voucher.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoVoucherRepository extends AbstractMongoRepository<UUID>
        implements IVoucherRepository
{

    public MongoVoucherRepository(MongoHandler mongoHandler)
    {
        super(mongoHandler.getCollection("vouchers"));
    }

    /**
     * Closing only delegates to the superclass.
     */
    @Override
    public void close() throws Exception
    {
        super.close();
    }

}
