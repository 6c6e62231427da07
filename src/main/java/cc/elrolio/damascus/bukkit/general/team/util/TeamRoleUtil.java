package cc.elrolio.damascus.bukkit.general.team.util;

import cc.elrolio.damascus.api.team.role.TeamRole;

import lombok.experimental.UtilityClass;

@UtilityClass
public class TeamRoleUtil {

    /**
     * Gets a promoted team role
     * @param oldRole The old team role
     * @return The new team role
     */
    public static TeamRole getPromotedTeamRole(TeamRole oldRole) {
        // CO_LEADER and LEADER cannot be promoted; callers get null and must handle it.
        switch (oldRole) {
            case MEMBER:
                return TeamRole.OFFICER;
            case OFFICER:
                return TeamRole.CO_LEADER;
            default:
                return null;
        }
    }

    /**
     * Gets a demoted team role
     * @param oldRole The old team role
     * @return The new team role
     */
    public static TeamRole getDemotedTeamRole(TeamRole oldRole) {
        switch (oldRole) {
            case OFFICER:
                return TeamRole.MEMBER;
            case CO_LEADER:
                return TeamRole.OFFICER;
            case LEADER:
                return TeamRole.CO_LEADER;
            default:
                // MEMBER, and any other role, demotes to MEMBER, so demotion never returns null.
                return TeamRole.MEMBER;
        }
    }

}
