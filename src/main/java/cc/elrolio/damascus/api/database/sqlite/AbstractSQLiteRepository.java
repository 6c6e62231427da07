package cc.elrolio.damascus.api.database.sqlite;

import cc.elrolio.damascus.api.database.repository.AbstractJdbcRepository;

import java.io.File;

import org.sqlite.SQLiteDataSource;

/**
 * Keeps values in one table (id TEXT key, data BLOB) of the SQLite file "databaseName.db" in the
 * given folder. Several repositories share the file, each with its own table. A connection is
 * opened per operation, so nothing stays open between calls; reads run on a background thread.
 */
public abstract class AbstractSQLiteRepository<K> extends AbstractJdbcRepository<K> {

    protected AbstractSQLiteRepository(File dataFolder, String databaseName, String tableName) {
        // INSERT OR REPLACE overwrites the row whose id primary key matches. The empty quote
        // leaves the table name unquoted, so it must be a plain SQLite identifier.
        super(dataSource(dataFolder, databaseName), "SQLite", tableName,
                "CREATE TABLE IF NOT EXISTS " + tableName + " (id TEXT PRIMARY KEY NOT NULL, data BLOB NOT NULL)",
                "INSERT OR REPLACE INTO " + tableName + " (id, data) VALUES (?, ?)",
                "");
    }

    private static SQLiteDataSource dataSource(File dataFolder, String databaseName) {
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there. mkdirs also creates missing parent folders.
        if (!dataFolder.exists() && !dataFolder.mkdirs()) {
            throw new IllegalStateException("Could not create the data folder " + dataFolder.getAbsolutePath());
        }

        SQLiteDataSource dataSource = new SQLiteDataSource();
        // The absolute path stops the file location depending on the working directory. For
        // example, folder "data" and name "stats" give ".../data/stats.db".
        dataSource.setUrl("jdbc:sqlite:" + new File(dataFolder, databaseName + ".db").getAbsolutePath());
        return dataSource;
    }
}
