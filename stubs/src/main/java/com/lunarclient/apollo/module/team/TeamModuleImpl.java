// Stand-in for Apollo's com.lunarclient.apollo.module.team.TeamModuleImpl. Apollo sends the team members to
// each viewer's Lunar Client; this one keeps the list each viewer's client would show.
package com.lunarclient.apollo.module.team;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.lunarclient.apollo.recipients.Recipients;

public class TeamModuleImpl extends TeamModule {
    private final Map<UUID, List<TeamMember>> teamMembers = new ConcurrentHashMap<>();

    @Override
    public void updateTeamMembers(Recipients recipients, List<TeamMember> members) {
        recipients.forEach(viewer -> teamMembers.put(viewer.getUniqueId(), List.copyOf(members)));
    }

    @Override
    public void resetTeamMembers(Recipients recipients) {
        recipients.forEach(viewer -> teamMembers.remove(viewer.getUniqueId()));
    }

    /** The team members the viewer's client shows; empty after a reset. */
    public List<TeamMember> getTeamMembers(UUID viewer) {
        return teamMembers.getOrDefault(viewer, Collections.emptyList());
    }
}
