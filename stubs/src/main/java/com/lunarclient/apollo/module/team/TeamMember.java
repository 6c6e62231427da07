// Stand-in for Apollo's com.lunarclient.apollo.module.team.TeamMember (a teammate shown in team view), with
// the builder that Apollo makes through Lombok.
package com.lunarclient.apollo.module.team;

import java.util.UUID;

import com.lunarclient.apollo.common.location.ApolloLocation;

import net.kyori.adventure.text.Component;

public final class TeamMember {
    private final UUID playerUuid;
    private final Component displayName;
    private final ApolloLocation location;

    TeamMember(UUID playerUuid, Component displayName, ApolloLocation location) {
        this.playerUuid = playerUuid;
        this.displayName = displayName;
        this.location = location;
    }

    public static TeamMemberBuilder builder() {
        return new TeamMemberBuilder();
    }

    public UUID getPlayerUuid() {
        return playerUuid;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ApolloLocation getLocation() {
        return location;
    }

    public static class TeamMemberBuilder {
        private UUID playerUuid;
        private Component displayName;
        private ApolloLocation location;

        TeamMemberBuilder() {
        }

        public TeamMemberBuilder playerUuid(UUID playerUuid) {
            this.playerUuid = playerUuid;
            return this;
        }

        public TeamMemberBuilder displayName(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public TeamMemberBuilder location(ApolloLocation location) {
            this.location = location;
            return this;
        }

        public TeamMember build() {
            return new TeamMember(playerUuid, displayName, location);
        }
    }
}
