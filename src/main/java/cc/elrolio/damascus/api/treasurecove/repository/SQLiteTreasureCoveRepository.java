/*
 * SQLite-backed treasure cove store: its "treasure_cove" table lives in the "damascus-database"
 * file under the plugin's data folder.
 */
package cc.elrolio.damascus.api.treasurecove.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteTreasureCoveRepository
        extends AbstractSQLiteRepository<String>
        implements ITreasureCoveRepository
{

    public SQLiteTreasureCoveRepository(JavaPlugin instance)
    {
        super(instance.getDataFolder(), "damascus-database", "treasure_cove");
    }

    /**
     * The body is empty, so closing here does not reach the superclass.
     */
    @Override
    public void close() throws Exception
    {

    }

}
