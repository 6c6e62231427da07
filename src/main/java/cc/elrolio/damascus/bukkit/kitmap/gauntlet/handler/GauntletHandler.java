/*
 * Runs a single last-player-standing round for players who join it, and stores the arena layout it
 * needs. Players join while WAITING. Then start saves a snapshot of each one, gives them the
 * loadout, sends them round-robin to the spawns, marks them alive, fills the chests and moves to
 * STARTING. After that, tick (driven by the runnable built in load) counts down to IN_GAME,
 * refills chests on a timer, and waits in ENDED before reset puts everyone back to WAITING.
 * eliminate and leave take players out of the alive set, and checkWinner ends the round once one
 * player or none is left. Spawns, chest locations and the loadout are written as one record after
 * every edit and on unload, and load must run before any tick because it builds the loot table and
 * the runnable.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.gauntlet.GauntletState;
import cc.elrolio.damascus.api.gauntlet.handler.IGauntletHandler;
import cc.elrolio.damascus.api.gauntlet.repository.IGauntletRepository;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.general.loot.LootItemCodec;
import cc.elrolio.damascus.bukkit.general.loot.WeightedLootTable;
import cc.elrolio.damascus.bukkit.general.snapshot.PlayerSnapshotManager;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.runnable.GauntletRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Live state of one Gauntlet round: who is in, who is alive, the loadout, the
 * spawns, the loot chests and the countdowns. Spawns, loadout and chests are
 * saved through a {@link RecordStore}; the round state itself is in-memory and
 * resets between games.
 */
public class GauntletHandler implements IGauntletHandler {

  public static final String LOG_PREFIX = "[GauntletHandler]";

  /**
   * Spawns, chests and loadout share this one key, so each save overwrites the whole stored
   * record.
   */
  private static final String RECORD_KEY = "gauntlet";

  private final DamascusPlugin instance;
  private final RecordStore<String> recordStore;
  @Getter
  private final PlayerSnapshotManager snapshotManager;
  private final Logger logger;
  private final LootItemCodec lootItemCodec;

  /**
   * Spawns are reused in order when there are more players than spawns; the loadout is cloned per
   * player; chests are filled by scanChests or load.
   */
  private final List<Location> spawns = new ArrayList<>();
  private final List<ItemStack> loadout = new ArrayList<>();
  private final List<Location> chests = new ArrayList<>();

  /**
   * Eliminated players stay in participants, leave alive and are added to spectators, so one UUID
   * can sit in two sets. Insertion order makes the broadcast order and the winner lookup follow
   * join order.
   */
  private final Set<UUID> participants = new LinkedHashSet<>();
  private final Set<UUID> alive = new LinkedHashSet<>();
  private final Set<UUID> spectators = new LinkedHashSet<>();

  @Getter
  private GauntletState state = GauntletState.WAITING;

  /**
   * Step counters decremented by tick: countdown until IN_GAME, refillIn until the next chest
   * refill, resetIn until reset after the round ends.
   */
  private int countdown;
  private int refillIn;
  private int resetIn;

  /**
   * Created at the end of load and cancelled in unload.
   */
  private GauntletRunnable runnable;
  /**
   * Stays empty until load parses the configured table.
   */
  private WeightedLootTable lootTable = new WeightedLootTable();

  public GauntletHandler(DamascusPlugin instance, IGauntletRepository repository,
                         PlayerSnapshotManager snapshotManager, Logger logger)
  {
    this(instance, new RecordStore<>(repository, logger), snapshotManager, logger);
  }

  public GauntletHandler(DamascusPlugin instance, RecordStore<String> recordStore,
                         PlayerSnapshotManager snapshotManager, Logger logger)
  {
    this.instance = instance;
    this.recordStore = recordStore;
    this.snapshotManager = snapshotManager;
    this.logger = logger;
    // The plugin's item serializer must already exist when this handler is built.
    this.lootItemCodec = new LootItemCodec(instance.getItemStackArraySerializer());
  }

  @Override
  public JoinResult join(Player player) {
    // Checked first, so a player who already joined is told so even while a round runs, rather
    // than IN_PROGRESS.
    if (participants.contains(player.getUniqueId())) {
      return JoinResult.ALREADY_JOINED;
    }
    if (state != GauntletState.WAITING) {
      return JoinResult.IN_PROGRESS;
    }
    if (spawns.isEmpty()) {
      return JoinResult.NO_SPAWNS;
    }
    if (participants.size() >= GauntletConfig.MAX_PLAYERS) {
      return JoinResult.FULL;
    }

    // Joining only registers the player; nothing about them changes until start.
    participants.add(player.getUniqueId());

    broadcastToAll(GauntletConfig.JOIN_MESSAGE
        .replace("%player%", player.getName())
        .replace("%count%", Integer.toString(participants.size()))
        .replace("%max%", Integer.toString(GauntletConfig.MAX_PLAYERS)));

    return JoinResult.JOINED;
  }

  @Override
  public boolean leave(Player player) {
    UUID uuid = player.getUniqueId();

    // Spectator removal is tried first. An eliminated participant who leaves here is restored, but
    // stays in participants until reset.
    if (spectators.remove(uuid)) {
      show(player);
      snapshotManager.restore(player);
      return true;
    }

    if (!participants.contains(uuid)) {
      return false;
    }

    // Read before removal: before start there is no snapshot, so a waiting player is not restored.
    boolean inArena = snapshotManager.has(uuid);

    participants.remove(uuid);
    boolean wasAlive = alive.remove(uuid);

    broadcastToAll(GauntletConfig.LEAVE_MESSAGE.replace("%player%", player.getName()));

    if (inArena) {
      show(player);
      snapshotManager.restore(player);
    }

    // Only a living player leaving mid-game can end the round.
    if (wasAlive && state == GauntletState.IN_GAME) {
      checkWinner();
    }

    return true;
  }

  @Override
  public StartResult start(boolean force) {
    if (state != GauntletState.WAITING) {
      return StartResult.NOT_WAITING;
    }
    if (spawns.isEmpty()) {
      return StartResult.NO_SPAWNS;
    }
    // force skips the configured minimum, but the next check still refuses an empty round.
    if (!force && participants.size() < GauntletConfig.MIN_PLAYERS) {
      return StartResult.NOT_ENOUGH_PLAYERS;
    }
    if (participants.isEmpty()) {
      return StartResult.NOT_ENOUGH_PLAYERS;
    }

    state = GauntletState.STARTING;
    // Clamped values: a countdown of 0 becomes 1, and a refill interval of 0 or 5 becomes 10.
    countdown = Math.max(1, GauntletConfig.COUNTDOWN_SECONDS);
    refillIn = Math.max(10, GauntletConfig.REFILL_INTERVAL_SECONDS);
    alive.clear();

    int index = 0;
    // Iterates a copy because offline participants are removed inside the loop.
    for (UUID uuid : new ArrayList<>(participants)) {
      Player player = instance.getServer().getPlayer(uuid);
      if (player == null) {
        participants.remove(uuid);
        continue;
      }

      snapshotManager.save(player);
      snapshotManager.clear(player, GameMode.SURVIVAL);

      giveLoadout(player);

      // Round-robin over spawns: 5 players and 3 spawns use spawns 0, 1, 2, 0, 1.
      Location spawn = spawns.get(index++ % spawns.size());
      player.teleport(spawn);

      alive.add(uuid);
    }

    // Chests are stocked during the countdown so they are full when play begins.
    refill();
    return StartResult.STARTED;
  }

  /**
   * Advances the start countdown, the chest refill timer and the end-of-round reset delay by one
   * step.
   */
  public void tick() {
    switch (state) {
      case STARTING -> tickCountdown();
      case IN_GAME -> {
        refillIn--;
        if (refillIn <= 0) {
          // The timer is restarted before refilling, using the same floor of 10 as start.
          refillIn = Math.max(10, GauntletConfig.REFILL_INTERVAL_SECONDS);
          refill();
          broadcastToAll(GauntletConfig.REFILL_MESSAGE);
        }
      }
      case ENDED -> {
        resetIn--;
        if (resetIn <= 0) {
          reset();
        }
      }
      default -> {
      }
    }
  }

  private void tickCountdown() {
    // The switch to IN_GAME happens one tick after the count hits zero: countdown 3 announces 3,
    // 2, 1 and starts on the fourth tick.
    if (countdown <= 0) {
      state = GauntletState.IN_GAME;
      broadcastToAll(GauntletConfig.START_MESSAGE
          .replace("%player_count%", Integer.toString(alive.size())));
      playToParticipants(GauntletConfig.START_SOUND);

      // Handles a degenerate 1-player round.
      checkWinner();
      return;
    }

    // Every value from 5 down is announced, plus every multiple of 5 above that, so 30 announces
    // 30, 25, 20, 15, 10, 5, 4, 3, 2 and 1.
    if (countdown <= 5 || countdown % 5 == 0) {
      broadcastToAll(GauntletConfig.COUNTDOWN_MESSAGE
          .replace("%seconds%", Integer.toString(countdown)));
      playToParticipants(GauntletConfig.COUNTDOWN_SOUND);
    }

    countdown--;
  }

  private void giveLoadout(Player player) {
    for (ItemStack item : loadout) {
      // Each player gets clones, so the stored loadout stacks are never handed out themselves.
      player.getInventory().addItem(item.clone());
    }
    player.updateInventory();
  }

  @Override
  public void eliminate(Player player, String killerName) {
    // Players not alive are ignored, so repeated deaths or outsiders do nothing.
    if (!alive.remove(player.getUniqueId())) {
      return;
    }

    // A null killer selects the message without a killer, and %killer% is then replaced with an
    // empty string.
    String message = killerName == null
        ? GauntletConfig.ELIMINATED_MESSAGE : GauntletConfig.ELIMINATED_BY_MESSAGE;

    broadcastToAll(message
        .replace("%player%", player.getName())
        .replace("%killer%", killerName == null ? "" : killerName)
        .replace("%remaining%", Integer.toString(alive.size())));

    makeSpectator(player);
    checkWinner();
  }

  /**
   * Turns a player into a spectator: adventure mode with flight, hidden from players still alive,
   * and given the spectator menu item.
   */
  private void makeSpectator(Player player) {
    spectators.add(player.getUniqueId());

    snapshotManager.clear(player, GameMode.ADVENTURE);

    player.setAllowFlight(true);
    player.setFlying(true);

    // Hides them from players still alive!
    for (UUID uuid : alive) {
      Player other = instance.getServer().getPlayer(uuid);
      if (other != null) {
        other.hidePlayer(player);
      }
    }

    player.getInventory().setItem(GauntletConfig.SPECTATOR_MENU_ITEM_SLOT, new ItemBuilder(
        XSeriesUtil.material(GauntletConfig.SPECTATOR_MENU_ITEM_MATERIAL, XMaterial.CLOCK))
        .setName(CC.chat(GauntletConfig.SPECTATOR_MENU_ITEM_NAME)).build());
    player.updateInventory();
  }

  private void show(Player player) {
    // Showing to every online player undoes the hidePlayer calls from makeSpectator.
    for (Player other : instance.getServer().getOnlinePlayers()) {
      other.showPlayer(player);
    }
  }

  private void checkWinner() {
    // The round ends only during IN_GAME, once one or no players remain; the reset delay is at
    // least one step.
    if (state != GauntletState.IN_GAME || alive.size() > 1) {
      return;
    }

    state = GauntletState.ENDED;
    resetIn = Math.max(1, GauntletConfig.END_DELAY_SECONDS);

    // With no survivors, for example when the last two players leave, the round ends with no
    // winner message or commands.
    if (alive.isEmpty()) {
      return;
    }

    // Exactly one UUID remains in alive here; if that player is offline, no winner is announced.
    Player winner = instance.getServer().getPlayer(alive.iterator().next());
    if (winner == null) {
      return;
    }

    broadcastToAll(GauntletConfig.WINNER_MESSAGE.replace("%player%", winner.getName()));
    XSeriesUtil.playSound(winner, GauntletConfig.WIN_SOUND);

    for (String command : GauntletConfig.WINNER_COMMANDS) {
      // Each configured command runs as the console with %player% replaced by the winner's name.
      instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(),
          command.replace("%player%", winner.getName()));
    }
  }

  @Override
  public void reset() {
    // Spectators who never joined are included so that they are restored too.
    Set<UUID> everyone = new LinkedHashSet<>(participants);
    everyone.addAll(spectators);

    for (UUID uuid : everyone) {
      Player player = instance.getServer().getPlayer(uuid);
      if (player == null) {
        continue;
      }
      show(player);
      snapshotManager.restore(player);
    }

    participants.clear();
    alive.clear();
    spectators.clear();
    // The arena layout is kept; only the round state is cleared.
    state = GauntletState.WAITING;
  }

  @Override
  public void addSpawn(Location location) {
    // A cloned location is stored, and each edit is persisted at once.
    spawns.add(location.clone());
    save();
  }

  @Override
  public void addLoadoutItem(ItemStack item) {
    loadout.add(item.clone());
    save();
  }

  @Override
  public int scanChests(Location center) {
    // A scan replaces the earlier chest list rather than adding to it.
    chests.clear();

    // The scan checks a cube of (2r+1)^3 blocks, so radius 5 means 1331 blocks.
    int radius = Math.max(1, GauntletConfig.SCAN_RADIUS);
    for (int x = -radius; x <= radius; x++) {
      for (int y = -radius; y <= radius; y++) {
        for (int z = -radius; z <= radius; z++) {
          Block block = center.getWorld().getBlockAt(
              center.getBlockX() + x, center.getBlockY() + y, center.getBlockZ() + z);
          if (XSeriesUtil.isType(block, XMaterial.CHEST)) {
            chests.add(block.getLocation());
          }
        }
      }
    }

    save();
    return chests.size();
  }

  @Override
  public int refill() {
    int refilled = 0;

    for (Location location : chests) {
      BlockState blockState = location.getBlock().getState();
      // Locations that are no longer chests stay in the list but are skipped and not counted.
      if (!(blockState instanceof Chest)) {
        continue;
      }

      Chest chest = (Chest) blockState;
      chest.getBlockInventory().clear();

      // The upper bound of nextInt is exclusive, hence the +1; the minimum is at least 1 and the
      // maximum is raised to it. Min 3 and max 6 gives 3 to 6 items, and min 4 with max 2 always
      // gives 4.
      int amount = ThreadLocalRandom.current().nextInt(
          Math.max(1, GauntletConfig.CHEST_ITEMS_MIN),
          Math.max(Math.max(1, GauntletConfig.CHEST_ITEMS_MIN), GauntletConfig.CHEST_ITEMS_MAX) + 1);

      for (ItemStack item : lootTable.roll(amount)) {
        chest.getBlockInventory().addItem(item);
      }

      refilled++;
    }

    return refilled;
  }

  @Override
  public SpectateResult spectate(Player spectator, Player target) {
    // Watching is also allowed during the countdown.
    if (state != GauntletState.IN_GAME && state != GauntletState.STARTING) {
      return SpectateResult.NOT_RUNNING;
    }
    if (!alive.contains(target.getUniqueId())) {
      return SpectateResult.TARGET_INVALID;
    }
    if (alive.contains(spectator.getUniqueId())) {
      return SpectateResult.PARTICIPANT_ALIVE;
    }

    UUID uuid = spectator.getUniqueId();
    // The snapshot is taken only on the first spectate, so switching targets does not overwrite it
    // with spectator state.
    if (!spectators.contains(uuid)) {
      snapshotManager.save(spectator);
      makeSpectator(spectator);
    }

    spectator.teleport(target.getLocation());
    spectator.sendMessage(CC.chat(GauntletConfig.SPECTATE_MESSAGE
        .replace("%player%", target.getName())));

    return SpectateResult.SPECTATING;
  }

  @Override
  public Collection<UUID> getAlive() {
    // Copies, so callers cannot change the round's sets.
    return new ArrayList<>(alive);
  }

  @Override
  public Collection<UUID> getParticipants() {
    return new ArrayList<>(participants);
  }

  @Override
  public boolean isParticipant(UUID uuid) {
    return participants.contains(uuid);
  }

  @Override
  public boolean isAlive(UUID uuid) {
    return alive.contains(uuid);
  }

  @Override
  public boolean isSpectator(UUID uuid) {
    return spectators.contains(uuid);
  }

  public int getSpawnCount() {
    return spawns.size();
  }

  public String getStatusLine() {
    String stateName = switch (state) {
      case STARTING -> GauntletConfig.STATE_STARTING;
      case IN_GAME -> GauntletConfig.STATE_IN_GAME;
      case ENDED -> GauntletConfig.STATE_ENDED;
      // WAITING, and any other state, uses the waiting label.
      default -> GauntletConfig.STATE_WAITING;
    };

    return GauntletConfig.STATUS_LINE
        .replace("%state%", stateName)
        .replace("%alive%", Integer.toString(alive.size()))
        .replace("%total%", Integer.toString(participants.size()))
        .replace("%spawns%", Integer.toString(spawns.size()))
        .replace("%loadout%", Integer.toString(loadout.size()))
        .replace("%chests%", Integer.toString(chests.size()));
  }

  private void broadcastToAll(String message) {
    String colored = CC.chat(message);

    // Each participant (living or eliminated) and each spectator gets the message once; offline
    // players are skipped.
    Set<UUID> everyone = new LinkedHashSet<>(participants);
    everyone.addAll(spectators);

    for (UUID uuid : everyone) {
      Player player = instance.getServer().getPlayer(uuid);
      if (player != null) {
        player.sendMessage(colored);
      }
    }
  }

  private void playToParticipants(String sound) {
    for (UUID uuid : participants) {
      XSeriesUtil.playSound(instance.getServer().getPlayer(uuid), sound);
    }
  }

  private void save() {
    List<String> spawnStrings = new ArrayList<>();
    // Locations are stored as LocationCodec strings, and the whole loadout is encoded into one
    // string.
    spawns.forEach(location -> spawnStrings.add(LocationCodec.encode(location)));

    List<String> chestStrings = new ArrayList<>();
    chests.forEach(location -> chestStrings.add(LocationCodec.encode(location)));

    recordStore.save(RECORD_KEY, DataRecord.create()
        .setStringList("spawns", spawnStrings)
        .setStringList("chests", chestStrings)
        .setString("loadout", lootItemCodec.encode(loadout)));
  }

  @Override
  public void load() {
    // The loot table is parsed from config again on every load.
    this.lootTable = WeightedLootTable.parse(GauntletConfig.CHEST_LOOT_TABLE);

    Optional<DataRecord> record = recordStore.get(RECORD_KEY);
    if (record.isPresent()) {
      for (String value : record.get().getStringList("spawns")) {
        Location location = LocationCodec.decode(value);
        // Entries that decode to null are left out.
        if (location != null) {
          spawns.add(location);
        }
      }

      for (String value : record.get().getStringList("chests")) {
        Location location = LocationCodec.decode(value);
        if (location != null) {
          chests.add(location);
        }
      }

      // A missing loadout key passes an empty string to the codec.
      loadout.addAll(lootItemCodec.decode(record.get().getString("loadout", "")));
    }

    LogUtility.info(logger, "{} loaded {} spawns, {} loadout items and {} chests.",
        LOG_PREFIX, spawns.size(), loadout.size(), chests.size());

    // The runnable is created last, after all data is loaded, because it drives tick on this
    // handler.
    this.runnable = new GauntletRunnable(instance, this);
  }

  @Override
  public void unload() {
    // Cancelled first so that no tick runs during reset; reset restores all players, then the
    // layout is saved.
    if (runnable != null) {
      runnable.cancel();
      runnable = null;
    }

    reset();
    save();
  }

  @Override
  public void registerBindings(DamascusAPI damascusAPI) {
    damascusAPI.bind(IGauntletHandler.class, this);
  }

  @Override
  public String getId() {
    return "GauntletHandler";
  }
}
