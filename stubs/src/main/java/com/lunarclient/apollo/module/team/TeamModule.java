// Stand-in for Apollo's com.lunarclient.apollo.module.team.TeamModule.
package com.lunarclient.apollo.module.team;

import java.util.List;

import com.lunarclient.apollo.module.ApolloModule;
import com.lunarclient.apollo.recipients.Recipients;

public abstract class TeamModule extends ApolloModule {

    public abstract void updateTeamMembers(Recipients recipients, List<TeamMember> teamMembers);

    public abstract void resetTeamMembers(Recipients recipients);
}
