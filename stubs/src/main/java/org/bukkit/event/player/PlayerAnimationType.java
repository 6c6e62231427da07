// Stand-in for Bukkit 1.8.8's org.bukkit.event.player.PlayerAnimationType.
package org.bukkit.event.player;

public enum PlayerAnimationType {
    ARM_SWING
}
