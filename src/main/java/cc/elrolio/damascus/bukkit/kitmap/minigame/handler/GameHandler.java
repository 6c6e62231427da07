/*
 * Runs at most one hosted mini game session at a time and keeps the map (arena) list and handler
 * settings in a record store. A session moves through states in order: hosting opens a lobby that
 * players join, starting opens map voting, the vote timer or a force start chooses an arena and
 * begins a countdown, the countdown creates the game, and ending or force-ending restores every
 * participant's saved snapshot. Arenas are held in memory under "type:name" keys, and the same
 * keys are used in the store. The settings are stored under their own key in a record without a
 * name field. load must run first, because it creates the runnable that drives tick, and unload
 * cancels that runnable and closes any live session.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.api.minigame.repository.IGameArenaRepository;
import cc.elrolio.damascus.api.minigame.type.GameState;
import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.general.snapshot.PlayerSnapshotManager;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.GameFactory;
import cc.elrolio.damascus.bukkit.kitmap.minigame.menu.MapVoteMenu;
import cc.elrolio.damascus.bukkit.kitmap.minigame.runnable.GameRunnable;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameTypeSettings;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidCodec;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

/**
 * Lombok builds a constructor from the final fields in declaration order (plugin, store, snapshot
 * manager, logger); the public constructor below delegates to it, and the non-final state starts
 * at the initial values shown.
 */
@RequiredArgsConstructor
public class GameHandler implements IGameHandler {

    public static final String LOG_PREFIX = "[GameHandler]";
    private static final String SETTINGS_KEY = "settings";

    private final DamascusPlugin instance;
    private final RecordStore<String> arenaStore;
    @Getter private final PlayerSnapshotManager snapshotManager;
    private final Logger logger;

    /**
     * Insertion order is kept, so getArenas lists maps in load or creation order. Keys come from
     * arenaKey.
     */
    private final Map<String, GameArena> arenas = new LinkedHashMap<>();
    /**
     * Only types switched through setEnabled or loaded from settings appear here; every other type
     * falls back to GameTypeSettings.
     */
    private final Map<GameType, Boolean> enabledOverrides = new EnumMap<>(GameType.class);

    private Location lobby;
    /**
     * These start at the config defaults and are replaced by loadSettings when a settings record
     * exists.
     */
    private int maxPlayers = MiniGameConfig.MAX_PLAYERS;
    private long gemRequirement = MiniGameConfig.GEM_REQUIREMENT;

    /**
     * Null whenever no game is hosted; every session query and action checks this first.
     */
    private Session session;
    private GameRunnable runnable;

    /**
     * Creates the handler with a record store over the given arena repository.
     *
     * @param instance        The plugin.
     * @param repository      The arena repository.
     * @param snapshotManager The player snapshot manager.
     * @param logger          The plugin logger.
     */
    public GameHandler(DamascusPlugin instance, IGameArenaRepository repository, PlayerSnapshotManager snapshotManager, Logger logger) {
        // Wraps the repository in a record store, which is then used for both arena and settings
        // records.
        this(instance, new RecordStore<>(repository, logger), snapshotManager, logger);
    }

    /**
     * The live game, when one is being played.
     *
     * @return The game, or empty.
     */
    public Optional<Game> getGame() {
        return Optional.ofNullable(session).map(value -> value.game);
    }

    @Override
    public Optional<GameType> getHostedType() {
        return Optional.ofNullable(session).map(value -> value.type);
    }

    @Override
    public Optional<GameState> getState() {
        return Optional.ofNullable(session).map(value -> value.state);
    }

    @Override
    public List<UUID> getParticipants() {
        // Builds a new list each call, with players first and spectators after; an empty list when
        // nothing is hosted.
        List<UUID> all = new ArrayList<>();
        if (session != null) {
            all.addAll(session.players);
            all.addAll(session.spectators);
        }
        return all;
    }

    @Override
    public boolean isParticipant(UUID uniqueId) {
        return session != null
            && (session.players.contains(uniqueId) || session.spectators.contains(uniqueId));
    }

    @Override
    public boolean isEnabled(GameType type) {
        // A stored override wins over the type's default. For example, if a type is enabled by
        // default but setEnabled(type, false) was called, this returns false.
        return enabledOverrides.getOrDefault(type, GameTypeSettings.isEnabled(type));
    }

    @Override
    public void setEnabled(GameType type, boolean enabled) {
        enabledOverrides.put(type, enabled);
        this.saveSettings();
    }

    @Override
    public IGameHandler.HostResult host(Player host, GameType type) {
        if (session != null) {
            return IGameHandler.HostResult.ALREADY_RUNNING;
        }
        if (!this.isEnabled(type)) {
            return IGameHandler.HostResult.DISABLED;
        }
        // Refuses to host unless at least one arena of the type is playable.
        if (getArenas(type).stream().noneMatch(GameArena::isPlayable)) {
            return IGameHandler.HostResult.NO_ARENA;
        }

        // The host is not added as a player; they must join like anyone else. The announcement
        // below goes to the whole server, not only participants.
        session = new Session(type);
        instance.getServer().broadcastMessage(CC.chat(MiniGameConfig.HOSTED_MESSAGE
            .replace("%host%", host.getName()).replace("%game_type%", GameTypeSettings.getName(type))));
        return IGameHandler.HostResult.HOSTED;
    }

    @Override
    public IGameHandler.JoinResult join(Player player) {
        if (session == null) {
            return IGameHandler.JoinResult.NO_GAME;
        }
        if (this.isParticipant(player.getUniqueId())) {
            return IGameHandler.JoinResult.ALREADY_JOINED;
        }
        // Joining stays open during voting as well as in the lobby, but closes once the countdown
        // begins.
        if (session.state != GameState.LOBBY && session.state != GameState.VOTING) {
            return IGameHandler.JoinResult.NOT_JOINABLE;
        }
        if (session.players.size() >= maxPlayers) {
            return IGameHandler.JoinResult.FULL;
        }
        if (gemRequirement > 0) {
            // When no gem handler is bound, the check is skipped. Gems are only checked here, not
            // taken.
            Optional<IGemHandler> gems = instance.getDamascusAPI().maybe(IGemHandler.class);
            if (gems.isPresent() && !gems.get().has(player.getUniqueId(), gemRequirement)) {
                return IGameHandler.JoinResult.INSUFFICIENT_GEMS;
            }
        }

        // The snapshot is saved before the player is cleared, so leave or finish can give back the
        // inventory and state the player had before joining.
        snapshotManager.save(player);
        snapshotManager.clear(player, GameMode.SURVIVAL);
        session.players.add(player.getUniqueId());

        if (lobby != null) {
            player.teleport(lobby);
        }
        this.broadcastToParticipants(CC.chat(MiniGameConfig.JOIN_MESSAGE
            .replace("%player%", player.getName())
            .replace("%count%", Integer.toString(session.players.size()))
            .replace("%max%", Integer.toString(maxPlayers))));
        return IGameHandler.JoinResult.JOINED;
    }

    @Override
    public boolean leave(Player player) {
        if (!this.isParticipant(player.getUniqueId())) {
            return false;
        }

        Session current = session;
        // The player is removed from all three collections before the game is told, so the game
        // sees the session without them.
        boolean wasPlayer = current.players.remove(player.getUniqueId());
        current.spectators.remove(player.getUniqueId());
        current.votes.remove(player.getUniqueId());

        if (current.game != null) {
            current.game.onLeave(player);
        }
        // onLeave may replace or clear the session. In that case the player is still restored, but
        // no leave message is sent to the old session's participants.
        if (session == current) {
            snapshotManager.restore(player);
            if (wasPlayer) {
                this.broadcastToParticipants(CC.chat(MiniGameConfig.LEAVE_MESSAGE
                    .replace("%player%", player.getName())
                    .replace("%count%", Integer.toString(current.players.size()))
                    .replace("%max%", Integer.toString(maxPlayers))));
            }
        } else {
            snapshotManager.restore(player);
        }
        return true;
    }

    @Override
    public IGameHandler.StartResult start() {
        if (session == null) {
            return IGameHandler.StartResult.NO_GAME;
        }
        if (session.state != GameState.LOBBY) {
            return IGameHandler.StartResult.ALREADY_STARTED;
        }
        // Voting needs the configured minimum number of players, while forceStart below needs only
        // one.
        if (session.players.size() < MiniGameConfig.MIN_PLAYERS) {
            return IGameHandler.StartResult.NOT_ENOUGH_PLAYERS;
        }

        session.state = GameState.VOTING;
        // The vote time is clamped so a zero or negative config value still gives one tick of
        // voting before beginCountdown runs.
        session.seconds = Math.max(1, MiniGameConfig.VOTE_SECONDS);
        this.broadcastToParticipants(CC.chat(MiniGameConfig.VOTE_STARTED_MESSAGE
            .replace("%seconds%", Integer.toString(session.seconds))));

        for (UUID uniqueId : session.players) {
            Player player = instance.getServer().getPlayer(uniqueId);
            if (player != null) {
                // Each player gets a fresh vote menu. Players who are offline are skipped but stay
                // in the session until beginGame removes them.
                new MapVoteMenu(this).openMenu(player);
            }
        }
        return IGameHandler.StartResult.STARTED;
    }

    @Override
    public IGameHandler.StartResult forceStart() {
        if (session == null) {
            return IGameHandler.StartResult.NO_GAME;
        }
        // Works from the lobby or from the middle of voting, skipping any remaining vote time;
        // votes cast so far still count in chooseArena.
        if (session.state != GameState.LOBBY && session.state != GameState.VOTING) {
            return IGameHandler.StartResult.ALREADY_STARTED;
        }
        if (session.players.isEmpty()) {
            return IGameHandler.StartResult.NOT_ENOUGH_PLAYERS;
        }

        this.beginCountdown();
        return IGameHandler.StartResult.STARTED;
    }

    /**
     * Chooses the arena and starts the start countdown.
     */
    private void beginCountdown() {
        GameArena arena = this.chooseArena();
        if (arena == null) {
            // If no arena of the type is playable any more, the whole session is force-ended
            // rather than left waiting.
            this.forceEnd();
            return;
        }
        session.arena = arena;
        session.state = GameState.COUNTDOWN;
        session.seconds = Math.max(1, MiniGameConfig.COUNTDOWN_SECONDS);
        // Closes the open inventory of every online player, not only participants, which also
        // shuts any vote menus still open.
        instance.getServer().getOnlinePlayers().forEach(HumanEntity::closeInventory);
    }

    /**
     * Picks the winning map: most votes, ties broken at random.
     *
     * @return The chosen arena, or null when none is playable.
     */
    private GameArena chooseArena() {
        // Needs at least one playable arena of the session type. With none, null is returned and
        // beginCountdown closes the session.
        List<GameArena> playable = this.getArenas(session.type).stream()
            .filter(GameArena::isPlayable).collect(Collectors.toList());
        if (playable.isEmpty()) {
            return null;
        }

        Map<String, Integer> counts = new HashMap<>();
        // Votes hold lower-cased names, so counts is keyed the same way and compared with each
        // arena's lower-cased name below.
        session.votes.values().forEach(name -> counts.merge(name, 1, Integer::sum));
        // Example: votes for a, a, b, b, c give counts {a:2, b:2, c:1}, best is 2, and a or b is
        // picked at random. With no votes, best is 0 and every playable arena qualifies.
        int best = counts.values().stream().mapToInt(Integer::intValue).max().orElse(0);

        List<GameArena> candidates = playable.stream()
            .filter(arena -> counts.getOrDefault(arena.getName().toLowerCase(), 0) == best)
            .collect(Collectors.toList());
        // This happens when the top vote went to a name that is not among the playable arenas of
        // this type; the pick then falls back to all playable arenas.
        if (candidates.isEmpty()) {
            candidates = playable;
        }
        return candidates.get(ThreadLocalRandom.current().nextInt(candidates.size()));
    }

    /**
     * How many votes an arena has received.
     *
     * @param arena The arena.
     * @return The vote count.
     */
    public int getVotes(GameArena arena) {
        if (session == null) {
            return 0;
        }
        // Stored names are lower case, so the comparison ignores case to match the arena's own
        // name.
        return (int) session.votes.values().stream()
            .filter(name -> name.equalsIgnoreCase(arena.getName())).count();
    }

    @Override
    public void vote(Player player, GameArena arena) {
        // Only players, not spectators, may vote, and only while voting is open. The arena's type
        // and playability are not checked here; chooseArena ignores votes that match no playable
        // arena.
        if (session == null || session.state != GameState.VOTING
            || !session.players.contains(player.getUniqueId())) {
            return;
        }

        // A later vote by the same player replaces the earlier one, because votes are keyed by
        // player.
        session.votes.put(player.getUniqueId(), arena.getName().toLowerCase());
        player.sendMessage(CC.chat(MiniGameConfig.VOTE_CAST_MESSAGE.replace("%map%", arena.getName())));
    }

    /**
     * Advances the active session. Driven by {@link GameRunnable}.
     */
    public void tick() {
        if (session == null) {
            return;
        }

        switch (session.state) {
            case VOTING -> {
                // Example: with a vote time of 30, the thirtieth call after start reaches 0 and
                // moves the session into the countdown.
                session.seconds--;
                if (session.seconds <= 0) {
                    this.beginCountdown();
                }
            }
            case COUNTDOWN -> this.tickCountdown();
            case IN_GAME -> {
                if (session.game != null) {
                    session.game.tick();
                }
            }
            default -> {
            }
        }
    }

    private void tickCountdown() {
        int seconds = session.seconds;
        // The game begins on the call after the counter reaches 0. A countdown of N therefore
        // takes N + 1 calls, with the last one starting the game.
        if (seconds <= 0) {
            this.beginGame();
            return;
        }

        // Example: a 30-second countdown announces 30, 20 and 10, then every second from 5 down to
        // 1.
        if (seconds <= 5 || seconds % 10 == 0) {
            this.broadcastToParticipants(CC.chat(MiniGameConfig.COUNTDOWN_MESSAGE
                .replace("%seconds%", Integer.toString(seconds))));
        }
        session.seconds--;
    }

    private void beginGame() {
        List<Player> players = new ArrayList<>();
        // Iterates a copy because offline players are removed from the same set inside the loop.
        for (UUID uniqueId : new ArrayList<>(session.players)) {
            Player player = instance.getServer().getPlayer(uniqueId);
            if (player != null) {
                players.add(player);
            } else {
                session.players.remove(uniqueId);
            }
        }

        // If no player is online, the session closes without a game and the online spectators are
        // restored.
        if (players.isEmpty()) {
            this.finish();
            return;
        }

        // The state is set to IN_GAME before the game is created and started, so tick forwards
        // calls to the game from the next call on.
        session.state = GameState.IN_GAME;
        session.game = GameFactory.create(this, instance, session.type, session.arena);
        this.broadcastToParticipants(CC.chat(MiniGameConfig.START_MESSAGE
            .replace("%game_type%", GameTypeSettings.getName(session.type))
            .replace("%map%", session.arena.getName())));
        session.game.start(players);
    }

    /**
     * Ends the live game with a winner, then restores everyone shortly after.
     *
     * @param winner The winner, or null.
     */
    public void endGame(Player winner) {
        // The ENDED state makes repeated calls (for example, several last kills) do nothing after
        // the first.
        if (session == null || session.state == GameState.ENDED) {
            return;
        }

        Session current = session;
        current.state = GameState.ENDED;
        this.broadcastToParticipants(winner == null
            ? CC.chat(MiniGameConfig.END_NO_WINNER_MESSAGE)
            : CC.chat(MiniGameConfig.END_MESSAGE.replace("%winner%", winner.getName())));

        if (winner != null) {
            for (String command : MiniGameConfig.WINNER_COMMANDS) {
                // Each configured winner command runs as the console, with the winner's name put
                // in place of %player%.
                instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(),
                    command.replace("%player%", winner.getName()));
            }
        }

        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            // Finishes only if the same session is still live. If it was force-ended and a new
            // game was hosted during the delay, the new session is left alone.
            if (session == current) {
                this.finish();
            }
        }, Math.max(1L, MiniGameConfig.END_DELAY_TICKS));
    }

    /**
     * Removes the session and restores every participant's saved snapshot.
     */
    private void finish() {
        Session current = session;
        // The field is cleared before the game is told, so any calls made back into the handler
        // from onEnd see no session, and endGame or forceEnd return early.
        session = null;
        if (current == null) {
            return;
        }

        if (current.game != null) {
            current.game.onEnd();
        }

        // A set merges the handler's lists with the game's alive and spectator ids, so a player
        // found in more than one is restored only once.
        Set<UUID> everyone = new LinkedHashSet<>(current.players);
        everyone.addAll(current.spectators);
        if (current.game != null) {
            everyone.addAll(current.game.getAliveIds());
            everyone.addAll(current.game.getSpectatorIds());
        }

        for (UUID uniqueId : everyone) {
            Player player = instance.getServer().getPlayer(uniqueId);
            if (player != null) {
                // Offline participants are skipped, so their saved snapshot is not restored here.
                snapshotManager.restore(player);
            }
        }
    }

    @Override
    public boolean forceEnd() {
        if (session == null) {
            return false;
        }
        if (session.game != null) {
            // The game is aborted and the message is sent before finish, because finish clears the
            // session and the broadcast would then reach nobody.
            session.game.abort();
        }
        this.broadcastToParticipants(CC.chat(MiniGameConfig.FORCE_ENDED_MESSAGE));
        this.finish();
        return true;
    }

    @Override
    public boolean spectate(Player spectator, Player target) {
        // Only someone outside the session can spectate, and only a player still in the session
        // can be the target, while a game is running.
        if (session == null || session.state != GameState.IN_GAME
            || this.isParticipant(spectator.getUniqueId()) || !session.players.contains(target.getUniqueId())) {
            return false;
        }

        snapshotManager.save(spectator);
        // As in join, the snapshot is saved before clearing, so finish or leave can restore the
        // spectator.
        snapshotManager.clear(spectator, GameMode.SPECTATOR);
        session.spectators.add(spectator.getUniqueId());
        spectator.teleport(target.getLocation());
        spectator.sendMessage(CC.chat(MiniGameConfig.SPECTATING_MESSAGE.replace("%player%", target.getName())));
        return true;
    }

    /**
     * Sends a message to every participant currently online.
     *
     * @param message The message.
     */
    public void broadcastToParticipants(String message) {
        for (UUID uniqueId : this.getParticipants()) {
            Player player = instance.getServer().getPlayer(uniqueId);
            if (player != null) {
                player.sendMessage(message);
            }
        }
    }

    @Override
    public void setLobby(Location location) {
        // Stores a copy so that later changes to the caller's Location do not move the lobby.
        lobby = location.clone();
        this.saveSettings();
    }

    @Override
    public void setMaxPlayers(int maxPlayers) {
        // Values below 2 are raised to 2; for example, setMaxPlayers(0) stores 2.
        this.maxPlayers = Math.max(2, maxPlayers);
        this.saveSettings();
    }

    @Override
    public void setGemRequirement(long gems) {
        // Negative values become 0, and 0 turns off the gem check in join.
        gemRequirement = Math.max(0, gems);
        this.saveSettings();
    }

    @Override
    public Collection<GameArena> getArenas(GameType type) {
        // A null type returns every arena. The result is a new list, so changing it does not
        // affect the handler's map.
        return arenas.values().stream()
            .filter(arena -> type == null || arena.getType() == type)
            .collect(Collectors.toList());
    }

    @Override
    public Optional<GameArena> findArena(GameType type, String name) {
        return Optional.ofNullable(arenas.get(this.arenaKey(type, name)));
    }

    @Override
    public Optional<GameArena> createArena(GameType type, String name) {
        // Arena names are unique per type regardless of case: "Desert" and "desert" of the same
        // type share one key.
        String key = this.arenaKey(type, name);
        if (arenas.containsKey(key)) {
            return Optional.empty();
        }
        GameArena arena = new GameArena(name, type);
        arenas.put(key, arena);
        this.saveArena(arena);
        return Optional.of(arena);
    }

    @Override
    public boolean deleteArena(GameType type, String name) {
        String key = this.arenaKey(type, name);
        if (arenas.remove(key) == null) {
            return false;
        }
        // The store entry is removed under the same key that saveArena writes, so the map does not
        // return on the next load.
        arenaStore.remove(key);
        return true;
    }

    private String arenaKey(GameType type, String name) {
        // Example: type FFA with the name "Desert" gives "ffa:desert". Arena keys always contain a
        // colon, so they cannot clash with the settings key.
        return type.name().toLowerCase() + ":" + name.toLowerCase();
    }

    @Override
    public void saveArena(GameArena arena) {
        DataRecord record = DataRecord.create()
            .setString("name", arena.getName())
            .setString("type", arena.getType().name())
            .setStringList("spawns", arena.getSpawns().stream().map(LocationCodec::encode).collect(Collectors.toList()));

        // Bounds, region and finish are written only when set. load reads them with an
        // empty-string default when they are absent.
        if (arena.getBounds() != null) {
            record.setString("bounds", CuboidCodec.encode(arena.getBounds()));
        }
        if (arena.getRegion() != null) {
            record.setString("region", CuboidCodec.encode(arena.getRegion()));
        }
        if (arena.getFinish() != null) {
            record.setString("finish", LocationCodec.encode(arena.getFinish()));
        }
        arenaStore.save(this.arenaKey(arena.getType(), arena.getName()), record);
    }

    private void saveSettings() {
        Map<String, Integer> toggles = new HashMap<>();
        // Overrides are stored as 1 or 0 and read back in loadSettings, where any non-zero value
        // means enabled.
        enabledOverrides.forEach((type, enabled) -> toggles.put(type.name(), enabled ? 1 : 0));

        DataRecord record = DataRecord.create()
            .setInt("max_players", maxPlayers)
            .setLong("gem_requirement", gemRequirement)
            .setIntMap("enabled", toggles);
        if (lobby != null) {
            record.setString("lobby", LocationCodec.encode(lobby));
        }
        // The settings record has no "name" field, which is how load tells it apart from arena
        // records.
        arenaStore.save(GameHandler.SETTINGS_KEY, record);
    }

    @Override
    public void load() {
        for (DataRecord record : arenaStore.loadAll()) {
            String name = record.getString("name", null);
            // Any record without a name is treated as the settings record.
            if (name == null) {
                this.loadSettings(record);
                continue;
            }

            try {
                // A missing type is read as "FFA". An unknown type name makes valueOf throw, and
                // the catch below skips that map.
                GameArena arena = new GameArena(name, GameType.valueOf(record.getString("type", "FFA")));
                for (String spawn : record.getStringList("spawns")) {
                    Location location = LocationCodec.decode(spawn);
                    // Spawns that fail to decode are dropped, so the arena may load with fewer
                    // spawns than were saved.
                    if (location != null) {
                        arena.getSpawns().add(location);
                    }
                }
                arena.setBounds(CuboidCodec.decode(record.getString("bounds", "")));
                arena.setRegion(CuboidCodec.decode(record.getString("region", "")));
                arena.setFinish(LocationCodec.decode(record.getString("finish", "")));
                arenas.put(this.arenaKey(arena.getType(), arena.getName()), arena);
            } catch (IllegalArgumentException exception) {
                LogUtility.warn(logger, "{} Skipped a map with an invalid type: {}", GameHandler.LOG_PREFIX, name);
            }
        }

        LogUtility.info(logger, "{} loaded {} mini game maps.", GameHandler.LOG_PREFIX, arenas.size());
        // The runnable is created only after the maps and settings are in place, so ticks never
        // see a half-loaded handler.
        runnable = new GameRunnable(instance, this);
    }

    private void loadSettings(DataRecord record) {
        maxPlayers = record.getInt("max_players", MiniGameConfig.MAX_PLAYERS);
        gemRequirement = record.getLong("gem_requirement", MiniGameConfig.GEM_REQUIREMENT);
        lobby = LocationCodec.decode(record.getString("lobby", ""));

        record.getIntMap("enabled").forEach((type, enabled) -> {
            try {
                // Type names that no longer exist are ignored, and the other overrides still load.
                enabledOverrides.put(GameType.valueOf(type), enabled != 0);
            } catch (IllegalArgumentException ignored) {
            }
        });
    }

    @Override
    public void unload() {
        if (runnable != null) {
            // The runnable is cancelled first so no tick runs while the session is being torn
            // down.
            runnable.cancel();
            runnable = null;
        }
        if (session != null) {
            // Force-ending restores every online participant's snapshot, so no one keeps the
            // game's inventory or mode after unload.
            this.forceEnd();
        }
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IGameHandler.class, this);
    }

    @Override
    public String getId() {
        return "GameHandler";
    }

    /**
     * The data of the live game.
     */
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    private static class Session {

        /**
         * Besides the type, only the state is set at creation; the other fields fill in as the
         * session moves forward.
         */
        private final GameType type;
        private GameState state = GameState.LOBBY;
        /**
         * Linked sets keep join order. A player is either in players or in spectators, because
         * spectate refuses anyone already in the session.
         */
        private final Set<UUID> players = new LinkedHashSet<>();
        private final Set<UUID> spectators = new LinkedHashSet<>();
        /**
         * Maps each voting player to the lower-cased name of the arena they chose.
         */
        private final Map<UUID, String> votes = new HashMap<>();
        /**
         * One counter shared by voting and the countdown; it is reset when each phase begins.
         */
        private int seconds;
        /**
         * Set by beginCountdown; game is set by beginGame once the countdown runs out.
         */
        private GameArena arena;
        private Game game;
    }
}
