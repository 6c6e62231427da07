/*
 * Enforces the restrictions that apply to players in staff mode or vanish and turns right-clicks
 * with staff tool items into actions. Almost every handler first asks the staff mode handler or
 * the vanish handler about the player's UUID, then either cancels the event or returns early.
 * Right-clicks go through fixed chains of item comparisons that open the xrayer or online-staff
 * menus, run a random teleport, toggle vanish, freeze or inspect a player. Vanished players get
 * silent chest menus, and staff mode is turned off when its player quits.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.listener;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.handler.item.IStaffModeItemHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.staffmode.wrapper.StaffModeItem;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.management.staffmode.menu.chest.SilentChestMenu;
import cc.elrolio.damascus.bukkit.management.staffmode.menu.staff.OnlineStaffMenu;
import cc.elrolio.damascus.bukkit.management.staffmode.menu.xray.XrayerMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Lombok builds the constructor from the fields below in declaration order, and the already
 * initialised final random field takes no argument, so callers pass the remaining seven values in
 * that order.
 */
@AllArgsConstructor
public class StaffModeListener implements Listener {

    @Getter
    private final DamascusPlugin instance;
    @Getter
    private final IStaffModeHandler staffModeHandler;
    @Getter
    private final IVanishHandler vanishHandler;
    @Getter
    private final IFreezeHandler freezeHandler;
    @Getter
    private final IRankHandler rankHandler;
    @Getter
    private final Server server;
    @Getter
    private final Logger logger;
    /**
     * One shared generator serves every random teleport, so each draw does not create a new
     * Random.
     */
    @Getter
    private final Random random = new Random();
    public static final String LOG_PREFIX = "[StaffModeListener]";

    /**
     * Checks the damascus.staffmode permission rather than staff mode, and moves such players to
     * the spawn of the first world whose environment is NORMAL. The 0.5 offsets put them at the
     * centre of the spawn block, so a spawn at (10, 64, -3) becomes (10.5, 64, -2.5). If no NORMAL
     * world exists the loop ends and the player stays where they joined.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        if (!player.hasPermission("damascus.staffmode")) {
            return;
        }

        for (World world : instance.getServer().getWorlds()) {
            if (world.getEnvironment() != World.Environment.NORMAL) {
                continue;
            }

            player.teleport(world.getSpawnLocation().add(0.5D, 0.0D, 0.5D));
            break;
        }
    }

    /**
     * This handler and onBlockPlace both use ignoreCancelled, so whichever runs second sees an
     * event that is already cancelled and is skipped. A player who is both in staff mode and
     * vanished therefore gets one message, not two.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockPlaceStaffMode(BlockPlaceEvent event) {
        Player player = event.getPlayer();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.CANNOT_PLACE_BLOCKS_IN_STAFF_MODE));
        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreakStaffMode(BlockBreakEvent event) {
        Player player = event.getPlayer();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.CANNOT_BREAK_BLOCKS_IN_STAFF_MODE));
        event.setCancelled(true);
    }

    /**
     * LOWEST priority runs this before other listeners, so they see the event already cancelled
     * and the real chest never opens. It requires vanish, not staff mode.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChestInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Block block = event.getClickedBlock();

        if (block == null) {
            return;
        }

        // XMaterial maps the server's material to one constant, so the chest comparison works
        // across server versions.
        XMaterial blockType = XMaterial.matchXMaterial(block.getType());

        if (blockType != XMaterial.CHEST && blockType != XMaterial.TRAPPED_CHEST) {
            return;
        }

        BlockState blockState = block.getState();

        // The material check alone does not guarantee a Chest block state, so the cast below is
        // guarded as well.
        if (!(blockState instanceof Chest)) {
            return;
        }

        Chest chest = (Chest) blockState;
        UUID uuid = player.getUniqueId();

        if (!vanishHandler.isVanished(uuid)) {
            return;
        }

        new SilentChestMenu(chest).openMenu(player);

        player.sendMessage(CC.chat(StaffModeConfig.SILENT_CHEST_OPENED));
        event.setCancelled(true);
    }

    /**
     * Runs for every interact in staff mode. Physical actions such as stepping on pressure plates
     * are cancelled outright, and only actions whose name contains RIGHT, the air and block
     * right-clicks, go on to item matching.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        if (event.getAction() == Action.PHYSICAL) {
            event.setCancelled(true);
            return;
        }

        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }

        if (event.getItem() == null) {
            return;
        }

        // Every right-click with an item in hand is cancelled, even one that matches no staff
        // item, so held items never do their normal use in staff mode.
        event.setCancelled(true);

        ItemStack item = event.getItem();
        IStaffModeItemHandler staffModeItemHandler = staffModeHandler.getStaffModeItemHandler();
        // Items are looked up by configured slot and compared in a fixed order: xrayer menu,
        // online staff menu, random teleport, then vanish toggle. The first match wins.
        StaffModeItem xrayerGui = staffModeItemHandler.getStaffModeItem(StaffModeConfig.STAFF_MODE_XRAYER_GUI_SLOT);

        if (xrayerGui != null && xrayerGui.isSimilar(item)) {
            new XrayerMenu(rankHandler, server).openMenu(player);
            return;
        }

        StaffModeItem onlineStaff = staffModeItemHandler.getStaffModeItem(StaffModeConfig.STAFF_MODE_STAFF_GUI_SLOT);

        if (onlineStaff != null && onlineStaff.isSimilar(item)) {
            new OnlineStaffMenu(rankHandler, server).openMenu(player);
            return;
        }

        StaffModeItem randomTeleport = staffModeItemHandler.getStaffModeItem(StaffModeConfig.RANDOM_TELEPORT_SLOT);

        if (randomTeleport != null && randomTeleport.isSimilar(item)) {
            this.processRandomTeleport(player);
            return;
        }

        this.processVanishItemCheck(player, item, staffModeItemHandler);
    }

    /**
     * Needs at least two online players, since the caller is one of them. Each of up to 100
     * attempts picks a random index into the online list and accepts the first player who is not
     * the caller. With exactly two players each draw lands on the caller half the time, so all 100
     * failing has a chance of 2^-100 before the failure message is sent.
     */
    private void processRandomTeleport(Player player) {
        if (Bukkit.getServer().getOnlinePlayers().size() < 2) {
            player.sendMessage(CC.chat(StaffModeConfig.NOT_ENOUGH_PLAYERS_FOR_RANDOM_TELEPORT));
            return;
        }

        for (int attempt = 0; attempt < 100; attempt++) {
            int index = random.nextInt(Bukkit.getServer().getOnlinePlayers().size());
            Player target = (Player) Bukkit.getServer().getOnlinePlayers().toArray()[index];

            if (!target.getUniqueId().equals(player.getUniqueId())) {
                player.teleport(target);
                player.sendMessage(CC.chat(StaffModeConfig.RANDOM_TELEPORT_SUCCESSFUL.replace("%player%", target.getName())));
                return;
            }
        }

        player.sendMessage(CC.chat(StaffModeConfig.RANDOM_TELEPORT_FAILED));
    }

    /**
     * Unlike the slot lookups above, the two vanish items are fetched by their configured names
     * and are used without a null check. Holding the disabled item vanishes the player and swaps
     * in the enabled item, and the reverse unvanishes them, so the item in hand always shows the
     * state the next click will leave.
     */
    private void processVanishItemCheck(Player player, ItemStack item, IStaffModeItemHandler staffModeItemHandler) {
        StaffModeItem vanishDisabled = staffModeItemHandler.getStaffModeItem(StaffModeConfig.VANISH_DISABLED_NAME);
        StaffModeItem vanishEnabled = staffModeItemHandler.getStaffModeItem(StaffModeConfig.VANISH_ENABLED_NAME);

        if (vanishDisabled.isSimilar(item)) {
            vanishHandler.vanishPlayer(player);
            player.setItemInHand(vanishEnabled.build());
            // Returning here skips the second check on the same click.
            return;
        }

        if (vanishEnabled.isSimilar(item)) {
            vanishHandler.unvanishPlayer(player);
            player.setItemInHand(vanishDisabled.build());
        }
    }

    /**
     * Applies only when a staff-mode player right-clicks another player. The item in hand decides
     * the action, and the freeze item has priority over the inspection item.
     */
    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        if (!(event.getRightClicked() instanceof Player)) {
            return;
        }

        if (player.getItemInHand() == null) {
            return;
        }

        ItemStack item = player.getItemInHand();
        IStaffModeItemHandler staffModeItemHandler = staffModeHandler.getStaffModeItemHandler();
        StaffModeItem freezeItem = staffModeItemHandler.getStaffModeItem(StaffModeConfig.FREEZE_SLOT);
        Player target = (Player) event.getRightClicked();

        if (freezeItem != null && freezeItem.isSimilar(item)) {
            // Freezing goes through the freeze command, run with the staff player as its sender,
            // instead of calling the freeze handler directly.
            Bukkit.getServer().dispatchCommand(player, "freeze " + target.getName());
            return;
        }

        StaffModeItem inspectionInventory = staffModeItemHandler.getStaffModeItem(StaffModeConfig.INSPECTION_SLOT);

        if (inspectionInventory != null && inspectionInventory.isSimilar(item)) {
            staffModeHandler.inspectPlayer(player, target);
        }
    }

    /**
     * Cancels every inventory click in staff mode so tool items cannot be moved. Clicks in the
     * xrayer and staff GUIs still go through, and their titles are compared after colour
     * translation so they match as displayed.
     */
    @EventHandler(ignoreCancelled = true)
    public void onInventoryChange(InventoryClickEvent event) {
        if (!staffModeHandler.isInStaffMode(event.getWhoClicked().getUniqueId())) {
            return;
        }

        String viewTitle = event.getView().getTitle();

        if (viewTitle.equals(CC.chat(StaffModeConfig.XRAYER_GUI_TITLE))
                || viewTitle.equals(CC.chat(StaffModeConfig.STAFF_MODE_ITEMS_STAFF_GUI_TITLE))) {
            return;
        }

        event.setCancelled(true);
    }

    /**
     * Locks the game mode that was in place when staff mode started.
     */
    @EventHandler(ignoreCancelled = true)
    public void onGameModeChange(PlayerGameModeChangeEvent event) {
        Player player = event.getPlayer();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.CANNOT_SWAP_GAMEMODES_IN_STAFF_MODE));
        event.setCancelled(true);
    }

    /**
     * Pickups and drops are both blocked so a staff-mode inventory holds only its tool items.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent event) {
        if (!staffModeHandler.isInStaffMode(event.getPlayer().getUniqueId())) {
            return;
        }

        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent event) {
        if (!staffModeHandler.isInStaffMode(event.getPlayer().getUniqueId())) {
            return;
        }

        event.setCancelled(true);
    }

    /**
     * Vanish-only counterpart of the staff mode block rules, with its message fixed in code rather
     * than taken from config.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();

        if (!vanishHandler.isVanished(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat("&cYou cannot place blocks in vanish."));
        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();

        if (!vanishHandler.isVanished(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat("&cYou cannot break blocks in vanish."));
        event.setCancelled(true);
    }

    /**
     * Cancels any damage to a player in staff mode, whatever the cause. Vanish alone is not
     * checked here.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEntityDamageEvent(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        event.setCancelled(true);
    }

    /**
     * Applies only when both the damager and the victim are Player entities, so a projectile hit,
     * whose damager is the projectile, is not handled here. The hit is cancelled if either side is
     * in staff mode or vanished.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getDamager();
        Player playerDamaged = (Player) event.getEntity();

        if (staffModeHandler.isInStaffMode(player.getUniqueId()) || vanishHandler.isVanished(player.getUniqueId())) {
            event.setCancelled(true);
            return;
        }

        if (staffModeHandler.isInStaffMode(playerDamaged.getUniqueId()) || vanishHandler.isVanished(playerDamaged.getUniqueId())) {
            event.setCancelled(true);
        }
    }

    /**
     * Staff mode is disabled on quit while the player object is still available, so the handler
     * can undo its changes on it.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        if (!staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return;
        }

        this.staffModeHandler.disableStaffMode(player);
    }

}
