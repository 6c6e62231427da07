// Stand-in for Apollo's com.lunarclient.apollo.common.location.ApolloLocation (a world and exact coordinates),
// with the builder that Apollo makes through Lombok.
package com.lunarclient.apollo.common.location;

public final class ApolloLocation {
    private final String world;
    private final double x;
    private final double y;
    private final double z;

    ApolloLocation(String world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static ApolloLocationBuilder builder() {
        return new ApolloLocationBuilder();
    }

    public String getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Unlike the builder Lombok generates, this one has no toString, so printing it shows only the
     * class name and hash code.
     */
    public static class ApolloLocationBuilder {
        private String world;
        private double x;
        private double y;
        private double z;

        ApolloLocationBuilder() {
        }

        public ApolloLocationBuilder world(String world) {
            this.world = world;
            return this;
        }

        public ApolloLocationBuilder x(double x) {
            this.x = x;
            return this;
        }

        public ApolloLocationBuilder y(double y) {
            this.y = y;
            return this;
        }

        public ApolloLocationBuilder z(double z) {
            this.z = z;
            return this;
        }

        public ApolloLocation build() {
            return new ApolloLocation(world, x, y, z);
        }
    }
}
