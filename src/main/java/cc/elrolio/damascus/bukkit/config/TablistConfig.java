/*
 * Declares the tab-list layout as public static String fields, each tagged with a ConfigAnnotation
 * path, and the field initializers are the values written in code. There are four columns (left,
 * middle, right, far_right), each with keys numbered 0 to 19, plus a provider setting, a header
 * and a footer. Entries mix & colour codes with percent-delimited tokens such as %kills%. Because
 * every field is static, the values are shared by all code in the process rather than held per
 * instance. The constructor passes the plugin and the name "tablist" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Declares only annotated static fields and a constructor, so any loading or saving of these
 * values comes from Config.
 */
public class TablistConfig extends Config {

    /**
     * A top-level key holding a single word rather than a line of text, unlike every other field
     * here.
     */
    @ConfigAnnotation(path = "tablist_provider")
    public static String TABLIST_PROVIDER = "RESOLVE";

    /**
     * Each column key is "<column>.<row>", with rows 0 through 19, which gives 20 entries per
     * column. Renaming a field leaves its key unchanged, but editing a path string changes which
     * key the field is tied to.
     */
    @ConfigAnnotation(path = "left.0")
    public static String LEFT_0 = "";
    /**
     * Section-title rows in every column start with "twitter;" followed by the coloured text, as
     * in left.1, left.6 and left.12.
     */
    @ConfigAnnotation(path = "left.1")
    public static String LEFT_1 = "twitter;&3&lTeam Info";
    /**
     * Rows 2 and 3 carry %info_0% and %info_1%, so the numbered info tokens begin at 0 under a
     * title two rows above.
     */
    @ConfigAnnotation(path = "left.2")
    public static String LEFT_2 = "%info_0%";
    @ConfigAnnotation(path = "left.3")
    public static String LEFT_3 = "%info_1%";
    @ConfigAnnotation(path = "left.4")
    public static String LEFT_4 = "";
    @ConfigAnnotation(path = "left.5")
    public static String LEFT_5 = "";
    @ConfigAnnotation(path = "left.6")
    public static String LEFT_6 = "twitter;&3&lPlayer Info";
    @ConfigAnnotation(path = "left.7")
    public static String LEFT_7 = "&7Kills: &f%kills%";
    @ConfigAnnotation(path = "left.8")
    public static String LEFT_8 = "&7Deaths: &f%deaths%";
    @ConfigAnnotation(path = "left.9")
    public static String LEFT_9 = "&7Lives: &f%soul_bound_lives%";
    /**
     * An empty string is used as the value of blank rows, and those rows separate the sections
     * within a column.
     */
    @ConfigAnnotation(path = "left.10")
    public static String LEFT_10 = "";
    @ConfigAnnotation(path = "left.11")
    public static String LEFT_11 = "";
    @ConfigAnnotation(path = "left.12")
    public static String LEFT_12 = "twitter;&3&lLocation";
    @ConfigAnnotation(path = "left.13")
    public static String LEFT_13 = "&7Claim: &r%claim%";
    @ConfigAnnotation(path = "left.14")
    public static String LEFT_14 = "&7Location: &f%location%";
    @ConfigAnnotation(path = "left.15")
    public static String LEFT_15 = "";
    @ConfigAnnotation(path = "left.16")
    public static String LEFT_16 = "";
    @ConfigAnnotation(path = "left.17")
    public static String LEFT_17 = "";
    @ConfigAnnotation(path = "left.18")
    public static String LEFT_18 = "";
    @ConfigAnnotation(path = "left.19")
    public static String LEFT_19 = "";

    /**
     * The middle column pairs a title and a literal line in rows 1 and 2 with a team block further
     * down.
     */
    @ConfigAnnotation(path = "middle.0")
    public static String MIDDLE_0 = "";
    @ConfigAnnotation(path = "middle.1")
    public static String MIDDLE_1 = "twitter;&3&lSquads &7(%online%/%size%)";
    /**
     * The value is plain coloured text with no token, so it reads the same for every viewer.
     */
    @ConfigAnnotation(path = "middle.2")
    public static String MIDDLE_2 = "&7store.sample.example";
    @ConfigAnnotation(path = "middle.3")
    public static String MIDDLE_3 = "";
    @ConfigAnnotation(path = "middle.4")
    public static String MIDDLE_4 = "";
    @ConfigAnnotation(path = "middle.5")
    public static String MIDDLE_5 = "&2%team%";
    /**
     * Member tokens run from %member_0% at middle.6 to %member_13% at middle.19, so a row N holds
     * member N minus 6. That gives 14 member slots, and adding more would need more rows than the
     * 20 the column has.
     */
    @ConfigAnnotation(path = "middle.6")
    public static String MIDDLE_6 = "%member_0%";
    @ConfigAnnotation(path = "middle.7")
    public static String MIDDLE_7 = "%member_1%";
    @ConfigAnnotation(path = "middle.8")
    public static String MIDDLE_8 = "%member_2%";
    @ConfigAnnotation(path = "middle.9")
    public static String MIDDLE_9 = "%member_3%";
    @ConfigAnnotation(path = "middle.10")
    public static String MIDDLE_10 = "%member_4%";
    @ConfigAnnotation(path = "middle.11")
    public static String MIDDLE_11 = "%member_5%";
    @ConfigAnnotation(path = "middle.12")
    public static String MIDDLE_12 = "%member_6%";
    @ConfigAnnotation(path = "middle.13")
    public static String MIDDLE_13 = "%member_7%";
    @ConfigAnnotation(path = "middle.14")
    public static String MIDDLE_14 = "%member_8%";
    @ConfigAnnotation(path = "middle.15")
    public static String MIDDLE_15 = "%member_9%";
    @ConfigAnnotation(path = "middle.16")
    public static String MIDDLE_16 = "%member_10%";
    @ConfigAnnotation(path = "middle.17")
    public static String MIDDLE_17 = "%member_11%";
    @ConfigAnnotation(path = "middle.18")
    public static String MIDDLE_18 = "%member_12%";
    @ConfigAnnotation(path = "middle.19")
    public static String MIDDLE_19 = "%member_13%";

    /**
     * Unlike the other columns, the right column holds only literal text: its numbers such as 2000
     * and 3000 are typed into the strings, not taken from tokens.
     */
    @ConfigAnnotation(path = "right.0")
    public static String RIGHT_0 = "";
    @ConfigAnnotation(path = "right.1")
    public static String RIGHT_1 = "twitter;&3&lBorders";
    @ConfigAnnotation(path = "right.2")
    public static String RIGHT_2 = "&7Nether: &f2000";
    @ConfigAnnotation(path = "right.3")
    public static String RIGHT_3 = "&7Overworld: &f3000";
    @ConfigAnnotation(path = "right.4")
    public static String RIGHT_4 = "";
    @ConfigAnnotation(path = "right.5")
    public static String RIGHT_5 = "";
    @ConfigAnnotation(path = "right.6")
    public static String RIGHT_6 = "twitter;&3&lEnd Portals";
    @ConfigAnnotation(path = "right.7")
    public static String RIGHT_7 = "&7Location: &f1000";
    @ConfigAnnotation(path = "right.8")
    public static String RIGHT_8 = "&7all quadrants";
    @ConfigAnnotation(path = "right.9")
    public static String RIGHT_9 = "";
    @ConfigAnnotation(path = "right.10")
    public static String RIGHT_10 = "";
    @ConfigAnnotation(path = "right.11")
    public static String RIGHT_11 = "twitter;&3&lMap Kit";
    @ConfigAnnotation(path = "right.12")
    public static String RIGHT_12 = "&7Protection: &f1";
    @ConfigAnnotation(path = "right.13")
    public static String RIGHT_13 = "&7Sharpness: &f1";
    @ConfigAnnotation(path = "right.14")
    public static String RIGHT_14 = "";
    @ConfigAnnotation(path = "right.15")
    public static String RIGHT_15 = "";
    @ConfigAnnotation(path = "right.16")
    public static String RIGHT_16 = "";
    @ConfigAnnotation(path = "right.17")
    public static String RIGHT_17 = "";
    @ConfigAnnotation(path = "right.18")
    public static String RIGHT_18 = "";
    @ConfigAnnotation(path = "right.19")
    public static String RIGHT_19 = "";

    /**
     * Team tokens run from %team_0% at far_right.2 to %team_17% at far_right.19, so row N holds
     * team N minus 2. That makes 18 team slots under the title in row 1.
     */
    @ConfigAnnotation(path = "far_right.0")
    public static String FAR_RIGHT_0 = "";
    @ConfigAnnotation(path = "far_right.1")
    public static String FAR_RIGHT_1 = "twitter;&3&lTeam List";
    @ConfigAnnotation(path = "far_right.2")
    public static String FAR_RIGHT_2 = "%team_0%";
    @ConfigAnnotation(path = "far_right.3")
    public static String FAR_RIGHT_3 = "%team_1%";
    @ConfigAnnotation(path = "far_right.4")
    public static String FAR_RIGHT_4 = "%team_2%";
    @ConfigAnnotation(path = "far_right.5")
    public static String FAR_RIGHT_5 = "%team_3%";
    @ConfigAnnotation(path = "far_right.6")
    public static String FAR_RIGHT_6 = "%team_4%";
    @ConfigAnnotation(path = "far_right.7")
    public static String FAR_RIGHT_7 = "%team_5%";
    @ConfigAnnotation(path = "far_right.8")
    public static String FAR_RIGHT_8 = "%team_6%";
    @ConfigAnnotation(path = "far_right.9")
    public static String FAR_RIGHT_9 = "%team_7%";
    @ConfigAnnotation(path = "far_right.10")
    public static String FAR_RIGHT_10 = "%team_8%";
    @ConfigAnnotation(path = "far_right.11")
    public static String FAR_RIGHT_11 = "%team_9%";
    @ConfigAnnotation(path = "far_right.12")
    public static String FAR_RIGHT_12 = "%team_10%";
    @ConfigAnnotation(path = "far_right.13")
    public static String FAR_RIGHT_13 = "%team_11%";
    @ConfigAnnotation(path = "far_right.14")
    public static String FAR_RIGHT_14 = "%team_12%";
    @ConfigAnnotation(path = "far_right.15")
    public static String FAR_RIGHT_15 = "%team_13%";
    @ConfigAnnotation(path = "far_right.16")
    public static String FAR_RIGHT_16 = "%team_14%";
    @ConfigAnnotation(path = "far_right.17")
    public static String FAR_RIGHT_17 = "%team_15%";
    @ConfigAnnotation(path = "far_right.18")
    public static String FAR_RIGHT_18 = "%team_16%";
    @ConfigAnnotation(path = "far_right.19")
    public static String FAR_RIGHT_19 = "%team_17%";

    /**
     * A single string outside the four columns, styled with the same & codes as the rows.
     */
    @ConfigAnnotation(path = "header")
    public static String HEADER = "&3&lSample Server";

    /**
     * Also a single string outside the columns; "&7&o" sets two formatting codes before the text.
     */
    @ConfigAnnotation(path = "footer")
    public static String FOOTER = "&7&osample.example";

    /**
     * Takes the plugin and hands it to Config together with the name "tablist". The static
     * initializers above run when the class loads, so their values are in place before this
     * constructor runs.
     */
    public TablistConfig(JavaPlugin plugin) {
        super(plugin, "tablist");
    }

}
