/*
 * Persists redeem codes through a pooled MySQL connection source in the "redeem_codes" table,
 * keyed by String codes, and can be used wherever the redeem-specific repository interface is
 * expected.
 */
package cc.elrolio.damascus.api.redeemcreator.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQL repository for redeem code persistence.
 */
public class MySQLRedeemCreatorRepository
  extends AbstractMySQLRepository<String>
  implements IRedeemCreatorRepository {

  public MySQLRedeemCreatorRepository(final HikariDataSource hikariDataSource) {
    super(hikariDataSource, "redeem_codes");
  }

  @Override
  public void close() throws Exception {
    super.close();
  }

}
