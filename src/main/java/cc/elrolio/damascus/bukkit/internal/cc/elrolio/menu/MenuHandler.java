/*
 * Keeps per-player menu state: which Menu each player has open, and one BukkitRunnable check task
 * per player, both keyed by the player's UUID. Constructing it registers a ButtonListener that is
 * given this handler, and stores the handler in a static field that getInstance returns.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.listener.ButtonListener;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class MenuHandler {
    private static MenuHandler instance;
    private final JavaPlugin plugin;

    /**
     * A map of what menus are currently open.
     */
    private final Map<UUID, Menu> currentlyOpenedMenus;

    /**
     * A map of the check tasks registered for each player.
     */
    private final Map<UUID, BukkitRunnable> checkTasks;

    /**
     * Instantiates a new {@link MenuHandler}.
     *
     * @param plugin  The instance of the plugin.
     */
    public MenuHandler(JavaPlugin plugin) {
        // Each construction overwrites the static field, so getInstance returns the most recently
        // created handler, or null before any has been created.
        instance = this;
        this.plugin = plugin;

        this.currentlyOpenedMenus = new HashMap<>();
        this.checkTasks = new HashMap<>();

        // Register the listener.
        plugin.getServer().getPluginManager().registerEvents(new ButtonListener(this), plugin);
    }

    public void registerMenu(Player player, Menu menu) {
        // A second registration for the same player replaces the earlier menu.
        currentlyOpenedMenus.put(player.getUniqueId(), menu);
    }

    public void unregisterMenu(Player player) {
        currentlyOpenedMenus.remove(player.getUniqueId());
    }

    public Menu getMenu(Player player) {
        // Returns null when the player has no registered menu.
        return currentlyOpenedMenus.getOrDefault(player.getUniqueId(), null);
    }

    public boolean hasMenuOpen(Player player) {
        return currentlyOpenedMenus.containsKey(player.getUniqueId());
    }

    public void registerTask(Player player, BukkitRunnable runnable) {
        // An earlier task for the same player is replaced in the map; only unregisterTask cancels
        // a task.
        checkTasks.put(player.getUniqueId(), runnable);
    }

    public void unregisterTask(Player player) {
        // Expects a task to be registered for the player (check with hasTask); the removed task is
        // cancelled so it stops running.
        checkTasks.remove(player.getUniqueId()).cancel();
    }

    public boolean hasTask(Player player) {
        return checkTasks.containsKey(player.getUniqueId());
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public Map<UUID, Menu> getCurrentlyOpenedMenus() {
        return currentlyOpenedMenus;
    }

    public Map<UUID, BukkitRunnable> getCheckTasks() {
        return checkTasks;
    }

    public static MenuHandler getInstance() {
        return instance;
    }
}
