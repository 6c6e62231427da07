// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer: a connected player (its server
// entity is an EntityPlayer with a PlayerConnection that keeps the packets sent to it). It keeps the messages sent
// to it in a list, holds its permissions and op status, food, experience, flight and visibility, and teleports,
// changes game mode, dies and is kicked through the events the server fires for these.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutRespawn;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldSettings;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CraftPlayer extends CraftHumanEntity implements Player {

    private final CraftServer server;
    private final EntityPlayer entity;
    private final PermissibleBase perm = new PermissibleBase(this);
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private final Set<UUID> hiddenPlayers = ConcurrentHashMap.newKeySet();
    private final boolean playedBefore;
    private final long firstPlayed;
    private final long lastPlayed = System.currentTimeMillis();
    /**
     * A fixed loopback address on port 25565 in this stub; CraftBukkit gives the remote address of
     * the client's connection.
     */
    private final InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    private String displayName;
    private String resourcePack;
    private boolean sneaking;
    private boolean sprinting;
    private float exp;
    private int level;
    private float saturation = 5.0F;
    private int foodLevel = 20;
    private boolean allowFlight;
    private boolean flying;
    private Scoreboard scoreboard;

    /**
     * A player joining the server's first world at its spawn: its profile, server entity and connection are made
     * here. The caller puts it online ({@link CraftServer#addPlayer}) and fires the join event.
     */
    public CraftPlayer(CraftServer server, String name, UUID uniqueId) {
        this(server, newEntity(name, uniqueId));
    }

    public CraftPlayer(CraftServer server, EntityPlayer entity) {
        super(((CraftWorld) entity.world.getWorld()).getSpawnLocation(), entity.getName(), entity.getProfile().getId());
        this.server = server;
        this.entity = entity;
        this.displayName = entity.getName();
        long known = server.getOfflinePlayer(entity.getProfile().getId()).getFirstPlayed();
        this.playedBefore = known != 0;
        this.firstPlayed = known != 0 ? known : lastPlayed;
        if (entity.playerInteractManager.getGameMode() == WorldSettings.EnumGamemode.NOT_SET) {
            entity.playerInteractManager.setGameMode(WorldSettings.EnumGamemode.SURVIVAL);
        }
    }

    private static EntityPlayer newEntity(String name, UUID uniqueId) {
        MinecraftServer minecraftServer = MinecraftServer.getServer();
        PlayerInteractManager interactManager = new PlayerInteractManager(minecraftServer.getWorldServer(0));
        EntityPlayer entity = new EntityPlayer(minecraftServer, minecraftServer.getWorldServer(0), new GameProfile(uniqueId, name), interactManager);
        new PlayerConnection(minecraftServer, new NetworkManager(), entity);
        return entity;
    }

    public EntityPlayer getHandle() {
        return entity;
    }

    public GameProfile getProfile() {
        return entity.getProfile();
    }

    @Override
    public CraftServer getServer() {
        return server;
    }

    // Messages, chat and commands.

    @Override
    public void sendMessage(String message) {
        // Messages are only kept in a list here; CraftBukkit turns them into chat components and
        // sends them to the client as packets.
        if (message != null && !entity.playerConnection.isDisconnected()) {
            messages.add(message);
        }
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    /** The chat messages this player has been sent, oldest first (read by tests). */
    public List<String> getReceivedMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /**
     * Says something as if typed in chat: a line starting with '/' is a command (through the command preprocess
     * event), anything else goes through the chat event to its recipients and the console.
     */
    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg, new LinkedHashSet<>(Bukkit.getOnlinePlayers()));
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                server.dispatchCommand(event.getPlayer(), event.getMessage().substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(!Bukkit.isPrimaryThread(), this, msg, new LinkedHashSet<>(Bukkit.getOnlinePlayers()));
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        String line = String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage());
        server.getLogger().info(line);
        for (Player recipient : event.getRecipients()) {
            recipient.sendMessage(line);
        }
    }

    /**
     * Kicks the player through the kick event: the connection closes with the reason and the player quits
     * (the quit event, then off the server's online list).
     */
    @Override
    public void kickPlayer(String message) {
        if (!isOnline()) {
            return;
        }
        PlayerKickEvent event = new PlayerKickEvent(this, message == null ? "" : message, "\u00a7e" + getName() + " left the game.");
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        entity.playerConnection.disconnect(event.getReason());
        closeInventory();
        PlayerQuitEvent quit = new PlayerQuitEvent(this, event.getLeaveMessage());
        Bukkit.getPluginManager().callEvent(quit);
        server.removePlayer(this);
        if (quit.getQuitMessage() != null && !quit.getQuitMessage().isEmpty()) {
            server.broadcastMessage(quit.getQuitMessage());
        }
    }

    // Names.

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name == null ? getName() : name;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    // Online status.

    @Override
    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public boolean isBanned() {
        // Always false in this stub; CraftBukkit looks the name up in the server's ban list.
        return false;
    }

    @Override
    public boolean isWhitelisted() {
        // Always false in this stub; CraftBukkit checks the server's whitelist.
        return false;
    }

    @Override
    public long getFirstPlayed() {
        return firstPlayed;
    }

    /** When this player joined. */
    @Override
    public long getLastPlayed() {
        return lastPlayed;
    }

    /** Whether the player had been on the server before this join. */
    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    // Permissions.

    @Override
    public boolean isOp() {
        return server.isOp(getUniqueId());
    }

    @Override
    public void setOp(boolean value) {
        server.setOp(getUniqueId(), value);
        perm.recalculatePermissions();
    }

    @Override
    public boolean isPermissionSet(String name) {
        return perm.isPermissionSet(name);
    }

    @Override
    public boolean hasPermission(String name) {
        return perm.hasPermission(name);
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        return perm.addAttachment(plugin);
    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {
        perm.removeAttachment(attachment);
    }

    @Override
    public void recalculatePermissions() {
        perm.recalculatePermissions();
    }

    // Movement.

    @Override
    public boolean teleport(Location location) {
        return teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
    }

    /**
     * Teleports through the teleport event (which may cancel it or change the destination), closing an open
     * inventory; a change of world is sent to the client and fires the changed-world event.
     */
    @Override
    public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
        if (isDead() || location == null || location.getWorld() == null) {
            return false;
        }
        Location from = getLocation();
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, from, location.clone(), cause);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        closeInventory();
        Location to = event.getTo();
        setLocation(to);
        if (from.getWorld() != to.getWorld()) {
            CraftWorld toWorld = (CraftWorld) to.getWorld();
            entity.world = toWorld.getHandle();
            entity.playerInteractManager.world = toWorld.getHandle();
            entity.playerConnection.sendPacket(new PacketPlayOutRespawn(toWorld.getEnvironment().getId(), entity.playerInteractManager.getGameMode()));
            Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from.getWorld()));
        }
        return true;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void setSneaking(boolean sneak) {
        this.sneaking = sneak;
    }

    @Override
    public boolean isSprinting() {
        return sprinting;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        if (flying && !flight) {
            flying = false;
        }
        this.allowFlight = flight;
    }

    @Override
    public void setFlying(boolean value) {
        if (!getAllowFlight() && value) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    // Game mode.

    @Override
    public GameMode getGameMode() {
        return GameMode.getByValue(entity.playerInteractManager.getGameMode().getId());
    }

    /** Changes the game mode through the game-mode change event; creative and spectator may fly, others not. */
    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        if (mode == getGameMode()) {
            return;
        }
        PlayerGameModeChangeEvent event = new PlayerGameModeChangeEvent(this, mode);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        entity.playerInteractManager.setGameMode(WorldSettings.EnumGamemode.getById(mode.getValue()));
        super.setGameMode(mode);
        boolean mayFly = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        this.allowFlight = mayFly;
        if (!mayFly) {
            this.flying = false;
        } else if (mode == GameMode.SPECTATOR) {
            this.flying = true;
        }
    }

    // Food and experience.

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void setSaturation(float value) {
        this.saturation = value;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    // Death.

    /**
     * A player's death: the death event gets the inventory and armour as drops, some experience and the vanilla
     * message; unless it keeps the inventory, the inventory is emptied and the drops fall where the player died.
     * The player stays dead (online) until it respawns.
     */
    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : getInventory().getContents()) {
            if (item != null && item.getType() != Material.AIR) {
                drops.add(item);
            }
        }
        for (ItemStack item : getInventory().getArmorContents()) {
            if (item != null && item.getType() != Material.AIR) {
                drops.add(item);
            }
        }
        Player killer = getKiller();
        String deathMessage = killer != null ? getName() + " was slain by " + killer.getName() : getName() + " died";
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, Math.min(level * 7, 100), deathMessage);
        Bukkit.getPluginManager().callEvent(event);
        setDead(true);
        closeInventory();
        if (!event.getKeepInventory()) {
            getInventory().clear();
            setLevel(0);
            setExp(0);
            dropAll(event.getDrops());
        }
        if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
            server.broadcastMessage(event.getDeathMessage());
        }
    }

    // What only the client shows: sounds, effects, its copy of the inventory, resource packs.

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    /**
     * This and playSound do nothing in this stub; CraftBukkit sends each to the client as a
     * packet.
     */
    @Override
    public void playEffect(Location loc, Effect effect, int data) {
    }

    /**
     * Does nothing here; CraftBukkit resends the whole inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public void setResourcePack(String url) {
        // Only stored here; CraftBukkit sends the pack URL to the client.
        this.resourcePack = url;
    }

    /** The URL of the last resource pack sent to this player, or null. */
    public String getResourcePack() {
        return resourcePack;
    }

    // Visibility.

    /** Hides another player from this one: it leaves this player's tab list. */
    @Override
    public void hidePlayer(Player player) {
        if (equals(player) || !hiddenPlayers.add(player.getUniqueId())) {
            return;
        }
        // Only the tab list entry goes here; CraftBukkit also stops tracking the hidden player's
        // entity for this player.
        entity.playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,
                ((CraftPlayer) player).getHandle()));
    }

    @Override
    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    @Override
    public void showPlayer(Player player) {
        if (equals(player) || !hiddenPlayers.remove(player.getUniqueId())) {
            return;
        }
        // Only the tab list entry comes back here; CraftBukkit also starts tracking the shown
        // player's entity for this player again.
        entity.playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,
                ((CraftPlayer) player).getHandle()));
    }

    // Scoreboard.

    @Override
    public Scoreboard getScoreboard() {
        if (scoreboard == null) {
            scoreboard = CraftScoreboardManager.getInstance().getMainScoreboard();
        }
        return scoreboard;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftPlayer other && getUniqueId().equals(other.getUniqueId()) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + getName() + '}';
    }
}
