package cc.elrolio.damascus.api.outpost.event;

import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * An event that is called when an {@link OutpostWrapper} is lost by a team.
 */
@RequiredArgsConstructor
public class OutpostLostEvent extends Event {

  /**
   * One handler list is shared by all instances, as Bukkit events require.
   */
  private static final HandlerList handlers = new HandlerList();
  @Getter
  private final OutpostWrapper outpost;
  @Getter
  private final UUID teamId;

  @Override
  public HandlerList getHandlers() {
    return handlers;
  }

  /**
   * Bukkit finds listeners through this static method, so it must stay.
   */
  public static HandlerList getHandlerList() {
    return handlers;
  }

}
