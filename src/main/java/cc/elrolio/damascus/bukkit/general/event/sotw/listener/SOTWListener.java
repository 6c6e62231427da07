/*
 * Applies SOTW damage rules while the handler reports an active period, and skips players inside
 * the deathban arena. Players who have not opted in are shielded from all damage. A
 * player-versus-player hit is cancelled unless both sides have opted in. Players who have not
 * opted in are moved to the overworld spawn instead of taking void damage. The listener only reads
 * the handler's state and never changes it.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.listener;

import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

@AllArgsConstructor
public class SOTWListener implements Listener {
    private final DamascusPlugin instance;
    private final ISOTWHandler startOfTheWorldHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[SOTWListener]";

    /**
     * Runs at HIGH priority and is not called for events an earlier handler already cancelled.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onEntityDamage(EntityDamageEvent event) {
        // Arena players are exempt from every SOTW rule, so their damage is left as it is.
        if (event.getEntity() instanceof Player &&
            DeathBanArenaUtility.isArena((Player) event.getEntity())
        ) return;

        if (this.startOfTheWorldHandler == null) return;

        if (!(event.getEntity() instanceof Player)) return;

        Player player = (Player) event.getEntity();

        if (!this.startOfTheWorldHandler.isSOTWActive()) return;

        // Only the damaged player's opt-in matters here: players who opted in take damage as
        // normal, and everyone else takes none.
        if (!this.startOfTheWorldHandler.hasSOTWEnabled(player.getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player &&
            DeathBanArenaUtility.isArena((Player) event.getEntity())
        ) return;

        if (this.startOfTheWorldHandler == null) {
            LogUtility.error(logger, "{} IStartOfTheWorldHandler is null", LOG_PREFIX);
            return;
        }

        // Both sides must be players. A projectile hit reports the projectile itself as the
        // damager, so this method does not handle it.
        if (!(event.getEntity() instanceof Player) ||
                !(event.getDamager() instanceof Player)) return;

        if (!this.startOfTheWorldHandler.isSOTWActive()) return;

        Player player = (Player) event.getDamager();
        Player damaged = (Player) event.getEntity();

        // Three of the four opt-in combinations cancel the hit and message the attacker: attacker
        // in and target out, attacker out and target in, and both out. When both have opted in, no
        // branch matches and the hit goes through.
        if (this.startOfTheWorldHandler.hasSOTWEnabled(player.getUniqueId()) &&
                !this.startOfTheWorldHandler.hasSOTWEnabled(damaged.getUniqueId())) {
            player.sendMessage(CC.chat(TimerConfig.PLAYER_SOTW_NOT_ENABLED.replace("%player%", damaged.getName())));
            event.setCancelled(true);
        } else if (!this.startOfTheWorldHandler.hasSOTWEnabled(player.getUniqueId()) &&
                this.startOfTheWorldHandler.hasSOTWEnabled(damaged.getUniqueId())) {
            player.sendMessage(CC.chat(TimerConfig.SELF_SOTW_NOT_ENABLED));
            event.setCancelled(true);
        } else if (!this.startOfTheWorldHandler.hasSOTWEnabled(player.getUniqueId()) &&
                !this.startOfTheWorldHandler.hasSOTWEnabled(damaged.getUniqueId())) {
            player.sendMessage(CC.chat(TimerConfig.PLAYER_SOTW_NOT_ENABLED.replace("%player%", damaged.getName())));
            event.setCancelled(true);
        }
    }

    /**
     * Registered with default settings, so it runs at NORMAL priority, before the HIGH handlers
     * above, and also receives events that are already cancelled.
     */
    @EventHandler
    public void onEnterVoid(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player &&
                DeathBanArenaUtility.isArena((Player) event.getEntity())
        ) return;

        if (this.startOfTheWorldHandler == null) {
            LogUtility.error(logger, "{} IStartOfTheWorldHandler is null", LOG_PREFIX);
            return;
        }

        if (event.getCause() != EntityDamageEvent.DamageCause.VOID) return;

        if (!(event.getEntity() instanceof Player)) return;

        Player player = (Player) event.getEntity();

        if (!this.startOfTheWorldHandler.isSOTWActive()) return;

        // Only the first overworld is used as the rescue destination
        for (World world : instance.getServer().getWorlds()) {
            // The loop stops at the first NORMAL world in the server's list whether or not a
            // teleport happened. Players who opted in are not moved and take the void damage.
            if (world.getEnvironment() != World.Environment.NORMAL) continue;

            if (!this.startOfTheWorldHandler.hasSOTWEnabled(player.getUniqueId())) {
                player.teleport(world.getSpawnLocation());
                event.setCancelled(true);
            }

            break;
        }
    }
}
