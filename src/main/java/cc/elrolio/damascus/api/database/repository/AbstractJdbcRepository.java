/*
 * Stores byte values in one two-column table (id, data) through JDBC. The delete and select
 * statements are built here from the table name and the dialect's quote, while the subclass
 * supplies the create and upsert statements. The constructor runs the create statement before
 * anything else, so every later call can count on the table being there. Single and batch writes
 * run on the caller's thread and wrap any SQLException in a RuntimeException, while both reads
 * pass a query to the inherited read method and get their result through the consumer. Keys are
 * stored as String.valueOf(key), so two keys with the same string form share one row.
 */
package cc.elrolio.damascus.api.database.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.sql.DataSource;

/**
 * Keeps values in one table (an id key and a data blob) behind a JDBC data source, for the SQL
 * backends, which differ only in their data source and SQL dialect. Each operation takes a
 * connection and gives it back; reads run on a background thread.
 */
public abstract class AbstractJdbcRepository<K> extends AbstractRepository<K> {

    /**
     * Gives out a new connection for every operation; the class keeps no connection open between
     * calls.
     */
    private final DataSource dataSource;
    /**
     * Used only in error messages; the statements already carry the table name, quoted or not.
     */
    private final String tableName;
    /**
     * Comes from the subclass so each dialect can use its own insert-or-replace form; parameter 1
     * is the id string and parameter 2 the data bytes.
     */
    private final String upsertSql;
    /**
     * Built once in the constructor, so each call only prepares a fixed string.
     */
    private final String deleteSql;
    private final String selectSql;
    private final String selectAllSql;

    /**
     * @param backend     the backend's name, for thread names and errors ("SQLite", "MySQL")
     * @param createSql   creates the table when it is missing
     * @param upsertSql   inserts or replaces one row, with the id and the data as parameters
     * @param quote       the dialect's identifier quote, empty when names go unquoted
     */
    protected AbstractJdbcRepository(DataSource dataSource, String backend, String tableName,
                                     String createSql, String upsertSql, String quote) {
        // The thread name joins the lowercased backend and the table, e.g. backend "SQLite" and
        // table "lives" give "damascus-sqlite-lives"; Locale.ROOT keeps the lowercasing the same
        // under any default locale.
        super("damascus-" + backend.toLowerCase(Locale.ROOT) + "-" + tableName);
        this.dataSource = dataSource;
        this.tableName = tableName;
        this.upsertSql = upsertSql;
        // With a quote of ` the table lives becomes `lives`; with the empty quote that SQLite
        // passes, the names stay bare.
        String table = quote + tableName + quote;
        String id = quote + "id" + quote;
        String data = quote + "data" + quote;
        this.deleteSql = "DELETE FROM " + table + " WHERE " + id + " = ?";
        this.selectSql = "SELECT " + data + " FROM " + table + " WHERE " + id + " = ?";
        this.selectAllSql = "SELECT " + data + " FROM " + table;

        // Runs during construction. createSql has to succeed when the table already exists, or
        // every start after the first throws here.
        try (Connection connection = this.dataSource.getConnection();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate(createSql);
        } catch (SQLException exception) {
            // A failure stops construction, so no repository object ever exists without its table.
            throw new IllegalStateException("Could not create the " + backend + " table " + tableName, exception);
        }
    }

    @Override
    public void saveToDatabase(K key, byte[] value) {
        try (Connection connection = this.dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement(this.upsertSql)) {
            // The key is stored as its string form; a null key goes in as the text "null".
            statement.setString(1, String.valueOf(key));
            statement.setBytes(2, value);
            statement.executeUpdate();
        } catch (SQLException exception) {
            // Unchecked, so callers of the interface need not handle SQLException; the original
            // exception stays attached as the cause.
            throw new RuntimeException("Failed to save " + key + " to " + this.tableName, exception);
        }
    }

    @Override
    public void saveBatch(Map<K, byte[]> entries) {
        // An empty map returns before a connection is taken, so nothing is opened or committed.
        if (entries.isEmpty()) {
            return;
        }

        try (Connection connection = this.dataSource.getConnection()) {
            // With auto-commit off, the whole batch is one transaction: every row is written at
            // the commit below, or none are after a failure.
            connection.setAutoCommit(false);
            try (PreparedStatement statement = connection.prepareStatement(this.upsertSql)) {
                for (Map.Entry<K, byte[]> entry : entries.entrySet()) {
                    statement.setString(1, String.valueOf(entry.getKey()));
                    statement.setBytes(2, entry.getValue());
                    statement.addBatch();
                }
                // All queued upserts are sent together; if any of them fails, the catch below
                // rolls back every row of the batch.
                statement.executeBatch();
                connection.commit();
            } catch (SQLException exception) {
                // Undoes the rows already sent in this transaction, then rethrows so the outer
                // handler can wrap the error with the batch size.
                connection.rollback();
                throw exception;
            }
        } catch (SQLException exception) {
            // Reports the count, e.g. a map of 3 entries gives "Failed to save a batch of 3 to"
            // followed by the table name.
            throw new RuntimeException("Failed to save a batch of " + entries.size() + " to " + this.tableName, exception);
        }
    }

    @Override
    public void removeFromDatabase(K key) {
        try (Connection connection = this.dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement(this.deleteSql)) {
            statement.setString(1, String.valueOf(key));
            // Deleting a key that has no row affects zero rows and is not treated as an error.
            statement.executeUpdate();
        } catch (SQLException exception) {
            throw new RuntimeException("Failed to remove " + key + " from " + this.tableName, exception);
        }
    }

    @Override
    public void deleteBatch(Collection<K> keys) {
        // Same early return as saveBatch: an empty collection never takes a connection.
        if (keys.isEmpty()) {
            return;
        }

        try (Connection connection = this.dataSource.getConnection()) {
            // Same single-transaction scheme as saveBatch: every key is removed at the commit, or
            // none are after a rollback.
            connection.setAutoCommit(false);
            try (PreparedStatement statement = connection.prepareStatement(this.deleteSql)) {
                // A key that appears twice just queues a second delete, which removes nothing
                // more.
                for (K key : keys) {
                    statement.setString(1, String.valueOf(key));
                    statement.addBatch();
                }
                statement.executeBatch();
                connection.commit();
            } catch (SQLException exception) {
                connection.rollback();
                throw exception;
            }
        } catch (SQLException exception) {
            throw new RuntimeException("Failed to remove a batch of " + keys.size() + " from " + this.tableName, exception);
        }
    }

    @Override
    public CompletableFuture<Void> getFromDatabase(K key, Consumer<Optional<byte[]>> consumer) {
        return this.read(() -> {
            try (Connection connection = this.dataSource.getConnection();
                 PreparedStatement statement = connection.prepareStatement(this.selectSql)) {
                statement.setString(1, String.valueOf(key));
                try (ResultSet resultSet = statement.executeQuery()) {
                    // Only the first row is read. When id is the primary key, as in the SQLite
                    // table, at most one row can match; no row gives an empty Optional rather than
                    // null.
                    return resultSet.next() ? Optional.of(resultSet.getBytes(1)) : Optional.<byte[]>empty();
                }
            } catch (SQLException exception) {
                // Wrapped unchecked because a Supplier cannot throw SQLException; it surfaces as
                // the failure of the returned future.
                throw new RuntimeException("Failed to load " + key + " from " + this.tableName, exception);
            }
        }, consumer);
    }

    @Override
    public CompletableFuture<Void> getAllEntriesFromDatabase(Consumer<Collection<byte[]>> consumer) {
        // Reads the whole table in one query, and rows come in whatever order the database
        // returns, since the SQL has no ORDER BY.
        return this.read(() -> {
            try (Connection connection = this.dataSource.getConnection();
                 PreparedStatement statement = connection.prepareStatement(this.selectAllSql);
                 ResultSet resultSet = statement.executeQuery()) {
                // An empty table yields an empty list, not null, so the consumer always receives a
                // collection.
                List<byte[]> entries = new ArrayList<>();
                while (resultSet.next()) {
                    entries.add(resultSet.getBytes(1));
                }
                return entries;
            } catch (SQLException exception) {
                throw new RuntimeException("Failed to load all entries from " + this.tableName, exception);
            }
        }, consumer);
    }
}
