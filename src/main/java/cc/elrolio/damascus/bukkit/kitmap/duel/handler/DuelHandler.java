package cc.elrolio.damascus.bukkit.kitmap.duel.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.duel.handler.IDuelHandler;
import cc.elrolio.damascus.api.duel.repository.IDuelArenaRepository;
import cc.elrolio.damascus.api.duel.type.DuelState;
import cc.elrolio.damascus.api.duel.wrapper.Duel;
import cc.elrolio.damascus.api.duel.wrapper.DuelArena;
import cc.elrolio.damascus.api.duel.wrapper.DuelInvite;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.general.prompt.ChatPromptManager;
import cc.elrolio.damascus.bukkit.general.snapshot.PlayerSnapshotManager;
import cc.elrolio.damascus.bukkit.kitmap.duel.runnable.DuelRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Handles duel arenas, duel invites and the duels currently running on the server.
 */
public class DuelHandler implements IDuelHandler {

  public static final String LOG_PREFIX = "[DuelHandler]";

  private final DamascusPlugin instance;
  private final RecordStore<String> arenaStore;
  @Getter
  private final PlayerSnapshotManager snapshotManager;
  private final Logger logger;

  @Getter
  private final ChatPromptManager chatPromptManager;

  /**
   * Keys are lowercase arena names, so arena names are case-insensitive. Insertion order decides
   * which free arena accept picks first.
   */
  private final Map<String, DuelArena> arenas = new LinkedHashMap<>();
  /**
   * Invites are keyed by the target's UUID, and each list holds the pending invites sent to that
   * target.
   */
  private final Map<UUID, List<DuelInvite>> invites = new ConcurrentHashMap<>();
  /**
   * Each running duel is stored twice, once under each duelist's UUID, so either player can find
   * it.
   */
  private final Map<UUID, Duel> duels = new ConcurrentHashMap<>();

  private DuelRunnable runnable;

  public DuelHandler(DamascusPlugin instance, IDuelArenaRepository repository,
      PlayerSnapshotManager snapshotManager, Logger logger) {
    this(instance, new RecordStore<>(repository, logger), snapshotManager, logger);
  }

  public DuelHandler(DamascusPlugin instance, RecordStore<String> arenaStore,
      PlayerSnapshotManager snapshotManager, Logger logger) {
    this.instance = instance;
    this.arenaStore = arenaStore;
    this.snapshotManager = snapshotManager;
    this.logger = logger;
    this.chatPromptManager =
        new ChatPromptManager(instance, DuelConfig.CANCEL_WORD, DuelConfig.CANCELLED_MESSAGE);
  }

  @Override
  public Collection<DuelArena> getArenas() {
    // Returns a copy, so callers cannot change the arena map through it.
    return new ArrayList<>(this.arenas.values());
  }

  @Override
  public Optional<DuelArena> findArena(String name) {
    return Optional.ofNullable(this.arenas.get(name.toLowerCase()));
  }

  @Override
  public Optional<DuelArena> createArena(String name, Location location) {
    if (this.arenas.containsKey(name.toLowerCase())) {
      return Optional.empty();
    }

    DuelArena arena = new DuelArena(name);
    // The spawns are cloned so later changes to the caller's Location do not move them. Both
    // spawns start on the same point until setSpawn changes one.
    arena.setFirstSpawn(location.clone());
    arena.setSecondSpawn(location.clone());
    this.arenas.put(name.toLowerCase(), arena);
    this.saveArena(arena);
    return Optional.of(arena);
  }

  @Override
  public boolean deleteArena(String name) {
    if (this.arenas.remove(name.toLowerCase()) == null) {
      return false;
    }

    // The store is keyed by the lowercase name, matching the key saveArena writes.
    this.arenaStore.remove(name.toLowerCase());
    return true;
  }

  @Override
  public void setSpawn(DuelArena arena, boolean first, Location location) {
    if (first) {
      arena.setFirstSpawn(location.clone());
    } else {
      arena.setSecondSpawn(location.clone());
    }

    this.saveArena(arena);
  }

  /**
   * Persists an arena's name and both spawn locations under its lowercase name key.
   *
   * @param arena the arena to save
   */
  private void saveArena(DuelArena arena) {
    this.arenaStore.save(arena.getName()
        .toLowerCase(), DataRecord.create()
        .setString("name", arena.getName())
        .setString("first", LocationCodec.encode(arena.getFirstSpawn()))
        .setString("second", LocationCodec.encode(arena.getSecondSpawn())));
  }

  @Override
  public ChallengeResult challenge(Player challenger, Player target, long wager) {
    if (challenger.equals(target)) {
      return ChallengeResult.SELF;
    }

    if (this.duels.containsKey(challenger.getUniqueId()) || this.duels.containsKey(
        target.getUniqueId())) {
      return ChallengeResult.BUSY;
    }

    // Stays empty for a friendly duel, so the wager text carries no currency suffix.
    String currency = "";
    // A wager of zero or below skips every gem check and is treated as a friendly duel.
    if (wager > 0L) {
      Optional<IGemHandler> gems = this.instance.getDamascusAPI()
          .maybe(IGemHandler.class);
      if (!gems.isPresent()) {
        return ChallengeResult.WAGERS_UNAVAILABLE;
      }
      if (wager < DuelConfig.WAGER_MIN || wager > DuelConfig.WAGER_MAX) {
        return ChallengeResult.WAGER_OUT_OF_RANGE;
      }
      if (!gems.get()
          .has(challenger.getUniqueId(), wager)) {
        return ChallengeResult.INSUFFICIENT_GEMS;
      }

      currency = " " + gems.get()
          .getDisplayName();
    }

    // A re-challenge replaces the earlier invite from the same challenger, so a target holds at
    // most one invite per challenger. A new invite gets a full expiry window, for example 30
    // seconds, which is 30000 ms after now.
    List<DuelInvite> list = this.invites.computeIfAbsent(target.getUniqueId(),
        k -> new ArrayList<>());
    list.removeIf(invite -> invite.getChallenger()
        .equals(challenger.getUniqueId()));
    list.add(new DuelInvite(challenger.getUniqueId(), target.getUniqueId(), wager,
        System.currentTimeMillis() + (DuelConfig.REQUEST_EXPIRE_SECONDS * 1000L)));

    String wagerText = wager > 0L ? wager + currency : DuelConfig.NO_WAGER_TEXT;

    target.sendMessage(
        CC.chat(DuelConfig.REQUEST_MESSAGE.replace("%challenger%", challenger.getName())
            .replace("%wager%", wagerText)));
    challenger.sendMessage(
        CC.chat(DuelConfig.REQUEST_RECEIVED_MESSAGE.replace("%player%", target.getName())
            .replace("%wager%", wagerText)));
    return ChallengeResult.SENT;
  }

  @Override
  public AcceptResult accept(Player target, Player challenger) {
    // There is no list when this target was never challenged.
    List<DuelInvite> list = this.invites.get(target.getUniqueId());
    Optional<DuelInvite> invite = list == null ? Optional.empty() : list.stream()
        .filter(
            i -> i.getChallenger()
                .equals(challenger.getUniqueId()) && !i.isExpired())
        .findFirst();

    if (!invite.isPresent()) {
      return AcceptResult.NO_INVITE;
    }

    // This is checked again here because either player may have entered another duel after the
    // invite was sent.
    if (this.duels.containsKey(challenger.getUniqueId()) || this.duels.containsKey(
        target.getUniqueId())) {
      return AcceptResult.BUSY;
    }

    Optional<DuelArena> arena =
        this.arenas.values().stream().filter(value -> value.isComplete() && !value.isInUse()).findFirst();
    if (!arena.isPresent()) {
      return AcceptResult.NO_ARENA;
    }

    long wager = invite.get()
        .getWager();

    // The gem balance is checked again at accept time because either balance may have dropped
    // since the challenge.
    Optional<IGemHandler> gems =
        this.instance.getDamascusAPI().maybe(IGemHandler.class);
    if (wager > 0L) {
      if (!gems.isPresent()
          || !gems.get().has(challenger.getUniqueId(), wager)
          || !gems.get().has(target.getUniqueId(), wager)) {
        return AcceptResult.INSUFFICIENT_GEMS;
      }

      // Both sides lose their stakes now and the pot is paid out to the winner on defeat.
      gems.get().remove(challenger.getUniqueId(), wager);
      gems.get().remove(target.getUniqueId(), wager);
    }

    list.remove(invite.get());
    // Once the duel starts, every pending invite sent by either duelist is dropped from all
    // targets. This stops either of them from accepting a second duel.
    this.invites.values()
        .forEach(values -> values.removeIf(value -> value.getChallenger()
            .equals(challenger.getUniqueId()) || value.getChallenger()
            .equals(target.getUniqueId())));
    challenger.sendMessage(CC.chat(DuelConfig.ACCEPTED_MESSAGE.replace("%player%", target.getName())));

    this.start(challenger, target, arena.get(), wager);
    return AcceptResult.STARTED;
  }

  /**
   * Starts the Duel after a challenge was accepted.
   * 
   * @param first  the challenger.
   * @param second the acceptor.
   * @param arena  the Duel arena the Duel is played in
   * @param wager  the wager at stake, {@code 0} for a friendly Duel
   */
  private void start(Player first, Player second, DuelArena arena, long wager) {
    // The duel is registered and the arena is marked in use before teleporting, so a concurrent
    // accept cannot pick the same arena or players.
    Duel duel = new Duel(first.getUniqueId(), second.getUniqueId(), arena, wager);
    arena.setInUse(true);

    this.duels.put(first.getUniqueId(), duel);
    this.duels.put(second.getUniqueId(), duel);

    for (Player player : new Player[] {
        first, second
    }) {
      // The snapshot is taken before healing, so restoring it returns the pre-duel state rather
      // than the healed one.
      this.snapshotManager.save(player);
      player.setHealth(player.getMaxHealth());
      player.setFoodLevel(20);
      player.setSaturation(20.0F);
      player.setFireTicks(0);
    }

    first.teleport(arena.getFirstSpawn());
    second.teleport(arena.getSecondSpawn());

    // A negative configured countdown is clamped to 0, and then the duel begins immediately
    // without waiting for the runnable.
    duel.setCountdown(Math.max(0, DuelConfig.COUNTDOWN_SECONDS));
    duel.setState(DuelState.COUNTDOWN);
    if (duel.getCountdown() == 0) {
      this.begin(duel);
    }
  }

  /**
   * Ticks the countdown message and timer by {@code 1} second.
   * 
   * @param duel the Duel to tick.
   */
  public void tickCountdown(Duel duel) {
    if (duel.getState() != DuelState.COUNTDOWN) {
      return;
    }

    // With a countdown of 3, the ticks announce 3, 2 and 1, and the fourth tick begins the duel.
    if (duel.getCountdown() <= 0) {
      this.begin(duel);
      return;
    }

    this.forEachParticipant(duel, player -> player.sendMessage(
        CC.chat(DuelConfig.COUNTDOWN_MESSAGE
            .replace("%seconds%", Integer.toString(duel.getCountdown())))));
    duel.setCountdown(duel.getCountdown() - 1);
  }

  private void begin(Duel duel) {
    duel.setState(DuelState.IN_GAME);
    this.forEachParticipant(duel,
        player -> player.sendMessage(CC.chat(DuelConfig.START_MESSAGE)));
  }

  @Override
  public boolean decline(Player target, UUID challenger) {
    List<DuelInvite> list = this.invites.get(target.getUniqueId());
    if (list == null
        || !list.removeIf(value -> value.getChallenger()
            .equals(challenger))) {
      return false;
    }

    Player player = this.instance.getServer()
        .getPlayer(challenger);
    if (player != null) {
      player.sendMessage(
          CC.chat(DuelConfig.DECLINED_MESSAGE.replace("%player%", target.getName())));
    }

    return true;
  }

  @Override
  public Optional<Duel> findDuel(UUID uniqueId) {
    return Optional.ofNullable(this.duels.get(uniqueId));
  }

  @Override
  public void defeat(Player loser) {
    Duel duel = this.duels.get(loser.getUniqueId());
    // A defeat that arrives after the duel ended, including during the end delay, is ignored.
    if (duel == null || duel.getState() == DuelState.ENDED) {
      return;
    }

    // A defeat during the countdown cancels the Duel and refunds both stakes.
    if (duel.getState() != DuelState.IN_GAME) {
      this.cancel(duel);
      return;
    }

    // Flipping the state first stops a second defeat from being handled.
    duel.setState(DuelState.ENDED);

    UUID winnerId = duel.getOpponent(loser.getUniqueId());
    Player winner = this.instance.getServer()
        .getPlayer(winnerId);
    // Falls back to "?" when the winner is offline. The pot is still paid to the winner's UUID.
    String winnerName = winner == null ? "?" : winner.getName();

    if (duel.getWager() > 0L) {
      this.instance.getDamascusAPI()
          .maybe(IGemHandler.class)
          .ifPresent(gems -> {
            // The winner gets both stakes. For example, a wager of 100 pays out 200.
            gems.add(winnerId, duel.getWager() * 2L);
            if (winner != null) {
              winner.sendMessage(CC.chat(DuelConfig.WAGER_WON_MESSAGE
                  .replace("%amount%", Long.toString(duel.getWager() * 2L))
                  .replace("%currency%", gems.getDisplayName())));
            }
          });
    }

    String message = CC.chat(
        DuelConfig.END_MESSAGE.replace("%winner%", winnerName)
            .replace("%loser%", loser.getName()));
    this.forEachParticipant(duel, player -> player.sendMessage(message));

    // Both duelists are healed right away; their snapshots are restored after the end delay.
    loser.setHealth(loser.getMaxHealth());
    if (winner != null) {
      winner.setHealth(winner.getMaxHealth());
    }

    this.instance.getServer()
        .getScheduler()
        .runTaskLater(this.instance, () -> this.finish(duel), Math.max(1L, DuelConfig.END_DELAY_TICKS));
  }

  /**
   * Ends a duel without a winner.
   * 
   * @param duel the duel to end.
   */
  private void cancel(Duel duel) {
    // The state is set to ENDED before finish, so any later defeat for this duel returns early.
    duel.setState(DuelState.ENDED);

    // Nobody won the pot, so both stakes come back.
    if (duel.getWager() > 0L) {
      this.instance.getDamascusAPI()
          .maybe(IGemHandler.class)
          .ifPresent(gems -> {
            gems.add(duel.getFirst(), duel.getWager());
            gems.add(duel.getSecond(), duel.getWager());
          });
    }

    this.finish(duel);
  }

  /**
   * Restores both duelists and frees the arena they were playing in.
   * 
   * @param duel the finished duel.
   */
  private void finish(Duel duel) {
    // A duel that was already finished is no longer registered and is skipped.
    if (this.duels.get(duel.getFirst()) != duel) {
      return;
    }

    for (UUID uniqueId : new UUID[] {
        duel.getFirst(), duel.getSecond()
    }) {
      // Both UUID keys are removed, because the duel was stored under each of them.
      this.duels.remove(uniqueId);

      Player player = this.instance.getServer()
          .getPlayer(uniqueId);
      if (player != null) {
        // Offline players are not restored here.
        this.snapshotManager.restore(player);
      }
    }

    // The arena is freed only after both players are unregistered.
    duel.getArena()
        .setInUse(false);
  }

  /**
   * Runs a callback for both duelists of a duel, skipping any that are offline.
   * 
   * @param duel     the duel whose participants should be notified.
   * @param callback the callback to run for each online duelist.
   */
  private void forEachParticipant(Duel duel, Consumer<Player> callback) {
    for (UUID uniqueId : new UUID[] {
        duel.getFirst(), duel.getSecond()
    }) {
      Player player = this.instance.getServer()
          .getPlayer(uniqueId);
      if (player != null) {
        callback.accept(player);
      }
    }
  }

  /**
   * Expires all outdated Duel Requests between players.
   */
  public void expireInvites() {
    for (List<DuelInvite> list : this.invites.values()) {
      // Iterates over a copy so invites can be removed from the live list during the loop.
      for (DuelInvite invite : new ArrayList<>(list)) {
        if (!invite.isExpired()) {
          continue;
        }

        list.remove(invite);
        Player challenger = this.instance.getServer()
            .getPlayer(invite.getChallenger());
        Player target = this.instance.getServer()
            .getPlayer(invite.getTarget());
        // The expired invite is already removed. The notice is skipped when either player is
        // offline.
        if (challenger == null || target == null) {
          continue;
        }

        String message =
            CC.chat(DuelConfig.REQUEST_EXPIRED_MESSAGE
                .replace("%challenger%", challenger.getName())
                .replace("%player%", target.getName()));
        challenger.sendMessage(message);
        target.sendMessage(message);
      }
    }
  }

  /**
   * @return all duels currently running.
   */
  public Set<Duel> getRunningDuels() {
    // The HashSet collapses the two map entries of each duel into one.
    return new HashSet<>(this.duels.values());
  }

  /**
   * Prompts the user for a wager in the chat.
   * 
   * @param player the player that will be prompted to enter a wager.
   * @param target the player that will be challenged.
   */
  @Override
  public void promptCustomWager(Player player, Player target) {
    this.chatPromptManager.await(player, DuelConfig.CUSTOM_WAGER_PROMPT, message -> {
      long wager;
      try {
        // The input is trimmed before parsing. Non-numeric input aborts the prompt with a message.
        wager = Long.parseLong(message.trim());
      } catch (NumberFormatException exception) {
        player.sendMessage(CC.chat(DuelConfig.INVALID_NUMBER_MESSAGE));
        return;
      }

      // The target may have logged off while the player was typing.
      if (!target.isOnline()) {
        player.sendMessage(CC.chat(DuelConfig.TARGET_OFFLINE_MESSAGE));
        return;
      }

      this.report(player, target, this.challenge(player, target, wager));
    });
  }

  /**
   * Reports a {@link ChallengeResult} to a user as a message.
   * 
   * @param player the Player to report to
   * @param target the Player that was to be challenged.
   * @param result the result to report
   */
  public void report(Player player, Player target, ChallengeResult result) {
    switch (result) {
      case SELF:
        player.sendMessage(CC.chat(DuelConfig.SELF_MESSAGE));
        return;
      case BUSY:
        player.sendMessage(CC.chat(DuelConfig.BUSY_MESSAGE));
        return;
      case WAGER_OUT_OF_RANGE:
        player.sendMessage(CC.chat(DuelConfig.WAGER_RANGE_MESSAGE
            .replace("%min%", Long.toString(DuelConfig.WAGER_MIN))
            .replace("%max%", Long.toString(DuelConfig.WAGER_MAX))));
        return;
      case INSUFFICIENT_GEMS:
        player.sendMessage(
            CC.chat(DuelConfig.INSUFFICIENT_GEMS_MESSAGE
                .replace("%player%", player.getName())
                .replace("%currency%", this.instance.getDamascusAPI()
                    .maybe(IGemHandler.class)
                    .map(IGemHandler::getDisplayName)
                    .orElse(""))));
        return;
      case WAGERS_UNAVAILABLE:
        player.sendMessage(CC.chat(DuelConfig.WAGERS_UNAVAILABLE_MESSAGE));
        return;
      default:
        return;
    }
  }

  @Override
  public void load() {
    for (DataRecord record : this.arenaStore.loadAll()) {
      // Records without a name are skipped.
      String name = record.getString("name", null);
      if (name == null) {
        continue;
      }

      DuelArena arena = new DuelArena(name);
      // A missing spawn is decoded from an empty string.
      arena.setFirstSpawn(LocationCodec.decode(record.getString("first", "")));
      arena.setSecondSpawn(LocationCodec.decode(record.getString("second", "")));
      this.arenas.put(name.toLowerCase(), arena);
    }

    LogUtility.info(this.logger, "{} loaded {} duel arenas.", LOG_PREFIX, this.arenas.size());
    // The runnable is created only after the arenas are loaded.
    this.runnable = new DuelRunnable(this.instance, this);
  }

  @Override
  public void unload() {
    if (this.runnable != null) {
      this.runnable.cancel();
      this.runnable = null;
    }

    // This iterates over a copied set because cancel removes the entries from the duel map.
    // Running duels that have not ended are cancelled, so the stakes are refunded and the
    // snapshots restored. Duels already in their end delay are finished without a refund.
    for (Duel duel : this.getRunningDuels()) {
      if (duel.getState() == DuelState.ENDED) {
        this.finish(duel);
      } else {
        this.cancel(duel);
      }
    }

    this.invites.clear();
  }

  @Override
  public void registerBindings(DamascusAPI damascusAPI) {
    damascusAPI.bind(IDuelHandler.class, this);
  }

  @Override
  public String getId() {
    return "DuelHandler";
  }
}
