// Stand-in for the Minecraft 1.7.10 server (net.minecraft.server.v1_7_R4.MinecraftServer), the members that the
// 1.7 tablist provider calls. As in Minecraft, the running server is the one last made; none runs unless made.
package net.minecraft.server.v1_7_R4;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private static MinecraftServer server;

    public final List<WorldServer> worlds = new ArrayList<>();

    public MinecraftServer() {
        server = this;
    }

    public static MinecraftServer getServer() {
        return server;
    }

    /**
     * Looked up by list index here; CraftBukkit matches by dimension.
     */
    public WorldServer getWorldServer(int i) {
        return worlds.get(i);
    }
}
