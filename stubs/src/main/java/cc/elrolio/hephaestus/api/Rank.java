// Stand-in for a rank of the Hephaestus rank plug-in, as this project reads it (name, prefix; the colour
// gives the coloured name).
package cc.elrolio.hephaestus.api;

public class Rank {
    private final String rankName;
    private final String rankPrefix;
    private final String rankColor;

    public Rank(String rankName, String rankPrefix, String rankColor) {
        this.rankName = rankName;
        this.rankPrefix = rankPrefix;
        this.rankColor = rankColor;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRankPrefix() {
        return rankPrefix;
    }

    public String getRankColor() {
        return rankColor;
    }
}
