/*
 * MySQL-backed treasure cove store over a Hikari connection pool; the superclass receives the pool
 * and the "treasure_cove" table name.
 */
package cc.elrolio.damascus.api.treasurecove.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLTreasureCoveRepository
        extends AbstractMySQLRepository<String>
        implements ITreasureCoveRepository
{

    public MySQLTreasureCoveRepository(HikariDataSource dataSource)
    {
        super(dataSource, "treasure_cove");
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
