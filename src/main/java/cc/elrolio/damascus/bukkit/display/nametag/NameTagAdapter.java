/*
 * Decides, for a viewer and a target, the colour and rank prefix of the target's nametag and
 * whether it is shown. Relations are checked in a fixed order: the viewer themself, a teammate, an
 * allied team, an archer mark on the target, the viewer team's focused player, its focused team,
 * and otherwise the default colour. The first match wins, so a marked teammate keeps the teammate
 * colour. Every tag has an empty suffix, and all but the self tag use the default priority.
 * Invisible targets are hidden from everyone except themselves and their teammates.
 */
package cc.elrolio.damascus.bukkit.display.nametag;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.config.NameTagConfig;
import cc.elrolio.damascus.bukkit.display.nametag.cache.PlayerTagCache;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.ArcherClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.handler.ArcherMarkHandler;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.providers.PlayerTagProvider;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.NameTagVisibility;

public class NameTagAdapter implements PlayerTagProvider {

    /**
     * Returned by getPriority and used for every tag except the viewer's own, which gets
     * SELF_PRIORITY instead.
     */
    private static final int DEFAULT_PRIORITY = 10;
    private static final int SELF_PRIORITY = 1000;

    private final ITeamHandler teamHandler;
    private final IPvPClassHandler pvpClassHandler;

    public NameTagAdapter(DamascusPlugin instance) {
        final DamascusAPI damascusAPI = instance.getDamascusAPI();

        this.teamHandler = damascusAPI.get(ITeamHandler.class);
        this.pvpClassHandler = damascusAPI.get(IPvPClassHandler.class);
    }

    @Override
    public int getPriority() {
        return DEFAULT_PRIORITY;
    }

    @Override
    public Optional<PlayerTag> buildTag(Player viewer, Player target) {
        // Null players yield no tag, which LunarNameTagsRunnable turns into a nametag reset.
        if (viewer == null || target == null) {
            return Optional.empty();
        }

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        final TeamWrapper viewerTeam = teamCacheHandler.getTeamByMember(viewer.getUniqueId()).orElse(null);
        final TeamWrapper targetTeam = teamCacheHandler.getTeamByMember(target.getUniqueId()).orElse(null);

        final boolean isViewer = viewer.getUniqueId().equals(target.getUniqueId());
        final boolean isTeammate = viewerTeam != null && viewerTeam.isInTeam(target.getUniqueId());
        // Computed once for all branches; the self branch ignores it and always uses ALWAYS.
        final NameTagVisibility visibility = this.resolveVisibility(target, isViewer, isTeammate);

        // A player's own tag is always shown with the highest priority
        if (isViewer) {
            return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_TEAM_MATE), "", SELF_PRIORITY, NameTagVisibility.ALWAYS));
        }

        if (isTeammate) {
            return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_TEAM_MATE), "", this.getPriority(), visibility));
        }

        // Alliance is checked from the viewer's side only, through viewerTeam.isAllied.
        if (viewerTeam != null && targetTeam != null && viewerTeam.isAllied(targetTeam.getTeamId())) {
            return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_ALLIED_TEAM), "", this.getPriority(), visibility));
        }

        // Handle Archer Classes
        final AbstractPvPClass pvpClass = this.pvpClassHandler.getClass(ClassesConfig.PVP_CLASSES_ARCHER_NAME).orElse(null);

        if (pvpClass instanceof ArcherClass) {
            final ArcherClass archerClass = (ArcherClass) pvpClass;
            final ArcherMarkHandler archerMarkHandler = archerClass.getArcherMarkHandler();

            if (archerMarkHandler != null) {
                if (archerMarkHandler.isMarked(target)) {
                    return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_ARCHER_MARK), "", this.getPriority(), visibility));
                }
            }
        }

        // Focus targets come from the viewer's team, so only that team's members see the focus
        // colour.
        if (viewerTeam != null
            && viewerTeam.getFocusedPlayer().isPresent()
            && viewerTeam.getFocusedPlayer().get().equals(target.getUniqueId())) {
            return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_FOCUSED_PLAYER), "", this.getPriority(), visibility));
        }

        // A focused team only matches targets who are in a team. It is checked after the focused
        // player, so a focused player inside a focused team gets the player colour.
        if (viewerTeam != null
            && targetTeam != null
            && viewerTeam.getFocusedTeam().isPresent()
            && viewerTeam.getFocusedTeam().get().equals(targetTeam.getTeamId())) {
            return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_FOCUSED_TEAM), "", this.getPriority(), visibility));
        }
        // Fall back to the default colour
        return Optional.of(PlayerTagCache.of(this.prefix(target, NameTagConfig.NAME_TAG_COLORS_DEFAULT), "", this.getPriority(), visibility));
    }

    /**
     * Builds the colour followed by the rank tag from the content handler; the rank is empty when
     * no API instance or no content handler is available. Only the colour goes through CC.chat, so
     * the rank tag is appended exactly as returned.
     */
    private String prefix(Player target, final String color) {
        final String rank = DamascusAPI.getInstance() == null
            ? ""
            : DamascusAPI.getInstance().maybe(IContentHandler.class)
                .map(contentHandler -> contentHandler.getTag(target.getUniqueId()))
                .orElse("");

        return CC.chat(color) + rank;
    }

    /**
     * For example, an invisible enemy yields NEVER, an invisible teammate ALWAYS, and any visible
     * player ALWAYS.
     */
    private NameTagVisibility resolveVisibility(Player target, boolean isViewer, boolean isTeammate) {
        if (isViewer) {
            return NameTagVisibility.ALWAYS;
        }
        if (!target.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
            return NameTagVisibility.ALWAYS;
        }
        return isTeammate
            ? NameTagVisibility.ALWAYS
            : NameTagVisibility.NEVER;
    }

}
