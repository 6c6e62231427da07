/*
 * Turns signs into elevators that teleport a player up or down the same column. When a player
 * writes "[Elevator]" on the first line, that line is replaced with the configured,
 * colour-formatted top line. Right-clicking a sign whose first line matches that text and whose
 * second line is "up" or "down" triggers a search for a two-block air gap. The player is
 * teleported there or sent the no-safe-location message.
 */
package cc.elrolio.damascus.bukkit.general.elevator.listener;

import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.ElevatorConfig;
import cc.elrolio.damascus.bukkit.general.elevator.direction.ElevatorDirection;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ElevatorListener implements Listener {

    @EventHandler
    public void onSignClick(PlayerInteractEvent event) {

        Block block = event.getClickedBlock();

        // Left clicks, air clicks and clicks that hit no block are ignored.
        if (!(event.getAction() == Action.RIGHT_CLICK_BLOCK) || block == null) {
            return;
        }

        Player player = event.getPlayer();

        if (!(block.getState() instanceof Sign)) {
            return;
        }

        Sign sign = (Sign) block.getState();

        String[] lines = sign.getLines();

        // The direction is read from the second line, so signs with fewer than two lines cannot be
        // elevators.
        if (lines.length < 2) {
            return;
        }

        // The sign is compared with the colour-formatted configured text, which is what
        // onSignChange writes, not with the raw "[Elevator]" typed by the player.
        if (!lines[0].equalsIgnoreCase(CC.chat(ElevatorConfig.ELEVATOR_SIGN_TOP_LINE))) {
            return;
        }

        Location location;

        if (lines[1].equalsIgnoreCase("up")) {
            location = this.getSafeLocation(sign.getLocation(), ElevatorDirection.UP);
        } else if (lines[1].equalsIgnoreCase("down")) {
            location = this.getSafeLocation(sign.getLocation(), ElevatorDirection.DOWN);
        } else {

            // A second line other than up or down gets the same message as a failed search.
            player.sendMessage(CC.chat(ElevatorConfig.NO_SAFE_LOCATION_ELEVATOR));
            return;

        }

        if (location == null) {
            player.sendMessage(CC.chat(ElevatorConfig.NO_SAFE_LOCATION_ELEVATOR));
            return;
        }

        player.teleport(location);
    }

    @EventHandler
    public void onSignChange(SignChangeEvent event) {

        // The match is case-insensitive, so "[elevator]" is also converted.
        if (event.getLine(0).equalsIgnoreCase("[Elevator]")) {
            event.setLine(0, CC.chat(ElevatorConfig.ELEVATOR_SIGN_TOP_LINE));
        }

    }

    /**
     * Searches the sign's column upward from two blocks above the sign for a spot on a solid floor,
     * or downward from the sign's own height, and returns null if no spot is found within the
     * world's build limits.
     */
    public Location getSafeLocation(Location signLocation, ElevatorDirection elevatorDirection) {

        // Legacy build height means a world from 0 up to 256; otherwise the range is -64 to 320.
        int maxWorldHeight = ClaimConfig.LEGACY_BUILD_HEIGHT ? 256 : 320;
        int minWorldHeight = ClaimConfig.LEGACY_BUILD_HEIGHT ? 0 : -64;

        Location first, second;

        if (elevatorDirection == ElevatorDirection.UP) { //Sign points upward

            // Example: sign at y=64 first tests y=66 and 67 for air with a solid block at 65, then
            // moves up one block at a time until the search succeeds or reaches the height limit.
            for (int y = signLocation.getBlockY() + 2; y < maxWorldHeight; y++) {

                first = new Location(signLocation.getWorld(), signLocation.getBlockX(), y, signLocation.getBlockZ());
                second = first.clone().add(0, 1, 0);

                if (this.isSafeLocation(first, second) && first.clone().subtract(0, 1, 0).getBlock().getType().isSolid()) {
                    // Returns the block's feet position, moved to the centre of the block
                    // horizontally.
                    return first.add(0.5, 0, 0.5);
                }

            }

        } else { //Sign points downward

            // Example: sign at y=64 first tests y=64 and 63; if the first hit is y=60 and 59, the
            // player lands at y=59. No solid floor is required below. The loop stops above the
            // minimum height, so the lower block is never below it.
            for (int y = signLocation.getBlockY(); y > minWorldHeight; y--) {

                first = new Location(signLocation.getWorld(), signLocation.getBlockX(), y, signLocation.getBlockZ());
                second = first.clone().subtract(0, 1, 0);

                if (this.isSafeLocation(first, second)) {
                    // The lower of the two air blocks becomes the feet position, centred
                    // horizontally.
                    return second.add(0.5, 0, 0.5);
                }

            }

        }

        return null;
    }

    /**
     * True only when both locations are non-null and their blocks are exactly Material.AIR.
     */
    public boolean isSafeLocation(Location first, Location second) {
        return (first != null && first.getBlock().getType().equals(Material.AIR)
                && second != null && second.getBlock().getType().equals(Material.AIR));
    }

}
