// Stand-in for Bukkit 1.8.8's org.bukkit.SkullType: the kinds of mob head (XSeries' XBlock names it).
package org.bukkit;

public enum SkullType {
    SKELETON,
    WITHER,
    ZOMBIE,
    PLAYER,
    CREEPER
}
