// Stand-in for Refine's nametag API xyz.refinedev.api.nametag.tag.impl.DefaultPlayerTag (relocated): a PlayerTag
// built with chained setters, which also carries the name tag visibility.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.impl;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;

import org.bukkit.scoreboard.NameTagVisibility;

public class DefaultPlayerTag implements PlayerTag {

    private String prefix = "";
    private String suffix = "";
    private int priority;
    private NameTagVisibility visibility = NameTagVisibility.ALWAYS;

    public DefaultPlayerTag prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public DefaultPlayerTag suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public DefaultPlayerTag priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DefaultPlayerTag visibility(NameTagVisibility visibility) {
        this.visibility = visibility;
        return this;
    }

    @Override
    public String prefix() {
        return prefix;
    }

    @Override
    public String suffix() {
        return suffix;
    }

    @Override
    public int priority() {
        return priority;
    }

    public NameTagVisibility visibility() {
        return visibility;
    }
}
