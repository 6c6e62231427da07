package cc.elrolio.damascus.api.database.sqlite;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.sqlite.SQLiteDataSource;

/**
 * Keeps values in one table (id TEXT key, data BLOB) of the SQLite file "databaseName.db" in the
 * given folder. Several repositories share the file, each with its own table. A connection is
 * opened per operation, so nothing stays open between calls; reads run on a background thread.
 */
public abstract class AbstractSQLiteRepository<K> implements IDatabaseRepository<K> {

    private final SQLiteDataSource dataSource = new SQLiteDataSource();
    private final String tableName;
    private final ExecutorService executor;

    protected AbstractSQLiteRepository(File dataFolder, String databaseName, String tableName) {
        this.tableName = tableName;

        if (!dataFolder.exists() && !dataFolder.mkdirs()) {
            throw new IllegalStateException("Could not create the data folder " + dataFolder.getAbsolutePath());
        }

        this.dataSource.setUrl("jdbc:sqlite:" + new File(dataFolder, databaseName + ".db").getAbsolutePath());
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "damascus-sqlite-" + tableName);
            thread.setDaemon(true);
            return thread;
        });

        try (Connection connection = this.dataSource.getConnection();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + tableName
                    + " (id TEXT PRIMARY KEY NOT NULL, data BLOB NOT NULL)");
        } catch (SQLException exception) {
            throw new IllegalStateException("Could not create the SQLite table " + tableName, exception);
        }
    }

    @Override
    public void saveToDatabase(K key, byte[] value) {
        try (Connection connection = this.dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "INSERT OR REPLACE INTO " + this.tableName + " (id, data) VALUES (?, ?)")) {
            statement.setString(1, String.valueOf(key));
            statement.setBytes(2, value);
            statement.executeUpdate();
        } catch (SQLException exception) {
            throw new RuntimeException("Failed to save " + key + " to " + this.tableName, exception);
        }
    }

    @Override
    public void saveBatch(Map<K, byte[]> entries) {
        if (entries.isEmpty()) {
            return;
        }

        try (Connection connection = this.dataSource.getConnection()) {
            connection.setAutoCommit(false);
            try (PreparedStatement statement = connection.prepareStatement(
                    "INSERT OR REPLACE INTO " + this.tableName + " (id, data) VALUES (?, ?)")) {
                for (Map.Entry<K, byte[]> entry : entries.entrySet()) {
                    statement.setString(1, String.valueOf(entry.getKey()));
                    statement.setBytes(2, entry.getValue());
                    statement.addBatch();
                }
                statement.executeBatch();
                connection.commit();
            } catch (SQLException exception) {
                connection.rollback();
                throw exception;
            }
        } catch (SQLException exception) {
            throw new RuntimeException("Failed to save a batch of " + entries.size() + " to " + this.tableName, exception);
        }
    }

    @Override
    public void removeFromDatabase(K key) {
        try (Connection connection = this.dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "DELETE FROM " + this.tableName + " WHERE id = ?")) {
            statement.setString(1, String.valueOf(key));
            statement.executeUpdate();
        } catch (SQLException exception) {
            throw new RuntimeException("Failed to remove " + key + " from " + this.tableName, exception);
        }
    }

    @Override
    public void deleteBatch(Collection<K> keys) {
        if (keys.isEmpty()) {
            return;
        }

        try (Connection connection = this.dataSource.getConnection()) {
            connection.setAutoCommit(false);
            try (PreparedStatement statement = connection.prepareStatement(
                    "DELETE FROM " + this.tableName + " WHERE id = ?")) {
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
                 PreparedStatement statement = connection.prepareStatement(
                         "SELECT data FROM " + this.tableName + " WHERE id = ?")) {
                statement.setString(1, String.valueOf(key));
                try (ResultSet resultSet = statement.executeQuery()) {
                    return resultSet.next() ? Optional.of(resultSet.getBytes(1)) : Optional.<byte[]>empty();
                }
            } catch (SQLException exception) {
                throw new RuntimeException("Failed to load " + key + " from " + this.tableName, exception);
            }
        }, consumer);
    }

    @Override
    public CompletableFuture<Void> getAllEntriesFromDatabase(Consumer<Collection<byte[]>> consumer) {
        return this.read(() -> {
            try (Connection connection = this.dataSource.getConnection();
                 PreparedStatement statement = connection.prepareStatement("SELECT data FROM " + this.tableName);
                 ResultSet resultSet = statement.executeQuery()) {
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

    /**
     * Runs the query on the read thread and hands its result to the consumer there. A failure is
     * printed and fails the returned future; the consumer is then not called.
     */
    private <T> CompletableFuture<Void> read(Supplier<T> query, Consumer<? super T> consumer) {
        return CompletableFuture.supplyAsync(query, this.executor)
                .thenAccept(consumer)
                .whenComplete((ignored, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Waits briefly for reads still running, so their consumers see a live backend.
     */
    @Override
    public void close() throws Exception {
        this.executor.shutdown();
        this.executor.awaitTermination(5, TimeUnit.SECONDS);
    }
}
