// Stand-in for AquaCore's rank (me.activated.core.api.rank.RankData): name, prefix and colour.
package me.activated.core.api.rank;

import org.bukkit.ChatColor;

public class RankData {
    private final String name;
    private String prefix = "";
    private ChatColor color = ChatColor.WHITE;

    public RankData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }
}
