/*
 * Handles a click with the portable strength item. A click is refused inside a safe zone, and also
 * on a claim whose team name matches a cached KOTH or citadel event when config forbids use there.
 * Otherwise the ability's use event fires, and only if that passes is the click cancelled, one
 * item taken and Strength given to the user and nearby online teammates. The listener keeps no
 * state of its own and reads the injected services and AbilityConfig at each click.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.strength;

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
public class PortableStrengthListener implements Listener {

    private final PortableStrengthAbility portableStrengthAbility;
    private final ITeamCacheHandler teamCacheHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Left and right clicks on air or blocks all pass, and every other action, such as a
        // physical trigger, returns here.
        if (
                event.getAction() != Action.RIGHT_CLICK_AIR
                        && event.getAction() != Action.RIGHT_CLICK_BLOCK
                        && event.getAction() != Action.LEFT_CLICK_AIR
                        && event.getAction() != Action.LEFT_CLICK_BLOCK
        ) return;

        Player player = event.getPlayer();

        if (!this.portableStrengthAbility.isAbilityItem(event.getItem())) return;

        // The location is checked before the use event, so a refused player gets only the
        // territory message and keeps the item. The %team% placeholder is filled with the display
        // name of the claim owner.
        if (!this.isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(
                    AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                            .replace("%ability%", this.portableStrengthAbility.getAbilityItemDisplayName())
                            .replace(
                                    "%team%",
                                    this.teamDisplayHandler.getDisplayName(
                                            player, this.claimTeamService.getTeamAt(player)
                                    )
                            )
            ));
            return;
        }

        UUID uuid = player.getUniqueId();

        // When callUseEvent returns false, the click stays uncancelled and no item is taken.
        if (!this.portableStrengthAbility.callUseEvent(player)) return;
        event.setCancelled(true);

        this.processItemUpdate(player);

        int level = AbilityConfig.PORTABLE_STRENGTH_EFFECT_LEVEL;
        // The config holds seconds, but potion durations are in ticks at 20 per second, so 8
        // seconds becomes 160 ticks.
        int duration = AbilityConfig.PORTABLE_STRENGTH_EFFECT_DURATION_SECONDS * 20;

        this.assignTeamEffects(player, uuid, duration, level);
        player.addPotionEffect(
                XPotion.STRENGTH.buildPotionEffect(duration, level), true
        );
    }

    /**
     * getNearbyEntities searches a box extending the radius on each axis, and each hit must be a
     * Player whose UUID is among the team's online members. With no team, only the user gets the
     * effect, which the caller adds separately because the search leaves out the player.
     */
    private void assignTeamEffects(Player player, UUID uuid, int duration, int level) {
        this.teamCacheHandler.getTeamByMember(uuid).ifPresent(team -> {
            long bound = AbilityConfig.PORTABLE_STRENGTH_RADIUS;

            player.getNearbyEntities(bound, bound, bound)
                    .stream()
                    .filter(it -> it instanceof Player && team.getAllOnlinePlayerIds().contains(it.getUniqueId()))
                    .forEach(it -> ((Player) it).addPotionEffect(
                            XPotion.STRENGTH.buildPotionEffect(duration, level), true
                    ));
        });
    }

    private void processItemUpdate(Player player) {
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {

            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = this.claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) return false;

        String teamName = team.getTeamName();

        // Each event rule blocks only when the team name is cached as an event and its allow flag
        // is false. On a KOTH claim with ALLOW_IN_KOTH false, the first term is true and the
        // method returns false. With that flag true, the result rests on the citadel check.
        return !(this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()
                && !AbilityConfig.PORTABLE_STRENGTH_ALLOW_IN_KOTH)
                && !(this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()
                && !AbilityConfig.PORTABLE_STRENGTH_ALLOW_IN_CITADEL);
    }
}
