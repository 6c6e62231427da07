/*
 * A Bukkit scheduler task built by the generated constructor from an EOTW handler and a logger, in
 * that field order; LOG_PREFIX is the tag for its log lines.
 */
package cc.elrolio.damascus.bukkit.general.event.eotw.runnable;

import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Does nothing right now.
 */
@AllArgsConstructor
public class EOTWRunnable extends BukkitRunnable {

    public static final String LOG_PREFIX = "[EOTWRunnable]";

    private final IEOTWHandler eotwHandler;
    private final Logger logger;

    @Override
    public void run() {

    }
}
