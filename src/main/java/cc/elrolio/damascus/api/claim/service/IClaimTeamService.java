/*
 * Declares how the team owning a player's position, a block, a location or a radius around an x
 * and z in a named world is resolved.
 */
package cc.elrolio.damascus.api.claim.service;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface IClaimTeamService {

    TeamWrapper getTeamAt(Player player);

    TeamWrapper getTeamAt(Block block);

    TeamWrapper getTeamAt(Location location);

    TeamWrapper getRadiusBasedTeam(int x, int z, int radius, String worldName);

}
