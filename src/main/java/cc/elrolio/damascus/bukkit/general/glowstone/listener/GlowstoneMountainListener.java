/*
 * Turns clicks with the glowstone wand into edits of a player's selection, and finally into the
 * glowstone mountain region. Each interact event is first checked for the three handlers and the
 * wand tag, then routed by action. A left or right click on a block sets the first or second
 * corner, and a right click in the air drops the selection. A sneaking left click in the air
 * builds a cuboid from the stored corners, saves it through the mountain handler and drops the
 * selection. Between clicks, selections live in the selection handler, keyed by player UUID.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.listener;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainItemHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainSelectionHandler;
import cc.elrolio.damascus.api.glowstone.selection.GlowstoneMountainSelection;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class GlowstoneMountainListener implements Listener {

    private final IGlowstoneMountainHandler glowstoneMountainHandler;
    private final Logger logger;

    /**
     * Put in front of every error this listener logs.
     */
    public static final String LOG_PREFIX = "[GlowstoneMountainListener]";

    /**
     * HIGH priority runs after LOWEST, LOW and NORMAL listeners and before HIGHEST and MONITOR.
     */
    @EventHandler(
            priority = EventPriority.HIGH
    )
    public void onPlayerInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final ItemStack item = event.getItem();
        final Action action = event.getAction();

        // A missing handler is logged and the event is left untouched, so other item use is not
        // blocked.
        if (this.glowstoneMountainHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainHandler is null", LOG_PREFIX);
            return;
        }

        final IGlowstoneMountainItemHandler glowstoneMountainItemHandler = this.glowstoneMountainHandler.getGlowstoneMountainItemHandler();
        if (glowstoneMountainItemHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainItemHandler is null", LOG_PREFIX);
            return;
        }

        final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler = this.glowstoneMountainHandler.getGlowstoneMountainSelectionHandler();
        if (glowstoneMountainSelectionHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainSelectionHandler is null", LOG_PREFIX);
            return;
        }

        // Only items that carry the wand tag go on; every other click, including one with an empty
        // hand, leaves the event as it is.
        if (!glowstoneMountainItemHandler.isGlowstoneWand(item)) {
            return;
        }

        // Checked before the plain air-click case. Without a stored selection nothing happens and
        // the event is not cancelled, and a left click in the air while standing matches no branch
        // at all.
        if (player.isSneaking() && action == Action.LEFT_CLICK_AIR) {
            glowstoneMountainSelectionHandler.getGlowstoneMountainSelection(player.getUniqueId())
                    .ifPresent(glowstoneMountainSelection -> this.handleRegionSet(player, glowstoneMountainSelectionHandler, glowstoneMountainSelection));
            return;
        }

        if (action == Action.RIGHT_CLICK_AIR) {
            this.handleRightClickAir(player, glowstoneMountainSelectionHandler);
            return;
        }

        // Only the two block actions below use this block.
        final Block block = event.getClickedBlock();

        if (action == Action.LEFT_CLICK_BLOCK) {
            this.handleLeftClick(player, block, glowstoneMountainSelectionHandler);
            // Cancelling makes the click only mark a corner, so the usual block and item
            // interaction does not also go through.
            event.setCancelled(true);
        } else if (action == Action.RIGHT_CLICK_BLOCK) {
            this.handleRightClick(player, block, glowstoneMountainSelectionHandler);
            event.setCancelled(true);
        }
    }

    /**
     * Clears the selection and messages the player only when one exists; otherwise nothing is
     * sent.
     */
    private void handleRightClickAir(final Player player, final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler) {
        glowstoneMountainSelectionHandler.getGlowstoneMountainSelection(player.getUniqueId()).ifPresent(glowstoneMountainSelection -> {
            glowstoneMountainSelectionHandler.unregisterGlowstoneMountainSelection(player.getUniqueId());
            player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_WAND_SELECTION_CLEARED));
        });
    }

    /**
     * A new selection holds only the first corner, so the both-set message is skipped on that
     * path. An existing one is updated in place: for example, after a right click at (5,70,5), a
     * left click at (0,64,0) sets the first corner and then triggers the both-set message.
     */
    private void handleLeftClick(final Player player, final Block block, final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler) {
        final Location location = block.getLocation();

        GlowstoneMountainSelection selection = glowstoneMountainSelectionHandler
                .getGlowstoneMountainSelection(player.getUniqueId())
                .orElse(null);

        if (selection == null) {
            selection = new GlowstoneMountainSelection(location, null);
            glowstoneMountainSelectionHandler.registerGlowstoneMountainSelection(player.getUniqueId(), selection);

            player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_WAND_FIRST_POSITION_SET
                    .replace("%x%", Integer.toString(location.getBlockX()))
                    .replace("%y%", Integer.toString(location.getBlockY()))
                    .replace("%z%", Integer.toString(location.getBlockZ()))
            ));
            return;
        }

        // The selection is the object stored in the map, so changing it needs no re-register.
        selection.setFirst(location);

        player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_WAND_FIRST_POSITION_SET
                .replace("%x%", Integer.toString(location.getBlockX()))
                .replace("%y%", Integer.toString(location.getBlockY()))
                .replace("%z%", Integer.toString(location.getBlockZ()))
        ));
        this.checkBothPositions(player, selection);
    }

    /**
     * Mirrors handleLeftClick for the second corner: a fresh selection holds only this corner, and
     * an existing one is updated in place and then checked.
     */
    private void handleRightClick(final Player player, final Block block, final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler) {
        final Location location = block.getLocation();

        GlowstoneMountainSelection selection = glowstoneMountainSelectionHandler
                .getGlowstoneMountainSelection(player.getUniqueId())
                .orElse(null);

        if (selection == null) {
            selection = new GlowstoneMountainSelection(null, location);
            glowstoneMountainSelectionHandler.registerGlowstoneMountainSelection(player.getUniqueId(), selection);

            player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_WAND_SECOND_POSITION_SET
                    .replace("%x%", Integer.toString(location.getBlockX()))
                    .replace("%y%", Integer.toString(location.getBlockY()))
                    .replace("%z%", Integer.toString(location.getBlockZ()))
            ));
            return;
        }

        selection.setSecond(location);

        player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_WAND_SECOND_POSITION_SET
                .replace("%x%", Integer.toString(location.getBlockX()))
                .replace("%y%", Integer.toString(location.getBlockY()))
                .replace("%z%", Integer.toString(location.getBlockZ()))
        ));
        this.checkBothPositions(player, selection);
    }

    private void handleRegionSet(
            final Player player,
            final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler,
            final GlowstoneMountainSelection selection
    ) {
        final CuboidWrapper cuboid = new CuboidWrapper(selection.getFirst(), selection.getSecond());
        // Clearing first removes the whole old config section, so no stale keys remain before the
        // new corners are written and saved.
        this.glowstoneMountainHandler.clearGlowstoneMountain();
        this.glowstoneMountainHandler.setGlowstoneMountain(cuboid);
        // Dropping the selection after saving means the next wand click on a block starts a fresh
        // one.
        glowstoneMountainSelectionHandler.unregisterGlowstoneMountainSelection(player.getUniqueId());
        player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_AREA_UPDATED));
    }

    /**
     * Only sends a message; a selection missing either corner gets none.
     */
    private void checkBothPositions(final Player player, final GlowstoneMountainSelection selection) {
        if (selection == null || !selection.hasBothPositions()) {
            return;
        }

        player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_WAND_BOTH_POSITIONS_SET));
    }
}
