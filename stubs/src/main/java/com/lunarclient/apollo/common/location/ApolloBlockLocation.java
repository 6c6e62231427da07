// Stand-in for Apollo's com.lunarclient.apollo.common.location.ApolloBlockLocation (a world and block
// coordinates), with the builder that Apollo makes through Lombok.
package com.lunarclient.apollo.common.location;

public final class ApolloBlockLocation {
    private final String world;
    private final int x;
    private final int y;
    private final int z;

    ApolloBlockLocation(String world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static ApolloBlockLocationBuilder builder() {
        return new ApolloBlockLocationBuilder();
    }

    public String getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /**
     * Unlike the builder Lombok generates, this one has no toString, so printing it shows only the
     * class name and hash code.
     */
    public static class ApolloBlockLocationBuilder {
        private String world;
        private int x;
        private int y;
        private int z;

        ApolloBlockLocationBuilder() {
        }

        public ApolloBlockLocationBuilder world(String world) {
            this.world = world;
            return this;
        }

        public ApolloBlockLocationBuilder x(int x) {
            this.x = x;
            return this;
        }

        public ApolloBlockLocationBuilder y(int y) {
            this.y = y;
            return this;
        }

        public ApolloBlockLocationBuilder z(int z) {
            this.z = z;
            return this;
        }

        public ApolloBlockLocation build() {
            return new ApolloBlockLocation(world, x, y, z);
        }
    }
}
