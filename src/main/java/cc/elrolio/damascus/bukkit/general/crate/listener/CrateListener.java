/*
 * Makes cached crate blocks act as crates: breaking or placing at a crate's location is cancelled,
 * a left click opens a preview menu, and a right click with the matching key spends one key and
 * rolls rewards. Every handler fetches the cache handler (and, on interact, the item handler) from
 * the crate handler on each event. If any handler is null it logs an error and leaves the event
 * untouched. Rewards are drawn with one Random shared across all players.
 */
package cc.elrolio.damascus.bukkit.general.crate.listener;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateItemHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.general.crate.menu.CratePreviewMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.Random;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class CrateListener implements Listener {

    private final ICrateHandler crateHandler;
    private final Server server;

    /**
     * Represents the {@link Logger} instance used for logging.
     */
    private final Logger logger;

    /**
     * Represents an instance of the {@link Random} class for rewarding players in random cases.
     */
    private final Random random = new Random();

    /**
     * Logging prefix for this listener.
     */
    public static final String LOG_PREFIX = "[CrateListener]";

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        event.getPlayer();
        final Block block = event.getBlock();

        if (crateHandler == null) {
            LogUtility.error(this.logger, "{} ICrateHandler is null.", LOG_PREFIX);
            return;
        }

        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();

        if (crateCacheHandler == null) {
            LogUtility.error(this.logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            return;
        }

        // Cancels the break when the block's location belongs to any cached crate.
        crateCacheHandler.getFromLocation(block.getLocation())
                .ifPresent(crate -> event.setCancelled(true));
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        event.getPlayer();
        final Block block = event.getBlock();

        if (this.crateHandler == null) {
            LogUtility.error(this.logger, "{} ICrateHandler is null.", LOG_PREFIX);
            return;
        }

        final ICrateCacheHandler crateCacheHandler = this.crateHandler.getCrateCacheHandler();

        if (crateCacheHandler == null) {
            LogUtility.error(this.logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            return;
        }

        // The placed block's location is checked, so placing a block into a crate's position is
        // cancelled as well.
        crateCacheHandler.getFromLocation(block.getLocation())
                .ifPresent(crate -> event.setCancelled(true));
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final Action action = event.getAction();
        final Block block = event.getClickedBlock();

        if (this.crateHandler == null) {
            LogUtility.error(this.logger, "{} ICrateHandler is null.", LOG_PREFIX);
            return;
        }

        final ICrateCacheHandler crateCacheHandler = this.crateHandler.getCrateCacheHandler();

        if (crateCacheHandler == null) {
            LogUtility.error(this.logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            return;
        }

        final ICrateItemHandler crateItemHandler = this.crateHandler.getCrateItemHandler();

        if (crateItemHandler == null) {
            LogUtility.error(this.logger, "{} ICrateItemHandler is null", LOG_PREFIX);
            return;
        }

        // Block-click actions come with a clicked block, so block is only used inside these two
        // branches. Air clicks and other actions fall through and do nothing.
        if (action == Action.LEFT_CLICK_BLOCK) {
            crateCacheHandler.getFromLocation(block.getLocation())
                    .ifPresent(crate -> {
                        new CratePreviewMenu(crate).openMenu(player);
                        // Cancelling keeps the left click from also acting on the crate block
                        // itself.
                        event.setCancelled(true);
                    });
            return;
        }

        if (action == Action.RIGHT_CLICK_BLOCK) {
            crateCacheHandler.getFromLocation(block.getLocation())
                    .ifPresent(crate -> {
                        processCrateOpen(player, crateItemHandler, crate);
                        event.setCancelled(true);
                    });
        }
    }

    /**
     * Runs only after the clicked block matched a crate, and uses the item in the player's main
     * hand as the key.
     */
    private void processCrateOpen(Player player, ICrateItemHandler crateItemHandler, CrateWrapper crate) {
        final ItemStack item = player.getItemInHand();

        // Without a valid key the player is told which key is needed: %crate% in the configured
        // message is replaced by the key item's name. Nothing is consumed.
        if (!crateItemHandler.isCrateKey(crate, item)) {
            player.sendMessage(CC.chat(CrateConfig.MUST_USE_CRATE_KEY.replace("%crate%", crate.getCrateKeyItemName())));
            return;
        }

        // Spends exactly one key. For example, a stack of 3 becomes 2, and a single key is
        // replaced by air. The key is spent before any roll, so it is used up even when every roll
        // comes back empty.
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
            player.setItemInHand(item);
        } else {
            player.setItemInHand(new ItemStack(XMaterial.AIR.parseMaterial()));
        }

        // Rewards "rolled" per crate.
        for (int index = 0; index < CrateConfig.REWARDS_PER_CRATE; index++) {
            final Optional<CrateRewardWrapper> optional = crate.getRandomReward(this.random);

            // An empty roll gives nothing for that pass and the loop moves on.
            if (optional.isPresent()) {
                final CrateRewardWrapper rewardWrapper = optional.get();

                if (rewardWrapper.hasCommand()) {
                    rewardWrapper.getCommands().ifPresent(commands -> {
                        for (String command : commands) {
                            // Commands run as the console, with %player% replaced by the player's
                            // name, so they are not limited by the player's own permissions.
                            this.server.dispatchCommand(
                                    this.server.getConsoleSender(),
                                    command.replace("%player%", player.getName())
                            );
                        }
                    });
                }

                // A reward can carry both commands and an item; both are granted when present.
                if (rewardWrapper.hasItem()) {
                    rewardWrapper.getItem().ifPresent(reward -> ItemUtil.giveItem(player, reward));
                }
            }
        }

        // The success feedback plays once after all rolls, even if every roll came back empty.
        Button.playSuccess(player);
    }
}
