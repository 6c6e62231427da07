// Stand-in for CraftBukkit 1.8.8 org.bukkit.craftbukkit.v1_8_R3.CraftServer: the server behind the Bukkit API, with
// its plug-ins, scheduler, command map, console, worlds and online players. Its package name is what the plug-in and
// its libraries read the server version from.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.command.GiveCommand;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class CraftServer implements Server {

    private static final String BUKKIT_VERSION = "1.8.8-R0.1-SNAPSHOT";
    private static final String VERSION = "git-Bukkit-stand-in (MC: 1.8.8)";

    private final Logger logger = Logger.getLogger("Minecraft");
    private final SimpleCommandMap commandMap = new SimpleCommandMap(this);
    private final File pluginsFolder;
    private final SimplePluginManager pluginManager;
    private final CraftScheduler scheduler = new CraftScheduler(logger);
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final Set<UUID> operators = ConcurrentHashMap.newKeySet();
    private final Map<UUID, Long> firstPlayed = new ConcurrentHashMap<>();
    private final Map<UUID, Long> lastPlayed = new ConcurrentHashMap<>();
    private final List<Recipe> recipes = new CopyOnWriteArrayList<>();
    private final Thread primaryThread = Thread.currentThread();
    private volatile boolean stopped;

    /**
     * Makes the server and makes it the one {@link Bukkit} answers with.
     *
     * @param pluginsFolder the folder that holds each plug-in's data folder
     */
    public CraftServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        this.pluginManager = new SimplePluginManager(this, commandMap, pluginsFolder);
        commandMap.register("minecraft", new GiveCommand());
        logger.setUseParentHandlers(false);
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        logger.addHandler(new ConsoleHandler());
        Bukkit.setServer(this);
    }

    /** Prints log records to standard output as "[time LEVEL]: message". */
    private static final class ConsoleHandler extends Handler {

        private final SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");

        @Override
        public synchronized void publish(LogRecord record) {
            StringBuilder line = new StringBuilder();
            line.append('[').append(time.format(new Date(record.getMillis()))).append(' ').append(record.getLevel().getName()).append("]: ");
            line.append(org.bukkit.ChatColor.stripColor(record.getMessage()));
            if (record.getThrown() != null) {
                StringWriter trace = new StringWriter();
                record.getThrown().printStackTrace(new PrintWriter(trace));
                line.append(System.lineSeparator()).append(trace);
            }
            System.out.println(line);
            System.out.flush();
        }

        @Override
        public void flush() {
            System.out.flush();
        }

        @Override
        public void close() {
        }
    }

    @Override
    public String getName() {
        return "CraftBukkit";
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public String getBukkitVersion() {
        return BUKKIT_VERSION;
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    /** Puts a player online (a join), noting when it was first and last seen. */
    public void addPlayer(Player player) {
        long now = System.currentTimeMillis();
        firstPlayed.putIfAbsent(player.getUniqueId(), now);
        lastPlayed.put(player.getUniqueId(), now);
        players.add(player);
    }

    /** Takes a player offline (a quit). */
    public void removePlayer(Player player) {
        lastPlayed.put(player.getUniqueId(), System.currentTimeMillis());
        players.remove(player);
    }

    long getFirstPlayed(UUID id) {
        return firstPlayed.getOrDefault(id, 0L);
    }

    long getLastPlayed(UUID id) {
        return lastPlayed.getOrDefault(id, 0L);
    }

    public boolean isOp(UUID id) {
        return operators.contains(id);
    }

    public void setOp(UUID id, boolean value) {
        if (value) {
            operators.add(id);
        } else {
            operators.remove(id);
        }
    }

    @Override
    public int getMaxPlayers() {
        return 20;
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public int broadcastMessage(String message) {
        int count = 0;
        for (Player player : players) {
            player.sendMessage(message);
            count++;
        }
        console.sendMessage(message);
        return count + 1;
    }

    @Override
    public int broadcast(String message, String permission) {
        int count = 0;
        for (Player player : players) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
                count++;
            }
        }
        if (console.hasPermission(permission)) {
            console.sendMessage(message);
            count++;
        }
        return count;
    }

    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        String lowerName = name.toLowerCase();
        int delta = Integer.MAX_VALUE;
        for (Player player : players) {
            if (player.getName().toLowerCase().startsWith(lowerName)) {
                int curDelta = Math.abs(player.getName().length() - lowerName.length());
                if (curDelta < delta) {
                    found = player;
                    delta = curDelta;
                }
                if (curDelta == 0) {
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(UUID id) {
        for (Player player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayerExact(name);
        if (player != null) {
            return player;
        }
        // An offline-mode server derives the UUID from the name.
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return new CraftOfflinePlayer(this, id, name);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player player = getPlayer(id);
        if (player != null) {
            return player;
        }
        return new CraftOfflinePlayer(this, id, null);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public List<World> getWorlds() {
        synchronized (worlds) {
            return new ArrayList<>(worlds.values());
        }
    }

    /** Adds a loaded world; the first one added is the main world. */
    public void addWorld(World world) {
        synchronized (worlds) {
            worlds.put(world.getName().toLowerCase(), world);
        }
    }

    @Override
    public World getWorld(String name) {
        synchronized (worlds) {
            return worlds.get(name.toLowerCase());
        }
    }

    @Override
    public World getWorld(UUID uid) {
        for (World world : getWorlds()) {
            if (world.getUID().equals(uid)) {
                return world;
            }
        }
        return null;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        Command command = commandMap.getCommand(name);
        return command instanceof PluginCommand pluginCommand ? pluginCommand : null;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) {
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        recipes.add(recipe);
        return true;
    }

    public List<Recipe> getRecipes() {
        return Collections.unmodifiableList(recipes);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == primaryThread;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return new org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom(owner, size);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom(owner, size, title);
    }

    @Override
    public ItemFactory getItemFactory() {
        return org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory.instance();
    }

    /**
     * Asks the server to stop, as the stop command does: whoever runs the tick loop (the launcher, a test) sees
     * {@link #isStopped()} and then disables the plug-ins.
     */
    @Override
    public void shutdown() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Disables every plug-in, last loaded first, and stops the scheduler's threads. */
    public void disablePlugins() {
        pluginManager.disablePlugins();
        scheduler.shutdown();
    }

    @Override
    public String toString() {
        return "CraftServer{serverName=" + getName() + ",serverVersion=" + getVersion() + ",minecraftVersion=1.8.8}";
    }
}
