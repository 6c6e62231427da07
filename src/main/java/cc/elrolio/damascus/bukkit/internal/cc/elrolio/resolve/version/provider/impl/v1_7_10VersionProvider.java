/*
 * Renders a per-player tab list on v1_7_R4 server classes for 1.8 clients and for older ones.
 * Setup sends one fake player per slot and flags the board ready. Each update fetches the
 * provider's entries and, when they differ from the last set, does one of two things. For 1.8
 * clients it queues skin and name changes and applies them through player info packets. For older
 * clients it writes text into per-slot scoreboard team prefixes and suffixes. The entries are then
 * kept for the next comparison.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.impl;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board.ResolveBoard;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.entry.ResolveEntry;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.util.StringUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.util.VersionUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.IVersionProvider;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.ChatSerializer;
import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.MinecraftServer;
import net.minecraft.server.v1_7_R4.Packet;
import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_7_R4.PlayerConnection;
import net.minecraft.server.v1_7_R4.PlayerInteractManager;
import net.minecraft.server.v1_7_R4.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;
import net.minecraft.util.com.mojang.authlib.properties.Property;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;
import org.spigotmc.ProtocolInjector;

public class v1_7_10VersionProvider implements IVersionProvider {

	private final Resolve instance;
	private final MinecraftServer minecraftServer;
	private final WorldServer worldServer;


	public v1_7_10VersionProvider(Resolve instance) {
		this.instance = instance;
		this.minecraftServer = MinecraftServer.getServer ();
		// Every fake EntityPlayer is built against world index 0 with its own interact manager.
		this.worldServer = minecraftServer.getWorldServer(0);
	}

	@Override
	public void setupFakePlayers(ResolveBoard board) {
		// A 1.8 client gets 80 slots in 4 columns and any other client 60 slots in 3, so TAB_NAMES
		// needs at least that many names.
		for (int i = 0; i < (VersionUtil.is1_8(board.getPlayer()) ? 80 : 60); i++) {
			// Slots fill row by row: i = 13 gives x = 1, y = 3 for a 1.8 client and x = 1, y = 4
			// otherwise.
			int x = i % (VersionUtil.is1_8(board.getPlayer()) ? 4 : 3);
			int y = i / (VersionUtil.is1_8(board.getPlayer()) ? 4 : 3);

            // Each fake player gets a fresh random UUID, the slot's name and the default skin's
            // textures property.
            GameProfile gameProfile = new GameProfile(UUID.randomUUID(), Resolve.TAB_NAMES[i]);
            gameProfile.getProperties().put("textures", new Property("textures", Resolve.DEFAULT_SKIN.getTexture(), Resolve.DEFAULT_SKIN.getSignature()));

            EntityPlayer entityPlayer = new EntityPlayer(minecraftServer, worldServer, gameProfile, new PlayerInteractManager(worldServer));

			// Stored by grid cell so that later updates find the fake player for an entry's x and
			// y.
			board.getEntityPlayers().put(x, y, entityPlayer);

            sendPacket(board.getPlayer(), PacketPlayOutPlayerInfo.addPlayer(entityPlayer));
        }

        board.getSetup().set(true);
    }

	@Override
	public void setupHeader(ResolveBoard board) {
		// Only 1.8 clients get a header and footer.
		if (!VersionUtil.is1_8(board.getPlayer())) {
			return;
		}

		String header = String.join("\n", instance.getResolveProvider().getHeader(board.getPlayer()));
		String footer = String.join("\n", instance.getResolveProvider().getFooter(board.getPlayer()));

		// Nothing is sent when both texts equal the ones last sent.
		if (footer.equals(board.getPreviousFooter()) && header.equals(board.getPreviousHeader())) {
			return;
		}

        board.setPreviousHeader(header);
        board.setPreviousFooter(footer);

        // Backslashes and quotes are escaped before the text goes into a JSON string literal.
        String jsonHeader = header.replace("\\", "\\\\").replace("\"", "\\\"");
        String jsonFooter = footer.replace("\\", "\\\\").replace("\"", "\\\"");
        // Each text becomes a plain JSON text component; for example, a"b is sent as
        // {"text":"a\"b"}.
        sendPacket(board.getPlayer(), new ProtocolInjector.PacketTabHeader(ChatSerializer.a("{\"text\":\"" + jsonHeader + "\"}"), ChatSerializer.a("{\"text\":\"" + jsonFooter + "\"}")));
    }

	/**
	 * Linear scan for the first entry at the given x and y, returning null for an empty cell.
	 */
	public ResolveEntry getEntryBySlot(int x, int y, List<ResolveEntry> entries) {
		for (ResolveEntry entry: entries) {
			if (entry.getX() == x && entry.getY() == y) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Compares text, ignoring case, and skin texture, by position; the update is skipped only
	 * when both match.
	 */
	public boolean equals(List<ResolveEntry> collectionOne, List<ResolveEntry> collectionTwo) {
		// Lists of different sizes are unequal, so an empty previous list never matches the
		// non-empty list that updateBoard passes in.
		if (collectionOne.size() != collectionTwo.size()) {
			return false;
		}

		boolean eq = true;

		// Comparison goes index by index, so the same cells in a different order count as a
		// change; ping is not compared.
		for (int i = 0; i < collectionOne.size(); i++) {
			ResolveEntry one = collectionOne.get(i);
			ResolveEntry two = collectionTwo.get(i);

			if (!one.getText().equalsIgnoreCase(two.getText())
					|| !one.getResolveSkin().getTexture().equals(two.getResolveSkin().getTexture())) {
				eq = false;

				break;
			}
		}

		return eq;
	}

    @Override
	public void updateBoard(ResolveBoard board) {
		// The board is in the map before its fake players exist, so nothing updates it until setup
		// is flagged.
		if (!board.getSetup().get()) {
			return;
		}

		Player player = board.getPlayer();

		List<ResolveEntry> previousEntries = board.getPreviousEntries();
		List<ResolveEntry> entries = instance.getResolveProvider().getEntries(player);

		// A null or empty list leaves the board and its stored previous entries untouched.
		if (entries == null || entries.isEmpty()) {
			return;
		}

		// The header and footer are refreshed only past this check, that is, only when the entries
		// changed.
		if (equals(entries, previousEntries)) {
			return;
		}

		if (VersionUtil.is1_8(player)) {
			setupHeader(board);

			if (previousEntries.isEmpty()) {
				for (int i = 0; i < 80; i++) {
					int x = i % 4;
					int y = i / 4;

					ResolveEntry entry = getEntryBySlot(x, y, entries);
					if (entry != null) {
						// The flat index is y * 4 + x; for example, x = 2, y = 5 gives 22.
						entry.setRawSlot(i);

						board.getSkinChanges().add(entry);
						board.getDisplayChanges().add(entry);
					}
				}
			} else {
				for (int i = 0; i < 80; i++) {
					int x = i % 4;
					int y = i / 4;

					ResolveEntry entry = getEntryBySlot(x, y, entries);
					ResolveEntry previous = getEntryBySlot(x, y, previousEntries);

					// An occupied cell is queued only for what differs: the skin when the texture
					// changed, the name when the text changed ignoring case, and both when the
					// cell was empty before.
					if (entry != null) {
						entry.setRawSlot(i);

						if (previous == null) {
							board.getDisplayChanges().add(entry);
							board.getSkinChanges().add(entry);
						} else {
							if (!previous.getResolveSkin().getTexture().equals(entry.getResolveSkin().getTexture())) {
								board.getSkinChanges().add(entry);
							}

							// Colour codes are kept when comparing, so a colour-only change is
							// sent as well.
							if (!previous.getText().equalsIgnoreCase(entry.getText())) {
								board.getDisplayChanges().add(entry);
							}
						}
					} else if (previous != null) {
						// A cell emptied since the last update has its list name set back to the
						// slot name, while its skin stays as it was.
						EntityPlayer fakePlayer = (EntityPlayer) board.getEntityPlayers().get(x, y);
						fakePlayer.listName = Resolve.TAB_NAMES[i];
						sendPacket(player, PacketPlayOutPlayerInfo.updateDisplayName(fakePlayer));
					}
				}
			}

			// Skins go first, so each cell's remove-and-add comes before its name update.
			applySkinChanges(board);
			applyDisplayChanges(board);
		} else {
			// In this branch is1_8 is false, so the loops cover 60 slots in 3 columns. The text is
			// carried by a scoreboard team named after the slot, whose entry is the fake player of
			// that name.
			if (previousEntries.isEmpty()) {
				for (int i = 0; i < (VersionUtil.is1_8(player) ? 80 : 60); i++) {
					int x = i % (VersionUtil.is1_8(player) ? 4 : 3);
					int y = i / (VersionUtil.is1_8(player) ? 4 : 3);

					ResolveEntry entry = getEntryBySlot(x, y, entries);
					if (entry != null) {
						// The team is created, with the slot name as its entry, only when missing,
						// so later updates reuse it.
						Team team = player.getScoreboard().getTeam(Resolve.TAB_NAMES[i]);
						if (team == null) {
							team = player.getScoreboard().registerNewTeam(Resolve.TAB_NAMES[i]);
							team.addEntry(Resolve.TAB_NAMES[i]);
						}

						// With two or more parts, the first becomes the prefix and the second the
						// suffix; with one part, only the prefix is set.
						String[] args = StringUtil.splitStrings (entry.getText());

                        if (args.length > 1) {
                            team.setPrefix(args[0]);
                            team.setSuffix(args[1]);
						} else {
							team.setPrefix(args[0]);
                        }
					}
				}
			} else {
				for (int i = 0; i < (VersionUtil.is1_8(player) ? 80 : 60); i++) {
					int x = i % (VersionUtil.is1_8(player) ? 4 : 3);
					int y = i / (VersionUtil.is1_8(player) ? 4 : 3);

					ResolveEntry currentEntry = getEntryBySlot(x, y, entries);
					ResolveEntry previousEntry = getEntryBySlot(x, y, previousEntries);

					// A cell emptied since the last update has its team's prefix and suffix
					// blanked; the team itself stays.
					if (currentEntry == null) {
						if (previousEntry != null) {
							Team team = player.getScoreboard().getTeam(Resolve.TAB_NAMES[i]);
							if (team != null) {
								team.setPrefix("");
								team.setSuffix("");
							}
						}
						continue;
					}

					// A newly filled cell, or one whose text changed ignoring case, gets its team
					// text rewritten; any other cell is left alone.
					if (previousEntry == null) {
						Team team = player.getScoreboard().getTeam(Resolve.TAB_NAMES[i]);
						if (team == null) {
							team = player.getScoreboard().registerNewTeam(Resolve.TAB_NAMES[i]);
							team.addEntry(Resolve.TAB_NAMES[i]);
						}

						String[] args = StringUtil.splitStrings (currentEntry.getText());

                        if (args.length > 1) {
                            team.setPrefix(args[0]);
                            team.setSuffix(args[1]);
						} else {
							team.setPrefix(args[0]);
                        }
					} else if (!previousEntry.getText().equalsIgnoreCase(currentEntry.getText())) {
						Team team = player.getScoreboard().getTeam(Resolve.TAB_NAMES[i]);
						if (team == null) {
							team = player.getScoreboard().registerNewTeam(Resolve.TAB_NAMES[i]);
							team.addEntry(Resolve.TAB_NAMES[i]);
						}

						String[] args = StringUtil.splitStrings (currentEntry.getText());

                        if (args.length > 1) {
                            team.setPrefix(args[0]);
                            team.setSuffix(args[1]);
						} else {
							team.setPrefix(args[0]);
							// Clears a suffix left over from an earlier two-part text.
							team.setSuffix("");
                        }
					}
				}
			}
		}

		// Stored only after a full change pass; the early returns keep the old list as the
		// comparison base.
		board.setPreviousEntries(entries);

	}

    @Override
	public void applyDisplayChanges(ResolveBoard board) {
		if (board.getDisplayChanges().isEmpty()) {
			return;
		}

		// Each queued entry's fake player, found by x and y, gets the concatenated text parts as
		// its list name, and a display-name update is sent. The queue is then cleared, so each
		// change is sent once.
		for (ResolveEntry entry : board.getDisplayChanges()) {
			if (entry == null) {
				continue;
			}

			EntityPlayer fakePlayer = (EntityPlayer) board.getEntityPlayers().get(entry.getX(), entry.getY());

			String[] args = StringUtil.splitStrings (entry.getText ());

            fakePlayer.listName = args.length > 1 ? args[0] + args[1] : args[0];

            sendPacket(board.getPlayer(), PacketPlayOutPlayerInfo.updateDisplayName(fakePlayer));
        }

        board.getDisplayChanges().clear();
    }

    @Override
	public void applySkinChanges(ResolveBoard board) {
		if (board.getSkinChanges().isEmpty()) {
			return;
		}

		// The fake player's profile has its properties replaced by a textures property taken from
		// the entry's skin.
		for (ResolveEntry entry : board.getSkinChanges()) {
			if (entry == null) {
				continue;
			}

			EntityPlayer entityPlayer = (EntityPlayer) board.getEntityPlayers().get(entry.getX(), entry.getY());

            entityPlayer.getProfile().getProperties().clear();
            entityPlayer.getProfile().getProperties().put("textures", new Property("textures", entry.getResolveSkin().getTexture(),
                    entry.getResolveSkin().getSignature()));

            // Removing and then adding the fake player makes the client rebuild that list entry
            // from the updated profile.
            PacketPlayOutPlayerInfo removePacket = PacketPlayOutPlayerInfo.removePlayer(entityPlayer);

            sendPacket(board.getPlayer(), removePacket);

            PacketPlayOutPlayerInfo addPacket = PacketPlayOutPlayerInfo.addPlayer(entityPlayer);

            sendPacket(board.getPlayer(), addPacket);
        }

        board.getSkinChanges().clear();
    }

    @Override
	public void sendPacket(Player player, Object packet) {
        // A player without a connection is sent nothing; the packet must be a v1_7_R4 Packet or
        // the cast fails.
        PlayerConnection playerConnection = ((CraftPlayer) player).getHandle().playerConnection;
        if (playerConnection != null) {
            playerConnection.sendPacket((Packet) packet);
        }
    }
}
