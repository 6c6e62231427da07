// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo: adds, updates or removes
// tab-list entries. Field a holds the action and field b the entries, as in 1.8.8 (callers set them reflectively).
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet<PacketListenerPlayOut> {

    private EnumPlayerInfoAction a;
    private final List<PlayerInfoData> b = new ArrayList<>();

    public PacketPlayOutPlayerInfo() {
    }

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        this.a = action;
        for (EntityPlayer player : players) {
            b.add(new PlayerInfoData(player.getProfile(), player.ping, player.playerInteractManager.getGameMode(), player.getPlayerListName()));
        }
    }

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, Iterable<EntityPlayer> players) {
        this.a = action;
        for (EntityPlayer player : players) {
            b.add(new PlayerInfoData(player.getProfile(), player.ping, player.playerInteractManager.getGameMode(), player.getPlayerListName()));
        }
    }

    /** The action (read by tests). */
    public EnumPlayerInfoAction getAction() {
        return a;
    }

    /** The entries (read by tests). */
    public List<PlayerInfoData> getEntries() {
        return new ArrayList<>(b);
    }

    public enum EnumPlayerInfoAction {
        ADD_PLAYER,
        UPDATE_GAME_MODE,
        UPDATE_LATENCY,
        UPDATE_DISPLAY_NAME,
        REMOVE_PLAYER
    }

    /** One tab-list entry: a profile, its ping, game mode and the name shown (null: the profile's name). */
    public class PlayerInfoData {

        private final int b;
        private final WorldSettings.EnumGamemode c;
        private final GameProfile d;
        private final IChatBaseComponent e;

        public PlayerInfoData(GameProfile profile, int ping, WorldSettings.EnumGamemode gameMode, IChatBaseComponent displayName) {
            this.d = profile;
            this.b = ping;
            this.c = gameMode;
            this.e = displayName;
        }

        public GameProfile a() {
            return d;
        }

        public int b() {
            return b;
        }

        public WorldSettings.EnumGamemode c() {
            return c;
        }

        public IChatBaseComponent d() {
            return e;
        }
    }
}
