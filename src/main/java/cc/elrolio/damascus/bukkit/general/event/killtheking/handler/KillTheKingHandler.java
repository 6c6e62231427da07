/*
 * Tracks the one current king of a Kill the King event in a single field and reports changes
 * through the server's plugin manager. startEvent stores the player and then fires a start event.
 * stopEvent fires an end event for the stored king, if there is one, and then clears it. isActive
 * and getActiveKing both read that field. registerBindings publishes this instance under its
 * interface, which is how the command and listener registration handlers look it up.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.api.killtheking.event.KillTheKingEndEvent;
import cc.elrolio.damascus.api.killtheking.event.KillTheKingStartEvent;

import java.util.Objects;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KillTheKingHandler implements IKillTheKingHandler {

    private final Server server;

    /**
     * The current king; null means no event is running.
     */
    private Player player;

    @Override
    public void startEvent(Player player) {
        Objects.requireNonNull(player);

        // A second call while an event is active replaces the king without firing an end event for
        // the previous one.
        this.player = player;

        KillTheKingStartEvent killTheKingStartEvent = new KillTheKingStartEvent(player);
        this.server.getPluginManager().callEvent(killTheKingStartEvent);
    }

    @Override
    public void stopEvent() {
        if (this.player != null) {
            KillTheKingEndEvent killTheKingEndEvent = new KillTheKingEndEvent(this.player);
            this.server.getPluginManager().callEvent(killTheKingEndEvent);
        }

        // The king is cleared even when it is already null, so a second stopEvent fires no further
        // end event.
        this.player = null;
    }

    @Override
    public boolean isActive() {
        return this.player != null;
    }

    @Override
    public Optional<Player> getActiveKing() {
        return Optional.ofNullable(this.player);
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IKillTheKingHandler.class, this);
    }

    @Override
    public String getId() {
        return "KillTheKingHandler";
    }
}
