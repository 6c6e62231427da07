// Stand-in for Apollo's com.lunarclient.apollo.module.waypoint.Waypoint (a named, coloured waypoint at a block),
// with the builder that Apollo makes through Lombok.
package com.lunarclient.apollo.module.waypoint;

import java.awt.Color;

import com.lunarclient.apollo.common.location.ApolloBlockLocation;

public final class Waypoint {
    private final String name;
    private final ApolloBlockLocation location;
    private final Color color;

    Waypoint(String name, ApolloBlockLocation location, Color color) {
        this.name = name;
        this.location = location;
        this.color = color;
    }

    public static WaypointBuilder builder() {
        return new WaypointBuilder();
    }

    public String getName() {
        return name;
    }

    public ApolloBlockLocation getLocation() {
        return location;
    }

    public Color getColor() {
        return color;
    }

    public static class WaypointBuilder {
        private String name;
        private ApolloBlockLocation location;
        private Color color;

        WaypointBuilder() {
        }

        public WaypointBuilder name(String name) {
            this.name = name;
            return this;
        }

        public WaypointBuilder location(ApolloBlockLocation location) {
            this.location = location;
            return this;
        }

        public WaypointBuilder color(Color color) {
            this.color = color;
            return this;
        }

        public Waypoint build() {
            return new Waypoint(name, location, color);
        }
    }
}
