// Stand-in for Apollo's com.lunarclient.apollo.module.waypoint.WaypointModule.
package com.lunarclient.apollo.module.waypoint;

import com.lunarclient.apollo.module.ApolloModule;
import com.lunarclient.apollo.recipients.Recipients;

public abstract class WaypointModule extends ApolloModule {

    public abstract void displayWaypoint(Recipients recipients, Waypoint waypoint);

    public abstract void removeWaypoint(Recipients recipients, String waypointName);
}
