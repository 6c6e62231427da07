package cc.elrolio.damascus.bukkit.kitmap.simonsays.listener;

import cc.elrolio.damascus.api.simonsays.SimonSaysActionType;
import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerAnimationType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;

/**
 * Records what Simon Says players do, so the handler can judge each round. The handler itself
 * ignores actions outside an open round and from players already out.
 */
@RequiredArgsConstructor
public class SimonSaysListener implements Listener {

    /**
     * Pitch at or past which a player counts as looking up (negative) or down (positive).
     */
    private static final float LOOK_PITCH = 45.0F;

    private final ISimonSaysHandler simonSaysHandler;

    /**
     * MONITOR with ignoreCancelled records only actions that really happen after every other
     * listener has decided, and the event is never changed here.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        final Player player = event.getPlayer();
        // Players who are out are skipped before any check.
        if (!this.simonSaysHandler.isAlive(player.getUniqueId())) {
            return;
        }

        final Location from = event.getFrom();
        final Location to = event.getTo();
        if (to == null) {
            return;
        }

        // Walking counts only across the ground; turning the head or jumping on the spot is not a
        // move.
        if (from.getX() != to.getX() || from.getZ() != to.getZ()) {
            this.simonSaysHandler.recordAction(player, SimonSaysActionType.MOVE);
        }

        // Rising while off the ground is a jump; stepping up a block keeps the player on the
        // ground.
        if (to.getY() > from.getY() && !player.isOnGround()) {
            this.simonSaysHandler.recordAction(player, SimonSaysActionType.JUMP);
        }

        // Pitch runs from -90 looking straight up to 90 looking straight down, so -50 is LOOK_UP
        // and 10 records nothing. While the head is held up or down, every move event records the
        // action again.
        if (to.getPitch() <= -LOOK_PITCH) {
            this.simonSaysHandler.recordAction(player, SimonSaysActionType.LOOK_UP);
        } else if (to.getPitch() >= LOOK_PITCH) {
            this.simonSaysHandler.recordAction(player, SimonSaysActionType.LOOK_DOWN);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onSneak(PlayerToggleSneakEvent event) {
        // Only starting to sneak counts; letting go is not an action.
        if (event.isSneaking()) {
            this.simonSaysHandler.recordAction(event.getPlayer(), SimonSaysActionType.SNEAK);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onSprint(PlayerToggleSprintEvent event) {
        // Only starting to sprint counts.
        if (event.isSprinting()) {
            this.simonSaysHandler.recordAction(event.getPlayer(), SimonSaysActionType.SPRINT);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onSwing(PlayerAnimationEvent event) {
        // Other animation types are ignored.
        if (event.getAnimationType() == PlayerAnimationType.ARM_SWING) {
            this.simonSaysHandler.recordAction(event.getPlayer(), SimonSaysActionType.SWING);
        }
    }
}
