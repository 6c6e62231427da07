// Stand-in for a rank of the Akuma rank plug-in, as this project reads it (name, prefix; the colour
// gives the coloured name).
package cc.elrolio.akuma.api;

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
