/*
 * Scheduler task for conquest events that keeps a conquest event handler and a logger from its
 * Lombok-generated constructor, plus a log prefix.
 */
package cc.elrolio.damascus.bukkit.general.event.runnable;

import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class ConquestEventRunnable extends BukkitRunnable {

  private final IConquestEventHandler conquestEventHandler;
  private final Logger logger;
  public static final String LOG_PREFIX = "[ConquestEventRunnable]";


  @Override
  public void run() {
  }
}
