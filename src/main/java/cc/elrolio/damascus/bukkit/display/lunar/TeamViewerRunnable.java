/*
 * Sends each Apollo-connected player's Lunar Client team view every tick, listing the name, UUID
 * and position of their online teammates as found through the team cache. Players without a team,
 * or with the LC_TEAM_VIEW setting off, have their list reset instead. The constructor schedules
 * the task itself.
 */
package cc.elrolio.damascus.bukkit.display.lunar;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;

import com.lunarclient.apollo.Apollo;
import com.lunarclient.apollo.common.location.ApolloLocation;
import com.lunarclient.apollo.module.team.TeamMember;
import com.lunarclient.apollo.module.team.TeamModule;
import com.lunarclient.apollo.player.ApolloPlayer;
import com.lunarclient.apollo.player.ApolloPlayerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TeamViewerRunnable extends BukkitRunnable {

    private final Server server;
    private final ITeamHandler teamHandler;
    private final ApolloPlayerManager playerManager;
    private final TeamModule teamModule;

    public TeamViewerRunnable(DamascusPlugin instance) {
        this.server = instance.getServer();
        this.teamHandler = instance.getDamascusAPI().get(ITeamHandler.class);

        // Runs every tick, starting one tick after construction, so teammate positions are resent
        // twenty times a second at the normal tick rate.
        this.runTaskTimer(instance, 1L, 1L);

        this.playerManager = Apollo.getPlayerManager();
        this.teamModule = Apollo.getModuleManager().getModule(TeamModule.class);
    }

    @Override
    public void run() {
        // Loop through each player
        for (Player online : this.server.getOnlinePlayers()) {

            final Optional<ApolloPlayer> optional = this.playerManager.getPlayer(online.getUniqueId());

            // Players not connected through Apollo have no team view to update.
            if (optional.isEmpty()) {
                continue;
            }

            final ApolloPlayer apolloPlayer = optional.get();
            final TeamWrapper team = this.teamHandler.getTeamCacheHandler().getTeamByMember(online.getUniqueId()).orElse(null);
            final List<TeamMember> teamMembers = new ArrayList<>();

            // The reset also clears members sent on earlier ticks, from before the player left the
            // team or turned the setting off.
            if (team == null || !SettingType.LC_TEAM_VIEW.isEnabled(online)) {
                this.teamModule.resetTeamMembers(apolloPlayer);
                continue;
            }

            for (Player teammate : team.getAllOnlinePlayers()) {
                // Skips the player themself, comparing Player references.
                if (teammate == online) {
                    continue;
                }

                final Location current = teammate.getLocation();

                // Only the coordinates and world name are sent; yaw and pitch are dropped.
                final ApolloLocation location = ApolloLocation.builder()
                        .x(current.getX())
                        .y(current.getY())
                        .z(current.getZ())

                        .world(current.getWorld().getName())
                        .build();

                final TeamMember member = TeamMember.builder()
                        .displayName(Component.text().content(teammate.getName())
                                .color(NamedTextColor.WHITE)
                                .build())
                        .playerUuid(teammate.getUniqueId())
                        .location(location)
                        .build();

                teamMembers.add(member);
            }

            // Each call sends the full list built this tick, which is empty when the player is the
            // only online member of the team.
            this.teamModule.updateTeamMembers(apolloPlayer, teamMembers);
        }
    }
}
