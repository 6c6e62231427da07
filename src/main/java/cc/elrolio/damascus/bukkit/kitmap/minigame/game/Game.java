package cc.elrolio.damascus.bukkit.kitmap.minigame.game;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Base class every mini-game mode extends.
 *
 * <p>Subclasses implement the mode-specific pieces by overriding the {@code on*} hooks. The base
 * handles the shared lifecycle: player tracking, elimination, spectator assignment, fall detection
 * against the arena floor, and victory detection.
 */
@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class Game {

  protected final GameHandler handler;
  protected final DamascusPlugin instance;
  @Getter protected final GameType type;
  @Getter protected final GameArena arena;

  protected final Set<UUID> alive = new LinkedHashSet<>();
  protected final Set<UUID> spectators = new LinkedHashSet<>();
  protected final Map<UUID, Integer> scores = new HashMap<>();

  protected int elapsedSeconds;
  protected boolean ended;

  /** Places the players at the arena spawns, resets their state and starts the mode. */
  public final void start(Collection<Player> players) {
    // Index feeds spawnFor, so players are spread round-robin over the arena's spawns in iteration
    // order.
    int index = 0;
    for (Player player : players) {
      this.alive.add(player.getUniqueId());
      this.scores.put(player.getUniqueId(), 0);
      // Clears the player and puts them in SURVIVAL before teleporting, so nothing carried in
      // leaks into the match.
      this.handler.getSnapshotManager().clear(player, GameMode.SURVIVAL);
      player.teleport(spawnFor(index++));
    }
    // Runs only after every player has been added to alive and placed, so subclasses see the full
    // roster.
    onStart();
  }

  /** Mode-specific setup once everyone is placed. */
  protected abstract void onStart();

  /** Advances the elapsed time and runs the mode's tick while the game has not ended. */
  public final void tick() {
    // Once ended, the clock stops and onTick no longer runs.
    if (this.ended) {
      return;
    }
    this.elapsedSeconds++;
    onTick();
  }

  protected void onTick() {}

  public void onEnd() {}

  /* ------------------------------------------------------------------ helpers */

  /** Round-robin spawn assignment so players are spread across the arena's spawn points. */
  protected Location spawnFor(int index) {
    List<Location> spawns = this.arena.getSpawns();
    // Modulo wraps the index: with 3 spawns, index 4 gets spawn 1. An empty spawn list would throw
    // here.
    return spawns.get(index % spawns.size()).clone();
  }

  protected Location randomSpawn() {
    List<Location> spawns = this.arena.getSpawns();
    // Throws on an empty spawn list, since nextInt(0) is illegal.
    return spawns.get(ThreadLocalRandom.current().nextInt(spawns.size())).clone();
  }

  public boolean isAlive(Player player) {
    return this.alive.contains(player.getUniqueId());
  }

  public boolean isSpectator(Player player) {
    return this.spectators.contains(player.getUniqueId());
  }

  protected List<Player> alivePlayers() {
    List<Player> players = new ArrayList<>();
    for (UUID id : this.alive) {
      // Players who are offline are skipped, so the list can be shorter than the alive set.
      Player player = instance.getServer().getPlayer(id);
      if (player != null) {
        players.add(player);
      }
    }
    return players;
  }

  /* --------------------------------------------------------- overridable hooks */

  /** Cancels damage to non-participants and turns lethal hits into {@link #onLethal}. */
  public void onDamage(Player victim, EntityDamageEvent event) {
    if (!isAlive(victim)) {
      event.setCancelled(true);
      return;
    }
    // A hit is lethal when final damage would take health to zero or below; a survivable hit is
    // left untouched.
    if (victim.getHealth() - event.getFinalDamage() > 0) {
      return; // survivable hit, let it through
    }

    // Lethal hit — convert health into elimination instead of a death screen.
    event.setCancelled(true);
    Player killer = null;
    if (event instanceof EntityDamageByEntityEvent byEntity) {
      // The killer may stay null, for example for environmental damage or a non-player damager.
      killer = PlayerUtils.getDamageSource(byEntity.getDamager());
    }
    onLethal(victim, killer);
  }

  /** Handle a lethal hit. Defaults to a plain elimination. */
  protected void onLethal(Player victim, Player killer) {
    eliminate(victim);
  }

  public void onAttack(Player attacker, Player victim, EntityDamageByEntityEvent event) {
    // Hits are blocked unless both sides are still alive, so spectators can neither deal nor take
    // damage.
    if (!isAlive(attacker) || !isAlive(victim)) {
      event.setCancelled(true);
    }
  }

  /** Detect falling below the arena floor. */
  public void onMove(Player player, PlayerMoveEvent event) {
    if (!isAlive(player)) {
      return;
    }
    // Below minY counts as a fall; the arena's minY sets how far down a player may go.
    if (event.getTo().getY() < this.arena.getMinY()) {
      onFall(player);
    }
  }

  protected void onFall(Player player) {
    eliminate(player);
  }

  /** @return whether the player may break this block in the active arena. */
  public boolean canBreak(Player player, Block block) {
    return false;
  }

  public void onInteract(Player player, PlayerInteractEvent event) {}

  public void onLeave(Player player) {
    // The elimination message and win check run only for a player who was alive, so spectators who
    // leave trigger neither.
    if (this.alive.remove(player.getUniqueId())) {
      announceElimination(player);
      checkWin();
    }
    this.spectators.remove(player.getUniqueId());
  }

  /* ----------------------------------------------------------- shared actions */

  /**
   * Eliminate a player: remove them from the alive set, restore their health, clear their
   * inventory/armour and put them in spectator mode so they keep watching the match.
   */
  protected void eliminate(Player player) {
    // Guard makes elimination idempotent, so a double fall or hit in the same tick is counted
    // once.
    if (!this.alive.remove(player.getUniqueId())) {
      return;
    }
    this.spectators.add(player.getUniqueId());

    player.setHealth(player.getMaxHealth());
    player.getInventory().clear();
    player.getInventory().setArmorContents(null);
    player.setGameMode(GameMode.SPECTATOR);

    // Spectators always go above the first spawn; this needs at least one spawn.
    Location spawn = this.arena.getSpawns().get(0).clone();
    player.teleport(spawn.add(0, MiniGameConfig.SPECTATOR_FALLBACK_HEIGHT, 0));

    announceElimination(player);
    checkWin();
  }

  private void announceElimination(Player player) {
    // No messages once the match has ended, so players dropped during teardown are not announced.
    if (this.ended) {
      return;
    }
    this.handler.broadcastToParticipants(CC.chat(MiniGameConfig.ELIMINATED_MESSAGE
        .replace("%player%", player.getName())
        .replace("%remaining%", Integer.toString(this.alive.size()))));
  }

  /** Ends the match once at most one player survives. */
  protected void checkWin() {
    if (this.ended) {
      return;
    }
    // With nobody left the game ends with a null winner; otherwise the last survivor wins, and may
    // be null if offline.
    if (this.alive.size() <= 1) {
      if (this.alive.isEmpty()) {
        finish(null);
      } else {
        finish(instance.getServer().getPlayer(this.alive.iterator().next()));
      }
    }
  }

  /** Mark the game finished and hand the winner back to the handler. */
  protected void finish(Player winner) {
    // ended is set before endGame, so reentrant calls from the handler do nothing.
    if (this.ended) {
      return;
    }
    this.ended = true;
    this.handler.endGame(winner);
  }

  public Set<UUID> getAliveIds() {
    // A copy is returned, so callers can neither change the alive set nor hit concurrent
    // modification while iterating it.
    return new LinkedHashSet<>(this.alive);
  }

  public Set<UUID> getSpectatorIds() {
    return new LinkedHashSet<>(this.spectators);
  }

  protected int addScore(UUID uniqueId) {
    // Adds one and returns the new total, starting at 1 for an id not yet scored.
    return this.scores.merge(uniqueId, 1, Integer::sum);
  }

  /** Marks the game ended without a winner. */
  public void abort() {
    // Unlike finish, this skips handler.endGame, so no winner is reported; it only stops ticks and
    // messages.
    this.ended = true;
  }
}
