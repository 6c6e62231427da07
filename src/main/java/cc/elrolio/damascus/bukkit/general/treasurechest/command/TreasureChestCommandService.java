/*
 * Shared logic behind every treasure chest admin subcommand; each command class builds its own
 * instance around the same handler type. Each method checks its input through the
 * ITreasureChestHandler, acts on it, and answers the sender with a configured message.
 * Placeholders such as %id%, %status% and %count% in those messages are filled in before colour
 * translation.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.command;

import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.api.treasurechest.wrapper.TreasureChestWrapper;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.block.BlockRayTraceUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class TreasureChestCommandService {

    private static final String ADMIN_PERMISSION = "damascus.treasurechest.admin";

    private final ITreasureChestHandler treasureChestHandler;

    public void execute(CommandSender sender) {
        this.executeList(sender);
    }

    public void executeCreate(Player player, @Parameter(name = "id") String id) {
        // Takes the block the player is looking at, with 6 passed as the range. Anything other
        // than a chest or a trapped chest, or no block at all, is refused.
        Block block = BlockRayTraceUtil.getTargetBlock(player, 6);
        if (block == null || (!XSeriesUtil.isType(block, XMaterial.CHEST) && !XSeriesUtil.isType(block, XMaterial.TRAPPED_CHEST))) {
            player.sendMessage(CC.chat(TreasureChestConfig.NOT_A_CHEST_MESSAGE));
            return;
        }

        // An empty Optional from create is reported as an existing chest, and nothing is created.
        Optional<TreasureChestWrapper> created = this.treasureChestHandler.create(id, block.getLocation());
        if (!created.isPresent()) {
            player.sendMessage(CC.chat(TreasureChestConfig.CHEST_EXISTS_MESSAGE));
            return;
        }

        player.sendMessage(CC.chat(TreasureChestConfig.CHEST_CREATED_MESSAGE.replace("%id%", id)));
    }

    public void executeDelete(CommandSender sender, @Parameter(name = "id") String id) {
        // A false result from delete is treated as "not found", so deleting an unknown id only
        // sends the not-found message.
        if (!this.treasureChestHandler.delete(id)) {
            sender.sendMessage(CC.chat(TreasureChestConfig.CHEST_NOT_FOUND_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(TreasureChestConfig.CHEST_DELETED_MESSAGE.replace("%id%", id)));
    }

    public void executeList(CommandSender sender) {
        sender.sendMessage(CC.chat(TreasureChestConfig.LIST_HEADER));
        for (TreasureChestWrapper wrapper : this.treasureChestHandler.getChests()) {
            // Remaining milliseconds are turned into whole seconds before formatting. For example,
            // 90500 ms becomes 90 seconds, and the leftover 500 ms is dropped.
            String status = wrapper.isReady()
                    ? TreasureChestConfig.STATUS_READY
                    : TreasureChestConfig.STATUS_COOLDOWN.replace("%time%", TimeUtil.formatLongIntoDetailedString(wrapper.getRemainingMillis() / 1000L));

            // Each chest gets one line, with its location encoded by LocationCodec for %location%.
            sender.sendMessage(CC.chat(TreasureChestConfig.LIST_LINE
                    .replace("%id%", wrapper.getId())
                    .replace("%location%", LocationCodec.encode(wrapper.getLocation()))
                    .replace("%status%", status)));
        }
    }

    public void executeRespawn(CommandSender sender, @Parameter(name = "id") String id) {
        Optional<TreasureChestWrapper> wrapperOptional = this.treasureChestHandler.findChest(id);
        if (!wrapperOptional.isPresent()) {
            sender.sendMessage(CC.chat(TreasureChestConfig.CHEST_NOT_FOUND_MESSAGE));
            return;
        }

        // The respawn happens only after findChest has confirmed the id, and the admin is told
        // which id was respawned.
        this.treasureChestHandler.respawn(wrapperOptional.get());
        sender.sendMessage(CC.chat(TreasureChestConfig.RESPAWNED_ADMIN_MESSAGE.replace("%id%", id)));
    }

    public void executeSaveLoot(Player player, @Parameter(name = "id") String id) {
        Optional<TreasureChestWrapper> wrapperOptional = this.treasureChestHandler.findChest(id);
        if (!wrapperOptional.isPresent()) {
            player.sendMessage(CC.chat(TreasureChestConfig.CHEST_NOT_FOUND_MESSAGE));
            return;
        }

        List<ItemStack> loot = new ArrayList<>();
        // getContents can hold null or air slots, and both are skipped. Each kept stack is cloned
        // so that later changes to the player's inventory do not alter the saved loot.
        for (ItemStack itemStack : player.getInventory().getContents()) {
            if (itemStack == null || XMaterial.matchXMaterial(itemStack) == XMaterial.AIR) {
                continue;
            }

            loot.add(itemStack.clone());
        }

        // The loot is saved even when the list is empty. %count% is the number of stacks, not of
        // items: two stacks of 64 report 2.
        this.treasureChestHandler.saveLoot(wrapperOptional.get(), loot);
        player.sendMessage(CC.chat(TreasureChestConfig.LOOT_SAVED_MESSAGE
                .replace("%count%", Integer.toString(loot.size()))
                .replace("%id%", id)));
    }
}
