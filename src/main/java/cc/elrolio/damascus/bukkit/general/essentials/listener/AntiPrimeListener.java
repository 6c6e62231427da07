package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.bukkit.general.anticheat.util.AntiCheatUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Stops pearl priming: an ender pearl thrown straight into a block (the one at the player's eyes
 * or the next one they look at) is cancelled, and the pearl is given back when configured.
 */
public class AntiPrimeListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        // Only ender pearls thrown by players are checked; other shooters are not.
        if (!(event.getEntity() instanceof EnderPearl) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity().getShooter();

        // The throw goes ahead when the check is off for this player or nothing solid is in front.
        if (!AntiCheatUtil.checks(AntiCheatConfig.ANTI_PRIME_ENABLED, player) || !this.intoBlock(player)) {
            return;
        }

        // The pearl has already left the hand when the launch event comes, so a refund gives one
        // back.
        event.setCancelled(true);
        player.sendMessage(CC.chat(AntiCheatConfig.ANTI_PRIME_MESSAGE));

        if (AntiCheatConfig.ANTI_PRIME_REFUND) {
            // The refund is a new plain pearl, so a name or data on the thrown one is not given
            // back.
            ItemUtil.giveItem(player, new ItemStack(Material.ENDER_PEARL));
        }
    }

    private boolean intoBlock(Player player) {
        Location eye = player.getEyeLocation();
        // The look direction is one block long, so this is the point one block in front of the
        // eyes.
        Location ahead = eye.clone().add(eye.getDirection());

        // Only these two points are tested; a solid block further along the look line does not
        // stop the throw.
        return eye.getBlock().getType().isSolid() || ahead.getBlock().getType().isSolid();
    }
}
