/*
 * Version-specific tab rendering: set up a board's fake players once, then update it by applying
 * queued display and skin changes; sendPacket delivers raw server packets.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board.ResolveBoard;

import org.bukkit.entity.Player;

public interface IVersionProvider {

	void setupFakePlayers(ResolveBoard board);

	void setupHeader(ResolveBoard board);

	void updateBoard(ResolveBoard board);

	void applyDisplayChanges(ResolveBoard board);

	void applySkinChanges(ResolveBoard board);

	void sendPacket(Player player, Object packet);
}
