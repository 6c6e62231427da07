/*
 * Marks a player for bonus damage when another player hits them while holding the focus-mode item,
 * then scales later hits from that same attacker. The first damage handler checks the item, both
 * players' locations and the use event. It then consumes one item, messages both players, and sets
 * metadata on the victim keyed by the attacker's UUID, which a delayed task removes after the
 * configured duration. The second handler raises damage whenever the victim carries the current
 * attacker's key, so the victim's metadata is the only state the two handlers share.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.focusmode;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Lombok generates a constructor that takes the six instance fields in declaration order, so
 * reordering those fields changes the constructor's signature.
 */
@AllArgsConstructor
public class FocusModeListener implements Listener {

    private final DamascusPlugin instance;
    private final FocusModeAbility focusModeAbility;

    private final IKothEventHandler kothEventHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final ICitadelEventHandler citadelEventHandler;
    private final IClaimTeamService claimTeamService;

    public static final String LOG_PREFIX = "[FocusModeListener]";

    /**
     * This is a prefix only; the attacker's UUID is appended, so several attackers can each hold
     * their own mark on the same player.
     */
    private static final String META_DATA_KEY = "FOCUS_MODE_";

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            return;
        }
        final Player damager = (Player) event.getDamager();
        final Player damaged = (Player) event.getEntity();

        if (event.isCancelled()) {
            return;
        }

        // check if the ability item is being used
        if (!focusModeAbility.isAbilityItem(damager.getItemInHand())) {
            return;
        }

        // Both the attacker's and the victim's positions must pass isAllowedAtLocation, and each
        // failure names the team that owns the blocking spot.
        if (!isAllowedAtLocation(damager.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", focusModeAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(damager, claimTeamService.getTeamAt(damager)))));
            return;
        }
        if (!isAllowedAtLocation(damaged.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", focusModeAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(damager, claimTeamService.getTeamAt(damaged)))));
            return;
        }

        // A false result from the ability's use event stops here, before any item is taken or any
        // message is sent.
        if (!focusModeAbility.callUseEvent(damager)) {
            return;
        }

        // remove 1 of the ability item from the player's hand
        handleItemRemoval(damager);
        CC.chat(AbilityConfig.FOCUS_MODE_DAMAGER_MESSAGE).forEach(string -> damager
                .sendMessage(string
                        .replace("%player%", damaged.getName())
                        .replace("%ability%", focusModeAbility.getAbilityItemDisplayName())));
        CC.chat(AbilityConfig.FOCUS_MODE_DAMAGED_MESSAGE).forEach(string -> damaged
                .sendMessage(string
                        .replace("%player%", damager.getName())
                        .replace("%ability%", focusModeAbility.getAbilityItemDisplayName())));
        // Converts seconds to server ticks at 20 per second; for example, a 15-second setting
        // gives 300 ticks.
        final long ticks = AbilityConfig.FOCUS_MODE_DURATION_SECONDS * 20L;
        damaged.setMetadata(META_DATA_KEY + damager.getUniqueId().toString(), new FixedMetadataValue(instance, true));
        scheduleRunnable(damager, damaged, ticks);
    }

    private void scheduleRunnable(Player player, Player marked, long ticks) {
        // Clears the damager-keyed mark on the marked player once the duration ends.
        instance.getServer().getScheduler().runTaskLater(instance, () ->
                        marked.removeMetadata(META_DATA_KEY + player.getUniqueId().toString(), instance),
                ticks);
    }

    private void handleItemRemoval(Player damager) {
        // A single remaining item clears the hand, while a larger stack loses one.
        if (damager.getItemInHand().getAmount() == 1) {
            damager.setItemInHand(null);
        } else {
            damager.getItemInHand().setAmount(damager.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * ignoreCancelled makes Bukkit skip this handler for hits that are already cancelled.
     */
    @EventHandler(ignoreCancelled = true)
    public void onMarkedPlayerDamage(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            return;
        }

        final Player damager = (Player) event.getDamager();
        final Player damaged = (Player) event.getEntity();

        // The modifier is a fraction added on top of the base damage: 10 damage with a modifier of
        // 0.5 becomes 15.
        final double damage = event.getDamage() + (event.getDamage() * AbilityConfig.FOCUS_MODE_DAMAGE_MODIFIER);
        final String key = META_DATA_KEY + damager.getUniqueId().toString();
        // Only hits from the attacker who set the mark get the bonus, because the key includes
        // that attacker's UUID.
        if (!damaged.hasMetadata(key)) {
            return;
        }

        event.setDamage(damage);
    }

    /**
     * Safe zones always refuse. Otherwise, a KoTH or Citadel event cached under the owning team's
     * name refuses unless its matching allow flag is set, and any other location is allowed.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) return false;
        //Check if the ability is usable in KoTHs and Citadels
        String teamName = team.getTeamName();
        return (!kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() || AbilityConfig.FOCUS_MODE_ALLOW_IN_KOTH) &&
                (!citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() || AbilityConfig.FOCUS_MODE_ALLOW_IN_CITADEL);
    }
}
