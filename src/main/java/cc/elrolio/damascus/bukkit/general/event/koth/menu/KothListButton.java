/*
 * Renders one KOTH event as a menu item whose material, name and lore come from KothConfig
 * templates, with placeholders filled from the event. The location placeholder is resolved through
 * two caches. The team cache is queried with the event id, the found team's id then selects its
 * claims, and the centre of the first claim is shown. Any missing link in that chain yields the
 * same red "Not Set" text, so a partly configured event still renders.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.menu;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.KothConfig;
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
public class KothListButton extends Button {

  private final IClaimHandler claimHandler;
  private final ITeamHandler teamHandler;
  /**
   * The event this button describes; the menu makes one button per cached event.
   */
  private final EventWrapper eventWrapper;

  @Override
  public String getName(Player player) {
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
    // The configured type is upper-cased with Locale.ROOT before matching, so lowercase config
    // values still resolve, and an unknown name falls back to paper. Capture time is written in
    // words with leading and trailing zero units dropped, so 300000 ms becomes "5 minutes".
    return new ItemBuilder(XMaterial.matchXMaterial(KothConfig.KOTH_LIST_MENU_ITEM_TYPE.toUpperCase(Locale.ROOT))
            .orElse(XMaterial.PAPER))
            .setName(KothConfig.KOTH_LIST_MENU_ITEM_NAME.replace("%koth%", eventWrapper.getEventId()))
            .setLore(KothConfig.KOTH_LIST_MENU_ITEM_LORE.stream()
                    .map(string -> string.replace("%location%", getLocation())
                            .replace("%captureZone%", eventWrapper.hasCaptureZone() ? "&aSet" : "&cNot Set")
                            .replace("%captureTime%", DurationFormatUtils.formatDurationWords(
                                    eventWrapper.getCaptureDuration(), true, true)))
                    .collect(Collectors.toList()))
            .build();
  }

  /**
   * Builds a colour-coded coordinate string that leaves out Y. For example, a centre at block 100,
   * 64, -250 in world "world" gives "&a100, -250, world".
   */
  private String getLocation() {
    Optional<TeamWrapper> teamOptional = this.teamHandler.getTeamCacheHandler()
            .getFromCache(this.eventWrapper.getEventId());

    if (!teamOptional.isPresent()) {
      return "&cNot Set";
    }

    TeamWrapper teamWrapper = teamOptional.get();
    Optional<ClaimListWrapper> optional = this.claimHandler.getClaimCacheHandler().getClaimsFromCache(
            teamWrapper.getTeamId());

    if (!optional.isPresent()) {
      return "&cNot Set";
    }

    ClaimListWrapper claimListWrapper = optional.get();

    if (claimListWrapper.getClaimCount() == 0) {
      return "&cNot Set";
    }

    // The list cannot be empty as we have checked for that above.
    ClaimWrapper claimWrapper = claimListWrapper.getClaims().get(0);

    Location center = claimWrapper.getCuboid().getCenter();
    return "&a" + center.getBlockX() + ", " + center.getBlockZ() + ", " + center.getWorld().getName();
  }
}
