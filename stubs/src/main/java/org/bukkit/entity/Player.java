// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Player.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

    String getDisplayName();

    void setDisplayName(String name);

    InetSocketAddress getAddress();

    void kickPlayer(String message);

    void chat(String msg);

    boolean isSneaking();

    void setSneaking(boolean sneak);

    boolean isSprinting();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location loc, Effect effect, int data);

    void updateInventory();

    float getExp();

    void setExp(float exp);

    int getLevel();

    void setLevel(int level);

    void setSaturation(float value);

    int getFoodLevel();

    void setFoodLevel(int value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void hidePlayer(Player player);

    boolean canSee(Player player);

    void showPlayer(Player player);

    void setFlying(boolean value);

    void setResourcePack(String url);

    Scoreboard getScoreboard();
}
