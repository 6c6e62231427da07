/*
 * Lets a player break an end portal frame or a spawner in the normal world by right-clicking it
 * with a crowbar, spending one matching use. The block is replaced with air and dropped as an
 * item. onPlayerInteract filters the event, checks the claim at the block, then passes it to the
 * portal or spawner handler. Each handler reads the crowbar's (portals, spawners) pair, lowers one
 * side by one and writes it back through updateCrowbarLore before dropping the block. The handler
 * runs at MONITOR priority and skips events that are already cancelled.
 */
package cc.elrolio.damascus.bukkit.general.crowbar.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.log.LogUtility;
import cc.elrolio.damascus.utilities.pair.Pair;

import java.util.Collections;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class CrowbarListener implements Listener {

    private final IClaimTeamService claimTeamService;
    private final ICrowbarService crowbarService;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrowbarListener]";

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (crowbarService == null) {
            LogUtility.error(logger, "{} ICrowbarService is null", LOG_PREFIX);
            return;
        }

        if (claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamService is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        ItemStack item = event.getItem();
        Block block = event.getClickedBlock();
        Action action = event.getAction();

        if (player.getWorld().getEnvironment() != World.Environment.NORMAL) {
            return;
        }

        if (action != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        // The item is checked before the claim lookup, so ordinary right-clicks never query the
        // claim service.
        if (item == null || !crowbarService.isCrowbar(item)) {
            return;
        }

        // block is non-null here because only RIGHT_CLICK_BLOCK actions get past the earlier
        // check.
        XMaterial material = XMaterial.matchXMaterial(block.getType());
        TeamWrapper at = claimTeamService.getTeamAt(block);

        // Use is allowed in the wilderness, in a raidable claim, or in a claim of the player's own
        // team. Any other claim sends a message naming the owning team and cancels the
        // interaction.
        if (!at.isWilderness() && !at.isRaidable() && !at.isInTeam(player.getUniqueId())) {
            player.sendMessage(CC.chat(CrowbarConfig.CANNOT_USE_CROWBAR_HERE.replace("%name%", at.getTeamName())));
            event.setCancelled(true);
            return;
        }

        // The event is cancelled after either handler, even when the crowbar had no uses left, so
        // the click never goes on to act on the block.
        if (material == XMaterial.END_PORTAL_FRAME) {
            this.handlePortalClick(player, item, block);
            event.setCancelled(true);
            return;
        }

        if (material == XMaterial.SPAWNER) {
            this.handleSpawnerClick(player, item, block);
            event.setCancelled(true);
        }
    }

    private void handleSpawnerClick(Player player, ItemStack item, Block block) {
        Pair<Integer, Integer> values = crowbarService.getCrowbarValues(item);
        int spawners = values.getValue();

        // Spawner uses are the pair's value. For example, a new crowbar with 1 spawner use passes
        // this check and drops to 0, so a second spawner click is refused here.
        if (spawners < 1) {
            player.sendMessage(CC.chat(CrowbarConfig.NOT_ENOUGH_SPAWNER_USES));
            return;
        }

        BlockState blockState = block.getState();

        // This type check comes before the decrement, so a block whose state is not a spawner
        // costs no use.
        if (!(blockState instanceof CreatureSpawner)) {
            return;
        }

        spawners--;
        crowbarService.updateCrowbarLore(item, new Pair<>(values.getKey(), spawners));

        CreatureSpawner creatureSpawner = (CreatureSpawner) blockState;
        String spawnerType = creatureSpawner.getCreatureTypeName();
        // The dropped spawner carries only a green name and a lore line with the capitalized mob
        // type, taken from the block before it is removed.
        ItemStack spawner = new ItemBuilder(XMaterial.SPAWNER)
                .setName(ChatColor.GREEN + "Spawner")
                .setLore(Collections.singletonList(ChatColor.WHITE + WordUtils.capitalizeFully(spawnerType)))
                .build();

        block.setType(Material.AIR);

        World world = player.getWorld();
        world.dropItemNaturally(block.getLocation(), spawner);
    }

    private void handlePortalClick(Player player, ItemStack item, Block block) {
        Pair<Integer, Integer> values = crowbarService.getCrowbarValues(item);
        int portals = values.getKey();

        // Portal uses are the pair's key, so a new crowbar can break six frames before this check
        // refuses.
        if (portals < 1) {
            player.sendMessage(CC.chat(CrowbarConfig.NOT_ENOUGH_PORTAL_USES));
            return;
        }

        portals--;
        crowbarService.updateCrowbarLore(item, new Pair<>(portals, values.getValue()));

        // Unlike the spawner, the frame drops as a plain parsed item with no custom name or lore.
        ItemStack portal = XMaterial.END_PORTAL_FRAME.parseItem();
        block.setType(Material.AIR);

        World world = player.getWorld();
        world.dropItemNaturally(block.getLocation(), portal);
    }

}
