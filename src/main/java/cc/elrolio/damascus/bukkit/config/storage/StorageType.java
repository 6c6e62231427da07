/*
 * Maps a configured storage name to a backend, ignoring case and accepting aliases: MONGO for
 * MONGODB, and SQL, MARIADB or MARIA for MYSQL. Each constant also carries a display name.
 */
package cc.elrolio.damascus.bukkit.config.storage;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public enum StorageType {

    SQLITE("SQLite"),
    MYSQL("MySQL"),
    MONGODB("MongoDB");

    private final String name;

    public static StorageType fromName(String name) {

        switch (name.toUpperCase()) {

            case "MONGODB":
            case "MONGO":
                return MONGODB;

            case "MYSQL":
            case "SQL":
            case "MARIADB":
            case "MARIA":
                return MYSQL;

            // Any unrecognised name falls back to SQLITE instead of failing.
            default:
                return SQLITE;
        }
    }
}
