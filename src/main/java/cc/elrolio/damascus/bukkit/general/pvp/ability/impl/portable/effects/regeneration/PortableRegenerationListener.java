/*
 * Turns a click with the regeneration item into a regeneration effect for the user and for nearby
 * online teammates. A click event passes four gates in order: click action, ability item, claim at
 * the player's location, and the ability's use event. Only then is the click cancelled, one item
 * removed from the hand, and the effect applied. isAllowedAtLocation resolves the claim team and
 * checks the KOTH and Citadel event caches by its name. Level, duration, radius and the KOTH and
 * Citadel permissions all come from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.regeneration;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

@RequiredArgsConstructor
public class PortableRegenerationListener implements Listener {

    /**
     * Identifies the regeneration item and fires its use event; the other handlers provide team
     * membership, claim names and the event caches.
     */
    private final PortableRegenerationAbility portableRegenerationAbility;
    private final ITeamCacheHandler teamCacheHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // PHYSICAL actions such as trampling farmland are rejected; only left and right clicks on
        // air or blocks continue.
        if (event.getAction() != Action.RIGHT_CLICK_AIR
                && event.getAction() != Action.RIGHT_CLICK_BLOCK
                && event.getAction() != Action.LEFT_CLICK_AIR
                && event.getAction() != Action.LEFT_CLICK_BLOCK
        ) {
            return;
        }

        // Adding various safeties to prevent unintended activation and misuse of ability
        Player player = event.getPlayer();
        // Checking the item first keeps ordinary clicks silent, because the territory message is
        // sent only for the regeneration item.
        if (!portableRegenerationAbility.isAbilityItem(event.getItem())) return;

        // On refusal, the message shows the item's display name and the claim team's display name
        // at the player's position.
        if (!this.isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(
                    AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                            .replace("%ability%", portableRegenerationAbility.getAbilityItemDisplayName())
                            .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))
            ));
            return;
        }

        UUID uuid = player.getUniqueId();
        // A false result from callUseEvent ends handling before anything is cancelled, consumed or
        // applied.
        if (!portableRegenerationAbility.callUseEvent(player)) return;

        // The interaction is cancelled only after every check has passed, so failed attempts still
        // behave as normal clicks.
        event.setCancelled(true);

        processItemUpdate(player);

        int level = AbilityConfig.PORTABLE_REGENERATION_EFFECT_LEVEL;
        // Seconds become ticks at 20 per second; for example, 5 configured seconds give 100 ticks.
        int duration = AbilityConfig.PORTABLE_REGENERATION_EFFECT_DURATION_SECONDS * 20;

        assignTeamEffects(player, uuid, duration, level);

        // Passing true forces this effect to overwrite any regeneration the player already has.
        player.addPotionEffect(XPotion.REGENERATION.buildPotionEffect(duration, level), true);
    }

    private void assignTeamEffects(Player player, UUID uuid, int duration, int level) {
        // Without a team, the teammate step is skipped and only the user is healed.
        teamCacheHandler.getTeamByMember(uuid).ifPresent(team -> {
            long radius = AbilityConfig.PORTABLE_REGENERATION_RADIUS;

            // getNearbyEntities does not include the user, so this reaches only other online
            // teammates inside a box extending radius blocks along each axis.
            player.getNearbyEntities(radius, radius, radius)
                    .stream()
                    .filter(it -> it instanceof Player && team.getAllOnlinePlayerIds().contains(it.getUniqueId()))
                    .forEach(it ->
                            ((Player) it).addPotionEffect(XPotion.REGENERATION.buildPotionEffect(duration, level), true)
                    );
        });
    }

    private void processItemUpdate(Player player) {
        // Using the last item empties the hand; otherwise the stack shrinks by one, so 2 becomes
        // 1.
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Checks if a player
     * is allowed to use the ability at the given location
     *
     * @param location location of the player
     * @return player is allowed to use the ability at the location
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = this.claimTeamService.getTeamAt(location);
        // A safe zone claim always refuses use before any event cache is checked.
        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();
        // A KOTH or Citadel cache entry under the claim team's name blocks use unless the matching
        // regeneration config flag allows it.
        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.PORTABLE_REGENERATION_ALLOW_IN_KOTH) {
            return false;
        }

        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.PORTABLE_REGENERATION_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }

}
