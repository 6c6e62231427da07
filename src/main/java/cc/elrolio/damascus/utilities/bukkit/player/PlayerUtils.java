package cc.elrolio.damascus.utilities.bukkit.player;

import java.util.UUID;

import lombok.experimental.UtilityClass;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;

/**
 * Player-related helpers.
 */
@UtilityClass
public class PlayerUtils {

    /**
     * Resolves a player or projectile shooter to the player involved in the interaction.
     *
     * @param damager the entity causing the damage event
     * @return the player responsible for the event, or {@code null} if none exists
     */
    public static Player getDamageSource(Entity damager) {
        Player playerDamager = null;
        if (damager instanceof Player) {
            playerDamager = (Player) damager;
        } else if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Player) {
            Projectile projectile = (Projectile) damager;
            playerDamager = (Player) projectile.getShooter();
        }
        return playerDamager;
    }

    /**
     * Resolves a player name from a UUID using the online player list first and then offline player data.
     *
     * @param uniqueId the player's UUID
     * @return the player's name if it can be resolved from Bukkit, otherwise the raw UUID string
     */
    public static String getPlayerName(UUID uniqueId) {
        Player target = Bukkit.getServer().getPlayer(uniqueId);
        if (target != null) {
            target.getName();
            // A blank online name falls through to the offline lookup instead of being returned.
            if (!target.getName().trim().isEmpty()) {
                return target.getName();
            }
        }

        OfflinePlayer offlinePlayer = Bukkit.getServer().getOfflinePlayer(uniqueId);
        if (offlinePlayer != null) {
            String offlineName = offlinePlayer.getName();
            if (offlineName != null && !offlineName.trim().isEmpty()) {
                return offlineName;
            }
        }
        // This fallback means the method never returns null or an empty name.
        return uniqueId.toString();
    }

    /**
     * Launches a thrown potion from the player's held item stack and consumes one item from their hand.
     *
     * @param player the player throwing the potion
     * @param handItem the item stack currently in the player's hand
     */
    public static void throwHeldSplashPotion(Player player, ItemStack handItem) {
        // With a null argument nothing is launched and nothing is consumed.
        if (player == null || handItem == null) {
            return;
        }

        // The launched potion carries a single copy of the held item.
        ItemStack thrownItem = handItem.clone();
        thrownItem.setAmount(1);

        ThrownPotion thrownPotion = player.launchProjectile(ThrownPotion.class);
        thrownPotion.setItem(thrownItem);
        thrownPotion.setShooter(player);

        // The hand is read again here rather than reusing handItem; a stack of 3 becomes 2, while
        // 1 or fewer clears the hand.
        ItemStack current = player.getItemInHand();
        int amount = current.getAmount();
        if (amount <= 1) {
            player.setItemInHand(null);
        } else {
            ItemStack replacement = current.clone();
            replacement.setAmount(amount - 1);
            player.setItemInHand(replacement);
        }
        player.updateInventory();
    }
}
