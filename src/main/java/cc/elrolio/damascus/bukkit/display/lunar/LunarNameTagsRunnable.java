/*
 * Pushes Lunar Client nametags through Apollo every half second, building an override for each
 * Apollo-connected viewer and each online target from the shared PlayerTagProvider. The first line
 * of each override is the target's name wrapped in the tag's prefix and suffix. A second line
 * shows either the staff-mode text or the target's team name and DTR, coloured by the viewer's
 * relation to that team. When the provider returns no tag, or the tag is hidden, that viewer's
 * override for the target is reset instead. The constructor schedules the task itself, so creating
 * an instance starts it.
 */
package cc.elrolio.damascus.bukkit.display.lunar;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.NameTagConfig;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.providers.PlayerTagProvider;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.impl.DefaultPlayerTag;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import com.lunarclient.apollo.Apollo;
import com.lunarclient.apollo.module.nametag.Nametag;
import com.lunarclient.apollo.module.nametag.NametagModule;
import com.lunarclient.apollo.player.ApolloPlayer;
import com.lunarclient.apollo.player.ApolloPlayerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.NameTagVisibility;

public class LunarNameTagsRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final Server server;
    private final ITeamHandler teamHandler;
    private final ApolloPlayerManager playerManager;
    private final IStaffModeHandler staffModeHandler;
    private final PlayerTagProvider playerTagProvider;
    private final NametagModule nametagModule;

    public LunarNameTagsRunnable(DamascusPlugin instance) {
        this.instance = instance;
        this.server = this.instance.getServer();

        final DamascusAPI damascusAPI = instance.getDamascusAPI();

        this.teamHandler = damascusAPI.get(ITeamHandler.class);
        this.staffModeHandler = damascusAPI.get(IStaffModeHandler.class);
        this.playerManager = Apollo.getPlayerManager();
        this.nametagModule = Apollo.getModuleManager().getModule(NametagModule.class);

        this.playerTagProvider = instance.getNameTagProvider();

        // Delay and period are in server ticks, so the first run and each later run come about
        // half a second apart at 20 ticks per second.
        long frequency = 10L;
        this.runTaskTimer(this.instance, frequency, frequency);
    }

    @Override
    public void run() {
        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        // Process algorithm for each viewer
        for (Player viewer : server.getOnlinePlayers()) {
            // Require player manager to see a player
            final Optional<ApolloPlayer> optionalApolloViewer = this.playerManager.getPlayer(viewer.getUniqueId());

            // Viewers unknown to Apollo cannot receive nametag overrides, so they are skipped
            // entirely.
            if (optionalApolloViewer.isEmpty()) {
                continue;
            }

            // Fetch the viewer's Apollo player and team
            final ApolloPlayer apolloViewer = optionalApolloViewer.get();
            // Looked up once per viewer and reused for every target. It is null when the viewer
            // has no team, which makes buildTeamLine treat every target's team as neutral.
            final TeamWrapper viewerTeam = teamCacheHandler.getTeamByMember(viewer.getUniqueId()).orElse(null);

            // Process each target for this viewer
            for (Player target : server.getOnlinePlayers()) {
                // Fetch the player tag
                final Optional<PlayerTag> optionalTag = playerTagProvider.buildTag(viewer, target);

                // Reset the nametag and continue
                if (optionalTag.isEmpty()) {
                    // Resetting rather than just skipping clears any override a previous run left
                    // for this target.
                    this.nametagModule.resetNametag(apolloViewer, target.getUniqueId());
                    continue;
                }

                final PlayerTag playerTag = optionalTag.get();

                // Handle visibility
                NameTagVisibility visibility = NameTagVisibility.ALWAYS;

                // Only DefaultPlayerTag carries a visibility; any other tag type is treated as
                // always visible.
                if (playerTag instanceof DefaultPlayerTag) {
                    final DefaultPlayerTag defaultPlayerTag = (DefaultPlayerTag) playerTag;
                    visibility = defaultPlayerTag.visibility();
                }

                // Reset the nametag and continue
                if (visibility == NameTagVisibility.NEVER) {
                    // Hidden tags, such as the one NameTagAdapter gives an invisible non-teammate,
                    // get their override reset rather than overridden.
                    this.nametagModule.resetNametag(apolloViewer, target.getUniqueId());
                    continue;
                } // Otherwise build the nametag

                // Holds at most two lines: the name line first, then either the staff line or the
                // team line. A teamless target who is not in staff mode gets only the name line.
                final List<Component> lunarNameTag = new ArrayList<>(2);

                String suffix, prefix;

                // A null prefix or suffix becomes empty, so the concatenation never contains the
                // text "null".
                prefix = playerTag.prefix() == null ? "" : playerTag.prefix();
                suffix = playerTag.suffix() == null ? "" : playerTag.suffix();

                lunarNameTag.add(Component.text(CC.chat(prefix + target.getName() + suffix)));

                // The staff line needs both staff mode and the permission; a player in staff mode
                // without the permission falls through to the team line.
                if (this.staffModeHandler.isInStaffMode(target.getUniqueId()) && target.hasPermission("damascus.staffmode")) {
                    lunarNameTag.add(getComponent(NameTagConfig.LUNAR_NAMETAG_STAFF_MODE));
                } else {

                    final TeamWrapper targetTeam = teamCacheHandler.getTeamByMember(target.getUniqueId()).orElse(null);

                    if (targetTeam != null) {
                        lunarNameTag.add(this.buildTeamLine(viewerTeam, targetTeam));
                    }

                }

                final Nametag nametag = Nametag.builder()
                        .lines(lunarNameTag)
                        .build();

                this.nametagModule.overrideNametag(apolloViewer, target.getUniqueId(), nametag);
            }
        }
    }

    /**
     * Colours the team name green (&a) for the viewer's own team and aqua (&b) for an ally, and
     * leaves it uncoloured otherwise. It then fills %faction% and %dtr% in the configured format.
     * For example, a format of "%faction% %dtr%" with an allied team named Foo gives "&bFoo"
     * followed by that team's formatted DTR.
     */
    private Component buildTeamLine(TeamWrapper viewerTeam, TeamWrapper targetTeam) {
        String dtr = targetTeam.getFormattedDTR();
        String name = targetTeam.getTeamName();
        String factionName;

        if (viewerTeam != null && viewerTeam.getTeamId().equals(targetTeam.getTeamId())) {
            factionName = "&a" + name;
        } else if (viewerTeam != null && viewerTeam.isAllied(targetTeam.getTeamId())) {
            factionName = "&b" + name;
        } else {
            factionName = name;
        }
        return getComponent(NameTagConfig.LUNAR_NAMETAG_FORMAT
                .replace("%faction%", factionName)
                .replace("%dtr%", dtr));
    }

    public TextComponent getComponent(String text) {
        return Component.text(CC.chat(text));
    }

}
