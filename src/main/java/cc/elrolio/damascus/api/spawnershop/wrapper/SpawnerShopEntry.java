/*
 * Shop offer with a type string, a long price, an enabled flag and a display name, all final and
 * set by the constructor.
 */
package cc.elrolio.damascus.api.spawnershop.wrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class SpawnerShopEntry {

  private final String type;
  private final long price;
  private final boolean enabled;
  private final String displayName;
}
