/*
 * SQLite-backed voucher store: its "vouchers" table lives in the "damascus-database" file under
 * the plugin's data folder.
 */
package cc.elrolio.damascus.api.voucher.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteVoucherRepository
        extends AbstractSQLiteRepository<UUID>
        implements IVoucherRepository
{

    public SQLiteVoucherRepository(JavaPlugin instance)
    {
        super(instance.getDataFolder(), "damascus-database", "vouchers");
    }

    /**
     * The body is empty, so closing here does not reach the superclass.
     */
    @Override
    public void close() throws Exception
    {

    }

}
