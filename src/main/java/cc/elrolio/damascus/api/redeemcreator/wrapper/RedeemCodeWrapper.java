package cc.elrolio.damascus.api.redeemcreator.wrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

/**
 * The commands and usedBy collections are mutable and returned directly, so callers change this
 * wrapper's state in place.
 */
@RequiredArgsConstructor
public class RedeemCodeWrapper {

  /** The redeem code string. */
  @Getter private final String code;

  /** Maximum number of uses (0 = unlimited). */
  @Getter @Setter private int maxUses;

  /** Commands that will be executed when the code is redeemed. */
  @Getter private final List<String> commands = new ArrayList<>();

  /** Set of users (UUIDs) who have redeemed this code. */
  @Getter private final Set<UUID> usedBy = new HashSet<>();

  /**
   * Checks whether this code has reached its maximum number of uses.
   * @return true if the code cannot be used anymore.
   */
  public boolean isExhausted() {
    // A maxUses of zero or less never exhausts the code. Example: with maxUses 3, the code is
    // exhausted once three distinct players have used it.
    return this.maxUses > 0 && this.usedBy.size() >= this.maxUses;
  }

}
