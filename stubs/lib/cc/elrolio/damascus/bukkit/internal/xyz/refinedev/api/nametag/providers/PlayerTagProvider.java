// Stand-in for Refine's nametag API xyz.refinedev.api.nametag.providers.PlayerTagProvider (relocated): what a
// plug-in registers to decide the tag a viewer sees on a target.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.providers;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;

import java.util.Optional;

import org.bukkit.entity.Player;

public interface PlayerTagProvider {

    int getPriority();

    Optional<PlayerTag> buildTag(Player viewer, Player target);
}
