/*
 * SQLite-backed vote party store: its "vote_party" table lives in the "damascus-database" file
 * under the plugin's data folder.
 */
package cc.elrolio.damascus.api.voteparty.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteVotePartyRepository
        extends AbstractSQLiteRepository<String>
        implements IVotePartyRepository
{

    public SQLiteVotePartyRepository(JavaPlugin instance)
    {
        super(instance.getDataFolder(), "damascus-database", "vote_party");
    }

    /**
     * The body is empty, so closing here does not reach the superclass.
     */
    @Override
    public void close() throws Exception
    {

    }

}
