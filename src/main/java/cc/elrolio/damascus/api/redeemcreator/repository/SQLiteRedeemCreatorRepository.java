/*
 * Persists redeem codes in the "redeem_codes" table of a SQLite database in the plugin's data
 * folder, under the same "damascus-database" name that the reclaim repository passes.
 */
package cc.elrolio.damascus.api.redeemcreator.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLite repository for redeem code persistence.
 */
public class SQLiteRedeemCreatorRepository
  extends AbstractSQLiteRepository<String>
  implements IRedeemCreatorRepository {

  public SQLiteRedeemCreatorRepository(final JavaPlugin instance) {
    super(instance.getDataFolder(), "damascus-database", "redeem_codes");
  }

  /**
   * The body is empty, so closing this repository does nothing.
   */
  @Override
  public void close() throws Exception {
  }

}
