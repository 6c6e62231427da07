// Stand-in for Refine's nametag API xyz.refinedev.api.nametag.tag.PlayerTag (relocated): the prefix and suffix a
// viewer sees around a target's name, and the priority that picks between tags.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag;

public interface PlayerTag {

    String prefix();

    String suffix();

    int priority();
}
