package cc.elrolio.damascus.bukkit.general.brewer.listener;

import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.general.brewer.menu.AutoBrewerMenu;
import cc.elrolio.damascus.bukkit.general.brewer.model.AutoBrewer;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.MenuHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;

import java.util.HashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Joins placed auto brewers to the world: placing the brewer item registers a brewer, right
 * clicking one opens its menu instead of the vanilla stand, breaking it drops its contents and
 * the brewer item, and explosions leave it alone when configured. Clicks on the menu's input
 * slots, and shift clicks in the player's inventory, move items in and out of the brewer.
 */
@RequiredArgsConstructor
public class AutoBrewerListener implements Listener {

    /**
     * All brewer state, config, recipes and menus are reached through this handler.
     */
    private final AutoBrewerHandler handler;

    /**
     * Runs late and is skipped once cancelled, so a brewer is only registered for a placement that
     * earlier listeners let through.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        if (!this.handler.isAutoBrewer(event.getItemInHand())) {
            return;
        }

        Player player = event.getPlayer();

        // A refused placement keeps the item, rather than leaving a plain brewing stand.
        if (!this.handler.enabled()) {
            this.handler.message(player, "disabled");
            event.setCancelled(true);
            return;
        }

        // Refused without a message here; cancelling keeps the item in the hand.
        if (!this.handler.permitted(player, "place")) {
            event.setCancelled(true);
            return;
        }

        this.handler.place(event.getBlockPlaced(), player);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        AutoBrewer brewer = this.handler.get(event.getClickedBlock());

        if (brewer == null) {
            return;
        }

        // The vanilla brewing stand never opens for an auto brewer.
        event.setCancelled(true);

        Player player = event.getPlayer();

        // Checked after cancelling, so a refused player gets neither the vanilla stand nor the
        // menu.
        if (!this.handler.permitted(player, "use") || !this.handler.accessible(brewer, player)) {
            return;
        }

        this.handler.open(brewer, player);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        AutoBrewer brewer = this.handler.get(block);

        if (brewer == null) {
            return;
        }

        Player player = event.getPlayer();

        // The break is always cancelled and the block cleared by hand, so the vanilla drop of a
        // plain brewing stand never happens; the handler drops the brewer item instead.
        event.setCancelled(true);

        // A refused break leaves the block standing, as the event is already cancelled.
        if (!this.handler.permitted(player, "break") || !this.handler.accessible(brewer, player)) {
            return;
        }

        // Players outside creative always get the brewer item back; creative players only when the
        // setting is true.
        boolean dropBrewer = player.getGameMode() != GameMode.CREATIVE
                || this.handler.getConfig().getBoolean("settings.drop-brewer-in-creative");

        try {
            this.handler.remove(brewer, block, dropBrewer);
        } catch (IllegalStateException exception) {
            // The handler refuses to remove a brewer whose stored potions cannot be dropped, and
            // the brewer then stays as it is.
            return;
        }

        // Cleared only after the handler removed the brewer, so a refused removal keeps both block
        // and brewer.
        block.setType(Material.AIR);
        this.handler.message(player, "broken");
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onExplode(EntityExplodeEvent event) {
        if (!this.handler.getConfig().getBoolean("settings.protect-from-explosions")) {
            return;
        }

        // Brewer blocks are taken out of the explosion, so they neither break nor drop; other
        // blocks still do.
        event.blockList().removeIf(block -> this.handler.get(block) != null);
    }

    /**
     * Runs before the menu framework's own click handling, which cancels every click in the menu
     * and only passes control slots on to their buttons.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onMenuClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getWhoClicked();
        Menu menu = MenuHandler.getInstance().getMenu(player);

        if (!(menu instanceof AutoBrewerMenu) || menu.getMenuInventory() == null) {
            return;
        }

        AutoBrewerMenu brewerMenu = (AutoBrewerMenu) menu;
        AutoBrewer brewer = brewerMenu.getBrewer();
        int rawSlot = event.getRawSlot();
        // Raw slots below the menu size are the menu's; higher ones are the player's inventory.
        // Negative ones, such as a click outside the window, count as outside the menu.
        boolean inMenu = rawSlot >= 0 && rawSlot < menu.getMenuInventory().getSize();
        int input = inMenu ? brewerMenu.getLayout().inputIndex(rawSlot) : -1;

        // Only the input slots and shift clicks in the player's own inventory move items here.
        if (inMenu ? input < 0 : !event.isShiftClick()) {
            return;
        }

        // From here the click is handled by hand, never by vanilla inventory handling.
        event.setCancelled(true);

        // Checked on every click, as the brewer may have been removed or access revoked while the
        // menu was open.
        if (!this.handler.contains(brewer)
                || !this.handler.accessible(brewer, player)
                || !this.handler.permitted(player, "use")) {
            return;
        }

        if (inMenu) {
            this.clickInput(player, brewer, input, event.getClick());
        } else {
            ItemStack clicked = event.getCurrentItem();

            // Shift clicking an empty slot moves nothing.
            if (clicked == null || clicked.getType() == Material.AIR) {
                return;
            }

            // The slot gets back what did not fit, or null when all of it went in.
            ItemStack remaining = this.deposit(brewer, clicked.clone());
            event.setCurrentItem(remaining);
        }

        // Runs for every handled click, even one that moved nothing.
        this.handler.changed();
        this.handler.refresh(brewer);
    }

    /**
     * A shift click takes the slot's items into the inventory. With an empty cursor, a left click
     * picks the whole stack up and a right click half of it; with an item the slot accepts on the
     * cursor, a left click puts the whole cursor in and a right click one item.
     */
    private void clickInput(Player player, AutoBrewer brewer, int input, ClickType click) {
        ItemStack[] inputs = brewer.getInputs();
        ItemStack current = inputs[input];
        ItemStack cursor = player.getItemOnCursor();
        boolean emptyCursor = cursor == null || cursor.getType() == Material.AIR;

        if (click.isShiftClick()) {
            if (current != null) {
                // One stack is offered, so any leftover is a single entry and stays in the input
                // slot.
                HashMap<Integer, ItemStack> leftover = player.getInventory().addItem(current.clone());
                inputs[input] = leftover.isEmpty() ? null : leftover.values().iterator().next();
            }
            return;
        }

        if (emptyCursor) {
            if (current == null) {
                return;
            }

            // Half is rounded up, so a single item is always picked up.
            int amount = click == ClickType.RIGHT ? (current.getAmount() + 1) / 2 : current.getAmount();
            ItemStack taken = current.clone();
            taken.setAmount(amount);
            player.setItemOnCursor(taken);
            // For example, right clicking 5 items picks up 3 and leaves 2; left clicking empties
            // the slot.
            inputs[input] = amount == current.getAmount() ? null : amount(current, current.getAmount() - amount);
            return;
        }

        // An item the slot does not accept, or one unlike the stack already there, is left on the
        // cursor.
        if (!this.handler.getRecipes().accepts(input, cursor) || current != null && !current.isSimilar(cursor)) {
            return;
        }

        int wanted = click == ClickType.RIGHT ? 1 : cursor.getAmount();
        // With a stack size of 64, 60 in the slot and 10 on the cursor, a left click moves 4 and
        // leaves 6 on the cursor.
        int space = cursor.getMaxStackSize() - (current == null ? 0 : current.getAmount());
        int moved = Math.min(wanted, space);

        if (moved < 1) {
            return;
        }

        // An empty slot takes a copy of the cursor item; a filled one keeps its own item with the
        // new amount.
        inputs[input] = amount(current == null ? cursor : current, (current == null ? 0 : current.getAmount()) + moved);
        player.setItemOnCursor(cursor.getAmount() == moved ? null : amount(cursor, cursor.getAmount() - moved));
    }

    /**
     * Puts as much of the item as fits into the input slots that accept it, topping up matching
     * stacks first and then filling empty slots.
     *
     * @return what is left of the item, or null when all of it went in.
     */
    private ItemStack deposit(AutoBrewer brewer, ItemStack item) {
        ItemStack[] inputs = brewer.getInputs();
        int remaining = item.getAmount();

        // Topping up first keeps one item from spreading over empty slots while a matching stack
        // still has room.
        for (int pass = 0; pass < 2 && remaining > 0; pass++) {
            for (int i = 0; i < inputs.length && remaining > 0; i++) {
                if (!this.handler.getRecipes().accepts(i, item)) {
                    continue;
                }

                ItemStack current = inputs[i];
                // The first pass only tops up stacks of the same item, the second fills empty
                // slots.
                if (pass == 0 ? current == null || !current.isSimilar(item) : current != null) {
                    continue;
                }

                int held = current == null ? 0 : current.getAmount();
                // With a stack size of 64, 60 held and 10 remaining, 4 move here and 6 go on to
                // the next slot.
                int moved = Math.min(remaining, item.getMaxStackSize() - held);

                if (moved > 0) {
                    inputs[i] = amount(item, held + moved);
                    remaining -= moved;
                }
            }
        }

        return remaining == 0 ? null : amount(item, remaining);
    }

    /**
     * Always works on a copy, so the stack passed in is never changed.
     */
    private static ItemStack amount(ItemStack item, int amount) {
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }
}
