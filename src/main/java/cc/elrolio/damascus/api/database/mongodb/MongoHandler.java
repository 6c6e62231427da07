package cc.elrolio.damascus.api.database.mongodb;

import cc.elrolio.damascus.bukkit.internal.com.mongodb.ConnectionString;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.MongoClientSettings;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.MongoCredential;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.ServerAddress;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoClient;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoClients;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoDatabase;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

import java.util.Collections;

/**
 * One MongoDB client for the whole plugin, and the database the repositories' collections live
 * in. In URI mode the connection string is used as is and host, port and credentials are ignored;
 * otherwise the client connects to host:port, authenticating against the given database when auth
 * is on.
 */
public class MongoHandler implements AutoCloseable {

    private final MongoClient mongoClient;
    private final MongoDatabase mongoDatabase;

    public MongoHandler(String host, int port, boolean auth, String username, String password, String database,
                        boolean uriMode, String uri) {
        if (uriMode) {
            // The database name opened below still comes from the database argument, not from the
            // URI path.
            this.mongoClient = MongoClients.create(new ConnectionString(uri));
        } else {
            MongoClientSettings.Builder settings = MongoClientSettings.builder()
                    .applyToClusterSettings(cluster -> cluster.hosts(Collections.singletonList(new ServerAddress(host, port))));
            if (auth) {
                // Authenticates against the same database that is opened. The password must be
                // non-null whenever auth is on.
                settings.credential(MongoCredential.createCredential(username, database, password.toCharArray()));
            }
            this.mongoClient = MongoClients.create(settings.build());
        }

        // Every collection handed out shares this one client.
        this.mongoDatabase = this.mongoClient.getDatabase(database);
    }

    public MongoCollection<Document> getCollection(String name) {
        return this.mongoDatabase.getCollection(name);
    }

    @Override
    public void close() {
        // Closing the client invalidates every collection obtained through getCollection,
        // including the ones held by repositories.
        this.mongoClient.close();
    }
}
