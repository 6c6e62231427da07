/*
 * Binds the SQLite base repository, keyed by UUID, to a damascus-database store inside the
 * plugin's data folder, using the inventory_restore table.
 */
package cc.elrolio.damascus.api.staffmode.restore.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteInventoryRestoreRepository extends AbstractSQLiteRepository<UUID> {

    public SQLiteInventoryRestoreRepository(JavaPlugin javaPlugin) {
        super(javaPlugin.getDataFolder(), "damascus-database", "inventory_restore");
    }

    @Override
    public void close() throws Exception {
    }
}
