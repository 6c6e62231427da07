/*
 * Passes each player quit event to the SkinAPI's clear method along with the player who is
 * leaving.
 */
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.listener;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.SkinAPI;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class PlayerListener implements Listener {

    /**
     * Comes from the Lombok-generated constructor and is never reassigned.
     */
    private final SkinAPI api;

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        this.api.clear(event.getPlayer());
    }

}
