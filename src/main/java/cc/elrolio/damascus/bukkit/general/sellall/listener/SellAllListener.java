/*
 * Sells a player's items when they right-click a sign whose first line matches the configured sign
 * text once colours are stripped, ignoring case and surrounding spaces. A per-player timestamp map
 * drops repeat clicks within the configured cooldown. Entries are removed when the player quits,
 * so the map only holds players who have used a sign since joining.
 */
package cc.elrolio.damascus.bukkit.general.sellall.listener;

import cc.elrolio.damascus.api.sellall.handler.ISellAllHandler;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.bukkit.general.sellall.util.SellAllUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class SellAllListener implements Listener {

    private final ISellAllHandler sellAllHandler;
    /**
     * Time of each player's last accepted sign use, in epoch milliseconds; written on each
     * accepted click and removed on quit.
     */
    private final Map<UUID, Long> lastUse = new ConcurrentHashMap<>();

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Block block = event.getClickedBlock();
        if (block == null) {
            return;
        }

        BlockState state = block.getState();
        if (!(state instanceof Sign)) {
            return;
        }

        String line = ChatColor.stripColor(((Sign) state).getLine(0));
        // Both sides are colour-stripped and trimmed, so a first line of " SELL ALL " matches a
        // configured text of "Sell All".
        if (line == null || !line.trim().equalsIgnoreCase(ChatColor.stripColor(SellAllConfig.SIGN_TEXT).trim())) {
            return;
        }

        UUID uniqueId = event.getPlayer().getUniqueId();
        long now = System.currentTimeMillis();
        // With a 1000 ms cooldown, a click at 5600 after an accepted one at 5000 gives 600 and is
        // dropped; a player's first click has no entry and passes.
        Long previous = this.lastUse.get(uniqueId);
        // ignore clicks that arrive within the cooldown window
        if (previous != null && now - previous < SellAllConfig.SIGN_COOLDOWN_MILLIS) {
            return;
        }

        // The timestamp is recorded before selling, so the cooldown starts even when the sale
        // finds nothing to sell.
        this.lastUse.put(uniqueId, now);
        // Cancelling stops the normal right-click handling of the sign once the click is accepted
        // as a sale.
        event.setCancelled(true);

        SellAllUtil.sell(this.sellAllHandler, event.getPlayer());
    }

    @EventHandler
    public void onQuit(final PlayerQuitEvent event) {
        // Clears the quitting player's entry, so a player who rejoins has no cooldown.
        this.lastUse.remove(event.getPlayer().getUniqueId());
    }
}
