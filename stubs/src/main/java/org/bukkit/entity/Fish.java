// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Fish (the old name of FishHook).
package org.bukkit.entity;

public interface Fish extends FishHook {
}
