/*
 * Periodic task that asks the NameTagHandler to resolve every online player's tag as seen by every
 * online player, including the player themselves.
 */
package cc.elrolio.damascus.bukkit.display.nametag.runnable;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.NameTagHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class NameTagRunnable extends BukkitRunnable {

    private final Server server;
    private final NameTagHandler nameTagHandler;

    @Override
    public void run() {
        // Work grows with the square of the player count: 50 players online mean 2500 resolve
        // calls per run.
        for (Player toRefresh : server.getOnlinePlayers()) {
            for (Player refreshFor : server.getOnlinePlayers()) {
                nameTagHandler.resolve(toRefresh, refreshFor);
            }
        }
    }

}
