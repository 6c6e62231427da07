/*
 * MySQL-backed voucher store over a Hikari connection pool, keyed by UUID; the superclass receives
 * the pool and the "vouchers" table name.
 */
package cc.elrolio.damascus.api.voucher.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLVoucherRepository
        extends AbstractMySQLRepository<UUID>
        implements IVoucherRepository
{

    public MySQLVoucherRepository(HikariDataSource dataSource)
    {
        super(dataSource, "vouchers");
    }

    /**
     * Close just delegates to the superclass.
     */
    @Override
    public void close() throws Exception
    {
        super.close();
    }

}
