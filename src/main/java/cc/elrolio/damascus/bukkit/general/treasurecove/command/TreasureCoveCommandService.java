/*
 * Carries out every treasure cove admin action. Each public method reads or changes state through
 * the injected handlers, then sends one chat message built from a TreasureCoveConfig template with
 * %count% or %table% filled in. The class keeps no state beyond its two final handler references,
 * so the separate instances made by each command class all act on the same handler state. A method
 * that finds an unmet precondition sends an error message and returns before changing anything.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.block.BlockRayTraceUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class TreasureCoveCommandService {

    private static final String ADMIN_PERMISSION = "damascus.treasure.admin";

    /**
     * Holds the cove region, loot tables, chest locations and central chest that every method
     * below reads or writes.
     */
    private final ITreasureCoveHandler treasureCoveHandler;
    private final IEventSelectionHandler eventSelectionHandler;

    public void execute(CommandSender sender) {
        sender.sendMessage(CC.chat(TreasureCoveConfig.RESCANNED_MESSAGE
                .replace("%count%", Integer.toString(treasureCoveHandler.getChestLocations().size()))));
    }

    public void executeSave(Player player) {
        Optional<EventZoneSelectionWrapper> selection = eventSelectionHandler.getSelection(player.getUniqueId());

        // The selection must exist and have both corners set; a half-finished selection falls
        // through to the no-selection message.
        if (selection.isPresent() && selection.get().isComplete()) {
            // Builds the region cuboid from the two selected corners, replacing any region stored
            // before.
            treasureCoveHandler.setRegion(new CuboidWrapper(selection.get().getFirstLocation(), selection.get().getSecondLocation()));
            player.sendMessage(CC.chat((TreasureCoveConfig.REGION_SAVED_MESSAGE)));
            return;
        }

        player.sendMessage(CC.chat(TreasureCoveConfig.NO_SELECTION_MESSAGE));
    }

    /**
     * Copies the player's whole inventory into the named table, keeping the stacks where they are.
     * With 3 filled slots the message reads count 3.
     */
    public void executeSaveLoot(Player player, @Parameter(name = "table_name") String tableName) {
        List<ItemStack> loot = new ArrayList<>();

        for (ItemStack item : player.getInventory().getContents()) {
            // Empty slots can show up as null or as an AIR stack, and both are left out so they
            // never reach the table.
            if (item == null || (XMaterial.matchXMaterial(item) == XMaterial.AIR))
                continue;

            // Stores a copy, so later changes to the player's stack do not change the saved loot.
            loot.add(item.clone());
        }

        treasureCoveHandler.saveLoot(tableName, loot);

        player.sendMessage(CC.chat(TreasureCoveConfig.LOOT_SAVED_MESSAGE
                .replace("%count%", Integer.toString(loot.size()))
                .replace("%table%", tableName)));
    }

    /**
     * Gives the player one copy of each stack in the named table; an unknown or empty table only
     * produces the empty-loot message.
     */
    public void executeLoadLoot(Player player, @Parameter(name = "table_name") String tableName) {
        List<ItemStack> loot = treasureCoveHandler.loadLoot(tableName);

        if (loot.isEmpty()) {
            player.sendMessage(CC.chat(TreasureCoveConfig.LOOT_EMPTY_MESSAGE));
            return;
        }

        // Hands out clones, so the handler's stored stacks are never the ones placed into the
        // player's inventory.
        loot.forEach(item -> ItemUtil.giveItem(player, item.clone()));
        player.sendMessage(CC.chat(TreasureCoveConfig.LOOT_LOADED_MESSAGE
                .replace("%count%", Integer.toString(loot.size()))
                .replace("%table%", tableName)));
    }

    /**
     * Refuses to scan until a region has been saved with the save subcommand.
     */
    public void executeRescanChests(CommandSender sender) {
        if (!treasureCoveHandler.getRegion().isPresent()) {
            sender.sendMessage(CC.chat(TreasureCoveConfig.NO_REGION_MESSAGE));
            return;
        }

        // The count sent is the value returned by the handler's rescan.
        sender.sendMessage(CC.chat(TreasureCoveConfig.RESCANNED_MESSAGE
                .replace("%count%", Integer.toString(treasureCoveHandler.rescanChests()))));
    }

    public void executeRespawnChests(CommandSender sender) {
        // The count sent is the value returned by the handler's respawn; there is no region or
        // empty-count check here.
        sender.sendMessage(CC.chat(TreasureCoveConfig.RESPAWNED_MESSAGE
                .replace("%count%", Integer.toString(treasureCoveHandler.respawnChests()))));
    }

    public void executeRegenCentralChest(CommandSender sender) {
        // A false result from the handler is reported as the absence of a central chest, and no
        // success message is sent.
        if (!treasureCoveHandler.regenCentralChest()) {
            sender.sendMessage(CC.chat(TreasureCoveConfig.NO_CENTRAL_CHEST_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(TreasureCoveConfig.CENTRAL_REGENERATED_MESSAGE));
    }

    public void executeSetCentralChest(Player player) {
        // Finds the block the player is looking at; the result may be null when no block is hit.
        Block target = BlockRayTraceUtil.getTargetBlock(player, 6);

        // Accepts only a plain chest, matched through XSeries, so the check holds across server
        // versions.
        if (target == null || !XSeriesUtil.isType(target, XMaterial.CHEST)) {
            player.sendMessage(CC.chat(TreasureCoveConfig.NOT_A_CHEST_MESSAGE));
            return;
        }

        // Stores the block's location rather than the block itself.
        treasureCoveHandler.setCentralChest(target.getLocation());
        player.sendMessage(CC.chat(TreasureCoveConfig.CENTRAL_SET_MESSAGE));
    }
}
