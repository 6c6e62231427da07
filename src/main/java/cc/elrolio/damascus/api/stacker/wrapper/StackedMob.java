/*
 * Mutable group in which one Entity stands for stackCount mobs, identified by a random UUID
 * created when the object is built.
 */
package cc.elrolio.damascus.api.stacker.wrapper;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Entity;

@Getter
@Setter
@AllArgsConstructor
public class StackedMob {

  /**
   * Lombok's all-args constructor leaves out this field because it is final and set inline, so
   * each new instance gets a fresh random ID.
   */
  private final UUID stackId = UUID.randomUUID();

  private Entity stackedEntity;
  private int stackCount;

  public void incrementStackCount() {
    stackCount++;
  }

  /**
   * The count has no lower bound: decrementing at 0 gives -1, so callers must check the count
   * first.
   */
  public void decrementStackCount() {
    stackCount--;
  }

}
