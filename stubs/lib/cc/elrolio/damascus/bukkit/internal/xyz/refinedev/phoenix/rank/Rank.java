// Stand-in for the Phoenix rank core's rank (relocated): a rank's name, chat prefix and name colour.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.rank;

public class Rank {

    private final String name;
    private final String prefix;
    private final String color;

    public Rank(String name, String prefix, String color) {
        this.name = name;
        this.prefix = prefix;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getColor() {
        return color;
    }
}
