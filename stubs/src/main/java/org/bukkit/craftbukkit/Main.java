// Stand-in for CraftBukkit 1.8.8 org.bukkit.craftbukkit.Main: starts the stand-in server with one plug-in jar.
// Usage: java -jar damascus-stubs.jar <plugin.jar>. It loads the worlds world, world_nether and world_the_end, puts
// plug-in data in ./plugins/<name>, and runs each line of standard input as a console command; "stop", end of input
// or a shutdown ends it, after which the plug-in is disabled.
package org.bukkit.craftbukkit;

import org.bukkit.World;
import org.bukkit.command.CommandException;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

public final class Main {

    private static final long TICK_MILLIS = 50L;
    private static final String END_OF_INPUT = new String("end of input");

    private Main() {
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length != 1) {
            System.err.println("Usage: java -jar damascus-stubs.jar <plugin.jar>");
            System.exit(2);
        }
        CraftServer server = new CraftServer(new File("plugins"));
        // The worlds a 1.8 server loads before it enables plug-ins.
        server.addWorld(new CraftWorld("world", World.Environment.NORMAL));
        server.addWorld(new CraftWorld("world_nether", World.Environment.NETHER));
        server.addWorld(new CraftWorld("world_the_end", World.Environment.THE_END));
        Plugin plugin;
        try {
            plugin = server.getPluginManager().loadPlugin(new File(args[0]));
        } catch (InvalidPluginException | InvalidDescriptionException ex) {
            server.getLogger().log(Level.SEVERE, "Could not load '" + args[0] + "'", ex);
            System.exit(1);
            return;
        }
        server.getLogger().info("Loading " + plugin.getDescription().getFullName());
        plugin.onLoad();
        server.getPluginManager().enablePlugin(plugin);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            } catch (IOException ex) {
                server.getLogger().log(Level.SEVERE, "Could not read the console", ex);
            }
            lines.add(END_OF_INPUT);
        }, "Server console handler");
        reader.setDaemon(true);
        reader.start();

        while (!server.isStopped()) {
            long start = System.currentTimeMillis();
            String line;
            while (!server.isStopped() && (line = lines.poll()) != null) {
                if (line == END_OF_INPUT || line.trim().equals("stop")) {
                    server.shutdown();
                } else if (!line.isBlank()) {
                    try {
                        server.dispatchCommand(server.getConsoleSender(), line.trim());
                    } catch (CommandException ex) {
                        server.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", ex);
                    }
                }
            }
            if (!server.isStopped()) {
                server.getScheduler().tick();
                server.getWorlds().forEach(world -> ((CraftWorld) world).tick());
            }
            long wait = TICK_MILLIS - (System.currentTimeMillis() - start);
            if (wait > 0) {
                Thread.sleep(wait);
            }
        }
        server.getLogger().info("Stopping the server");
        server.disablePlugins();
        System.exit(0);
    }
}
