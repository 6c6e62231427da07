/*
 * MySQL-backed vote party store over a Hikari connection pool; the superclass receives the pool
 * and the "vote_party" table name.
 */
package cc.elrolio.damascus.api.voteparty.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLVotePartyRepository
        extends AbstractMySQLRepository<String>
        implements IVotePartyRepository
{

    public MySQLVotePartyRepository(HikariDataSource dataSource)
    {
        super(dataSource, "vote_party");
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
