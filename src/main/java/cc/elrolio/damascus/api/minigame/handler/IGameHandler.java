/*
 * Declares the minigame module around a single hosted game, seen through the Optional hosted type
 * and state. A player hosts a type, others join, leave or spectate, and the game is then started,
 * normally or by force, and can be force-ended. Hosting, joining and starting report their
 * outcomes through the nested result enums, not exceptions. Arenas are created, found, deleted,
 * saved and voted on per game type by name.
 */
package cc.elrolio.damascus.api.minigame.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.minigame.type.GameState;
import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface IGameHandler extends IBoundModule, ILoadable, IUnloadable {
    Optional<GameType> getHostedType();

    Optional<GameState> getState();

    List<UUID> getParticipants();

    boolean isParticipant(final @Nonnull UUID uniqueId);

    boolean isEnabled(final @Nonnull GameType type);

    void setEnabled(final @Nonnull GameType type, final boolean enabled);

    HostResult host(final @Nonnull Player player, final @Nonnull GameType gameType);

    JoinResult join(final @Nonnull Player player);

    boolean leave(final @Nonnull Player player);

    StartResult start();

    StartResult forceStart();

    boolean forceEnd();

    boolean spectate(final @Nonnull Player player, final @Nonnull Player target);

    void setLobby(final @Nonnull Location lobby);

    void setMaxPlayers(final int maxPlayers);

    void setGemRequirement(final long gemRequirement);

    Collection<GameArena> getArenas(final @Nonnull GameType gameType);

    Optional<GameArena> findArena(final @Nonnull GameType gameType, final @Nonnull String name);

    Optional<GameArena> createArena(final @Nonnull GameType gameType, final @Nonnull String name);

    boolean deleteArena(final @Nonnull GameType gameType, final @Nonnull String name);

    void saveArena(final @Nonnull GameArena arena);

    void vote(final @Nonnull Player player, final @Nonnull GameArena arena);

    /**
     * HOSTED is the success case. Each other value names why hosting was refused.
     */
    enum HostResult { HOSTED, ALREADY_RUNNING, DISABLED, NO_ARENA }
    /**
     * INSUFFICIENT_GEMS relates to the requirement set through setGemRequirement.
     */
    enum JoinResult { JOINED, NO_GAME, NOT_JOINABLE, ALREADY_JOINED, FULL, INSUFFICIENT_GEMS }
    /**
     * Both start and forceStart report through this type, NOT_ENOUGH_PLAYERS included.
     */
    enum StartResult { STARTED, NO_GAME, ALREADY_STARTED, NOT_ENOUGH_PLAYERS }
}
