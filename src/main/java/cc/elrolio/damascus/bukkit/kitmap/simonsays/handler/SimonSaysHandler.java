/*
 * Runs a Simon Says game among eligible online players and drives it through alternating break and
 * round phases. start() fills the participant set and arms a break countdown; each tick() call
 * counts phaseSeconds down and, once it reaches zero, either opens a round with a random challenge
 * or scores the round that was open. recordAction() stores what players do only while a round is
 * open, and evaluateRound() compares those actions against whether the instruction was real. The
 * game ends when at most one participant remains or the round limit is hit, and every survivor who
 * is still online is rewarded.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.simonsays.SimonSaysActionType;
import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.challenge.ChallengeType;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.runnable.SimonSaysRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class SimonSaysHandler implements ISimonSaysHandler {

    private final DamascusPlugin instance;

    /**
     * Participants still in the game; insertion order is kept, so survivors are iterated in the
     * order they were added at start.
     */
    private final Set<UUID> alive = new LinkedHashSet<>();
    /**
     * Action types each participant performed during the currently open round; emptied when a
     * round opens and again after it is scored.
     */
    private final Map<UUID, Set<SimonSaysActionType>> actions = new ConcurrentHashMap<>();

    @Getter
    private boolean running;
    /**
     * True while a round is open and actions count, false during the break between rounds.
     */
    private boolean windowOpen;
    /**
     * Remaining tick() calls in the current phase, whether break or round.
     */
    private int phaseSeconds;
    private int round;
    private ChallengeType challenge;
    /**
     * True when the instruction must be obeyed, false when obeying it eliminates the player.
     */
    private boolean realInstruction;
    private SimonSaysRunnable runnable;

    @Override
    public int start() {
        // Zero signals that no game was started.
        if (running) {
            return 0;
        }

        Optional<IStaffModeHandler> staffMode = this.instance.getDamascusAPI().maybe(IStaffModeHandler.class);
        Optional<IVanishHandler> vanish = this.instance.getDamascusAPI().maybe(IVanishHandler.class);

        this.alive.clear();
        for (Player player : this.instance.getServer().getOnlinePlayers()) {
            UUID uniqueId = player.getUniqueId();
            // Players with the bypass permission, in staff mode or vanished are left out; an
            // absent staff or vanish module simply skips that check.
            if (player.hasPermission(SimonSaysConfig.BYPASS_PERMISSION)) {
                continue;
            }
            if (staffMode.isPresent() && staffMode.get().isInStaffMode(uniqueId)) {
                continue;
            }
            if (vanish.isPresent() && vanish.get().isVanished(uniqueId)) {
                continue;
            }
            this.alive.add(uniqueId);
        }

        // A game needs two participants, so running stays false and the set is emptied again.
        if (this.alive.size() < 2) {
            this.alive.clear();
            return 0;
        }

        this.running = true;
        this.round = 0;
        this.windowOpen = false;
        // Clamped to at least 1 so a zero or negative setting still gives one break tick; with 5,
        // the fifth tick() opens the first round.
        this.phaseSeconds = Math.max(1, SimonSaysConfig.BREAK_SECONDS);

        for (String line : SimonSaysConfig.START_MESSAGE) {
            broadcast(line.replace("%count%", Integer.toString(this.alive.size())));
        }
        return this.alive.size();
    }

    @Override
    public boolean stop() {
        if (!this.running) {
            return false;
        }
        reset();
        broadcast(SimonSaysConfig.STOPPED_MESSAGE);
        return true;
    }

    private void reset() {
        this.running = false;
        this.windowOpen = false;
        this.alive.clear();
        this.actions.clear();
        this.challenge = null;
    }

    @Override
    public Collection<UUID> getAlive() {
        // Returns a copy, so callers cannot change the participant set.
        return new ArrayList<>(this.alive);
    }

    @Override
    public boolean isAlive(UUID uniqueId) {
        return this.alive.contains(uniqueId);
    }

    @Override
    public void recordAction(Player player, SimonSaysActionType action) {
        // Actions from eliminated players, non-participants or the break phase are ignored.
        if (!this.running || !this.windowOpen || !this.alive.contains(player.getUniqueId())) {
            return;
        }
        // EnumSet collapses repeated actions of the same type into one entry.
        this.actions.computeIfAbsent(player.getUniqueId(), key -> EnumSet.noneOf(SimonSaysActionType.class)).add(action);
    }

    public void tick() {
        if (!this.running) {
            return;
        }

        // Move on to the next phase once the current one has run out
        if (--this.phaseSeconds > 0) {
            return;
        }

        // The phase that just ended decides the next step: an open round is scored, while a
        // finished break opens a new round.
        if (this.windowOpen) {
            evaluateRound();
            return;
        }

        openRound();
    }

    private void openRound() {
        List<ChallengeType> enabled = new ArrayList<>();
        for (ChallengeType type : ChallengeType.values()) {
            // Config names match challenge types without regard to case; names that match no type
            // are ignored.
            if (SimonSaysConfig.TYPES.stream().anyMatch(name -> name.equalsIgnoreCase(type.name())))
                enabled.add(type);
        }

        // With no enabled challenge the game is stopped, which also broadcasts the stopped
        // message.
        if (enabled.isEmpty()) {
            stop();
            return;
        }

        ThreadLocalRandom random = ThreadLocalRandom.current();
        this.round++;
        this.challenge = enabled.get(random.nextInt(enabled.size()));
        // nextInt(100) gives 0 to 99, so the setting acts as a percentage; at 70, draws 0 to 69
        // make the instruction real.
        this.realInstruction = random.nextInt(100) < SimonSaysConfig.REAL_INSTRUCTION_CHANCE;
        // Discards anything recorded before this round opened.
        this.actions.clear();
        this.windowOpen = true;
        this.phaseSeconds = Math.max(1, SimonSaysConfig.ROUND_DURATION_SECONDS);

        String template = this.realInstruction ? SimonSaysConfig.INSTRUCTION_MESSAGE : SimonSaysConfig.FAKE_INSTRUCTION_MESSAGE;
        broadcast(template.replace("%instruction%", this.challenge.getInstruction()));
        playSound(SimonSaysConfig.INSTRUCTION_SOUND);
    }

    private void evaluateRound() {
        this.windowOpen = false;
        // Iterates over a copy because eliminate() removes entries from alive.
        for (UUID uniqueId : new ArrayList<>(this.alive)) {
            Player player = this.instance.getServer().getPlayer(uniqueId);
            // Participants who went offline are dropped without an elimination broadcast.
            if (player == null) {
                this.alive.remove(uniqueId);
                continue;
            }

            Set<SimonSaysActionType> performedActions = this.actions.getOrDefault(uniqueId, EnumSet.noneOf(SimonSaysActionType.class));
            boolean performed = this.challenge.isPerformed(performedActions);
            // A real instruction eliminates those who did not perform it, and a fake one
            // eliminates those who did; with a fake round, a player whose actions satisfy the
            // challenge is out.
            if (performed != this.realInstruction) {
                eliminate(player);
            }
        }

        this.actions.clear();
        // round counts opened rounds, so with a limit of 10 the game finishes right after the
        // tenth round is scored.
        if (this.alive.size() <= 1 || this.round >= SimonSaysConfig.MAX_ROUNDS) {
            finish();
            return;
        }
        this.phaseSeconds = Math.max(1, SimonSaysConfig.BREAK_SECONDS);
    }

    private void eliminate(Player player) {
        this.alive.remove(player.getUniqueId());
        player.sendMessage(CC.chat(SimonSaysConfig.ELIMINATED_SELF_MESSAGE));
        XSeriesUtil.playSound(player, SimonSaysConfig.ELIMINATED_SOUND);
        broadcast(SimonSaysConfig.ELIMINATED_MESSAGE
                .replace("%player%", player.getName())
                .replace("%remaining%", Integer.toString(this.alive.size())));
    }

    private void finish() {
        // Winners are gathered before reset() clears alive.
        List<Player> winners = new ArrayList<>();
        for (UUID uniqueId : this.alive) {
            Player player = this.instance.getServer().getPlayer(uniqueId);
            if (player != null) {
                winners.add(player);
            }
        }

        reset();
        // No winner remains when the final round eliminated everyone or all survivors are offline.
        if (winners.isEmpty()) {
            broadcast(SimonSaysConfig.NO_WINNER_MESSAGE);
            return;
        }

        // Several winners are possible when the round limit ends the game, and each receives the
        // full set of reward commands.
        for (Player winner : winners) {
            broadcast(SimonSaysConfig.WINNER_MESSAGE.replace("%player%", winner.getName()));
            XSeriesUtil.playSound(winner, SimonSaysConfig.WIN_SOUND);
            for (String command : SimonSaysConfig.REWARD_COMMANDS) {
                // Each reward runs as the console, with %player% replaced by the winner's name.
                this.instance.getServer().dispatchCommand(this.instance.getServer().getConsoleSender(),
                        command.replace("%player%", winner.getName()));
            }
        }
    }

    private void playSound(String sound) {
        // Only remaining participants hear the instruction sound.
        for (UUID uniqueId : this.alive) {
            XSeriesUtil.playSound(this.instance.getServer().getPlayer(uniqueId), sound);
        }
    }

    private void broadcast(String message) {
        this.instance.getServer().broadcastMessage(CC.chat(message));
    }

    @Override
    public void load() {
        // The runnable is kept so that unload() can cancel it.
        this.runnable = new SimonSaysRunnable(this.instance, this);
    }

    @Override
    public void unload() {
        // Allows unload() to run even when load() never created a runnable.
        if (this.runnable != null) {
            this.runnable.cancel();
            this.runnable = null;
        }
        reset();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binding makes this handler available to lookups of ISimonSaysHandler, such as the ones
        // done by the registration handlers.
        damascusAPI.bind(ISimonSaysHandler.class, this);
    }

    @Override
    public String getId() {
        return "SimonSaysHandler";
    }

}
