/*
 * Renders one citadel event as a menu item whose material, name and lore come from CitadelConfig,
 * with placeholders filled from the event. The name takes the event id. The lore takes a location,
 * whether a capture zone is set, and the capture duration in words. The location comes from the
 * team cached under the event's id, then that team's cached claims, then the center of the first
 * claim's cuboid.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.menu;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class CitadelListButton extends Button {
    
    private final IClaimHandler claimHandler;
    private final ITeamHandler teamHandler;
    /**
     * The event this button shows; its id serves both as the citadel name and as the key for the
     * team lookup.
     */
    private final EventWrapper eventWrapper;
    
    @Override
    public String getName(Player player) {
        // getButtonItem builds the item wholly from config, so this and the next two overrides
        // return empty values.
        return "";
    }
    
    @Override
    public List<String> getDescription(Player player) {
        return Collections.emptyList();
    }
    
    @Override
    public Material getMaterial(Player player) {
        return null;
    }
    
    @Override
    public ItemStack getButtonItem(Player player) {
        // An unknown material name in config gives an empty Optional and falls back to PAPER, and
        // uppercasing with Locale.ROOT keeps the match independent of the server's default locale.
        // The capture time suppresses zero leading and trailing units, so a duration of 300000
        // reads as "5 minutes".
        return new ItemBuilder(XMaterial.matchXMaterial(CitadelConfig.CITADEL_LIST_MENU_ITEM_TYPE.toUpperCase(Locale.ROOT))
                .orElse(XMaterial.PAPER))
                .setName(CitadelConfig.CITADEL_LIST_MENU_ITEM_NAME.replace("%citadel%", eventWrapper.getEventId()))
                .setLore(CitadelConfig.CITADEL_LIST_MENU_ITEM_LORE
                        .stream()
                        .map(string -> string
                                .replace("%location%", this.getLocation())
                                .replace("%captureZone%", eventWrapper.hasCaptureZone() ? "&aSet" : "&cNot Set")
                                .replace("%captureTime%", DurationFormatUtils.formatDurationWords(eventWrapper.getCaptureDuration(), true, true)))
                        .collect(Collectors.toList()))
                .build();
    }
    
    /**
     * Any missing step gives the red "Not Set" text: no team, no claim list, or an empty one. With
     * the first claim centered at 120, 64, -340 in world "world" the result is "&a120, -340,
     * world", with Y left out.
     */
    private String getLocation() {
        Optional<TeamWrapper> teamOptional = teamHandler.getTeamCacheHandler().getFromCache(eventWrapper.getEventId());
        if (!teamOptional.isPresent()) {
            return "&cNot Set";
        }
        TeamWrapper teamWrapper = teamOptional.get();
        Optional<ClaimListWrapper> optional = claimHandler.getClaimCacheHandler().getClaimsFromCache(teamWrapper.getTeamId());
        if (!optional.isPresent()) {
            return "&cNot Set";
        }
        ClaimListWrapper claimListWrapper = optional.get();
        if (claimListWrapper.getClaimCount() == 0) {
            return "&cNot Set";
        }
        ClaimWrapper claimWrapper = claimListWrapper.getClaims().get(0);
        Location center = claimWrapper.getCuboid().getCenter();
        return "&a" + center.getBlockX() + ", " + center.getBlockZ() + ", " + center.getWorld().getName();
    }
    
}
