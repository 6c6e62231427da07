// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.MinecraftServer: the server under the running
// CraftServer, answering with the worlds that CraftServer has loaded.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {

    private static MinecraftServer instance;

    public final CraftServer server;

    public MinecraftServer(CraftServer server) {
        this.server = server;
        instance = this;
    }

    /** The running server: the one under the CraftServer that Bukkit answers with. */
    public static MinecraftServer getServer() {
        if (instance == null || instance.server != Bukkit.getServer()) {
            new MinecraftServer((CraftServer) Bukkit.getServer());
        }
        return instance;
    }

    public List<WorldServer> getWorlds() {
        List<WorldServer> worlds = new ArrayList<>();
        for (org.bukkit.World world : server.getWorlds()) {
            worlds.add(((CraftWorld) world).getHandle());
        }
        return worlds;
    }

    /** The world of the given dimension, or the first world when none has it. */
    public WorldServer getWorldServer(int dimension) {
        List<WorldServer> worlds = getWorlds();
        for (WorldServer world : worlds) {
            if (world.dimension == dimension) {
                return world;
            }
        }
        return worlds.get(0);
    }
}
