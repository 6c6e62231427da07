/*
 * Holds the state of at most one running mini event and moves it through start, tick and stop.
 * start sets the type, end time and empty score maps, and addPoints adds to them while the event
 * runs. tick ends the event once its time is up, announces configured remaining-time marks and
 * reapplies Rage or King effects. When nothing runs, tick starts a random enabled event once the
 * schedule is due. stop clears all per-event state and sets the next automatic start.
 */
package cc.elrolio.damascus.bukkit.general.minievent.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.minievent.MiniEventType;
import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;
import cc.elrolio.damascus.bukkit.general.minievent.runnable.MiniEventRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import lombok.Getter;

import org.bukkit.entity.Player;

/**
 * Runs one mini event at a time: announces it, keeps each player's points, applies the event's
 * effects once a second and, when the time is up, names the top three, runs their reward commands
 * and tells every participant their place.
 */
public class MiniEventHandler implements IMiniEventHandler {

    private final DamascusPlugin instance;

    private MiniEventType active;
    /**
     * Epoch milliseconds at which the running event's time is up; 0 when none runs.
     */
    private long endsAt;
    /**
     * Points per participant; a player appears only after scoring, and the map is emptied on every
     * start and stop.
     */
    private final Map<UUID, Integer> points = new HashMap<>();
    /**
     * The remaining-time marks already announced for the running event.
     */
    private final Set<Long> announced = new HashSet<>();
    /**
     * The player wearing the crown during a King event, if any.
     */
    @Getter private UUID king;
    /**
     * When the scheduler next starts an event by itself, in epoch ms; 0 while scheduling is off.
     */
    private long nextScheduledAt;

    private MiniEventRunnable runnable;

    public MiniEventHandler(DamascusPlugin instance) {
        this.instance = instance;
    }

    @Override
    public Optional<MiniEventType> getActive() {
        return Optional.ofNullable(active);
    }

    /**
     * Kit-map-only events are offered only when the server runs as a kit map.
     */
    @Override
    public List<MiniEventType> getAvailable() {
        return Arrays.stream(MiniEventType.values())
                .filter(type -> !type.isKitMapOnly() || MainConfig.KIT_MAP)
                .collect(Collectors.toList());
    }

    @Override
    public boolean start(@Nonnull MiniEventType type) {
        if (active != null) {
            return false;
        }

        active = type;
        // The configured duration is in seconds; e.g. 300 sets the end 300000 ms from now.
        endsAt = System.currentTimeMillis() + MiniEventConfig.getDuration(type) * 1000L;
        points.clear();
        announced.clear();
        king = null;

        List<String> description = MiniEventConfig.getDescription(type);
        // Missing description lines become empty text, and %duration_minutes% rounds down, so 90
        // seconds shows as 1.
        for (String line : MiniEventConfig.START_MESSAGE) {
            instance.getServer().broadcastMessage(CC.chat(line
                    .replace("%event_name%", MiniEventConfig.getName(type))
                    .replace("%description_1%", description.size() > 0 ? description.get(0) : "")
                    .replace("%description_2%", description.size() > 1 ? description.get(1) : "")
                    .replace("%duration_minutes%", Long.toString(MiniEventConfig.getDuration(type) / 60))));
        }

        instance.getServer().getOnlinePlayers().forEach(player -> XSeriesUtil.playSound(player, MiniEventConfig.START_SOUND));
        return true;
    }

    /**
     * A guaranteed stop is forced (the stop command, shutdown): the event is cancelled with no
     * winners. Otherwise the event ends normally, which only happens once its time is up.
     */
    @Override
    public boolean stop(boolean guaranteed) {
        if (active == null) {
            return false;
        }

        // An unforced stop succeeds only once no whole second remains, so winners are never named
        // early.
        if (!guaranteed && getRemainingSeconds() > 0) {
            return false;
        }

        if (guaranteed) {
            instance.getServer().broadcastMessage(CC.chat(MiniEventConfig.CANCELLED_MESSAGE));
        } else {
            finish();
        }

        // The state is cleared after finish, which still reads active for the event name and
        // points for the summary.
        active = null;
        endsAt = 0L;
        points.clear();
        announced.clear();
        king = null;
        // The next automatic start is counted from this stop, whether the event finished or was
        // cancelled.
        scheduleNext();
        return true;
    }

    private void finish() {
        List<UUID> ranking = ranking();

        // With fewer than three participants, the empty places show the configured no-winner text.
        String first = ranking.size() > 0 ? PlayerUtils.getPlayerName(ranking.get(0)) : MiniEventConfig.NO_WINNER;
        String second = ranking.size() > 1 ? PlayerUtils.getPlayerName(ranking.get(1)) : MiniEventConfig.NO_WINNER;
        String third = ranking.size() > 2 ? PlayerUtils.getPlayerName(ranking.get(2)) : MiniEventConfig.NO_WINNER;

        for (String line : MiniEventConfig.END_MESSAGE) {
            instance.getServer().broadcastMessage(CC.chat(line
                    .replace("%event_name%", MiniEventConfig.getName(active))
                    .replace("%first%", first)
                    .replace("%second%", second)
                    .replace("%third%", third)));
        }

        List<List<String>> rewards = Arrays.asList(MiniEventConfig.FIRST_PLACE_COMMANDS,
                MiniEventConfig.SECOND_PLACE_COMMANDS, MiniEventConfig.THIRD_PLACE_COMMANDS);
        // Reward lists match places by index. Only places with a participant run commands, each
        // run by the console with %player% set to that winner's name.
        for (int place = 0; place < Math.min(3, ranking.size()); place++) {
            String name = PlayerUtils.getPlayerName(ranking.get(place));
            for (String command : rewards.get(place)) {
                instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(), command.replace("%player%", name));
            }
        }

        // Every participant still online learns their own place and points.
        for (int place = 0; place < ranking.size(); place++) {
            // Offline participants are skipped; the others get their 1-based place and their
            // total.
            Player player = instance.getServer().getPlayer(ranking.get(place));
            if (player == null) {
                continue;
            }

            for (String line : MiniEventConfig.SUMMARY_MESSAGE) {
                player.sendMessage(CC.chat(line
                        .replace("%place%", Integer.toString(place + 1))
                        .replace("%points%", Integer.toString(points.get(ranking.get(place))))));
            }
        }

        instance.getServer().getOnlinePlayers().forEach(player -> XSeriesUtil.playSound(player, MiniEventConfig.END_SOUND));
    }

    /**
     * Participants from most to fewest points.
     */
    private List<UUID> ranking() {
        List<UUID> ranking = new ArrayList<>(points.keySet());
        // b is compared to a to sort in descending order. List.sort is stable, so tied players
        // keep the HashMap's iteration order, which is unspecified.
        ranking.sort((a, b) -> Integer.compare(points.get(b), points.get(a)));
        return ranking;
    }

    @Override
    public void addPoints(@Nonnull UUID uniqueId, int amount) {
        // Scores are taken only while an event runs, and zero or negative amounts are ignored.
        if (active == null || amount <= 0) {
            return;
        }

        points.merge(uniqueId, amount, Integer::sum);

        Player player = instance.getServer().getPlayer(uniqueId);
        if (player != null) {
            player.sendMessage(CC.chat(MiniEventConfig.PROGRESS_MESSAGE));
        }

        // In a King event the crown passes to whoever now leads on points.
        if (active == MiniEventType.KING && !uniqueId.equals(king)
                && (king == null || points.get(uniqueId) > points.getOrDefault(king, 0))) {
            // The crown moves only on a strict lead: with the king on 3, a challenger reaching 3
            // does not take it, and one reaching 4 does. The first scorer takes an empty crown.
            king = uniqueId;
            instance.getServer().broadcastMessage(CC.chat(MiniEventConfig.KING_CROWN_MESSAGE
                    .replace("%player%", PlayerUtils.getPlayerName(uniqueId))));
        }
    }

    @Override
    public Map<UUID, Integer> getPoints() {
        // A copy, so callers cannot change the scores through it.
        return new HashMap<>(points);
    }

    @Override
    public long getRemainingSeconds() {
        // Rounds down, so with 999 ms left this already returns 0 and the next tick ends the
        // event.
        return active == null ? 0L : Math.max(0L, (endsAt - System.currentTimeMillis()) / 1000L);
    }

    /**
     * Called once a second by the runnable.
     */
    public void tick() {
        // nextScheduledAt stays past due while an event runs, because only stop resets it.
        if (active == null) {
            // With an interval set, an enabled event is started at random once it is due.
            if (nextScheduledAt > 0 && System.currentTimeMillis() >= nextScheduledAt) {
                List<MiniEventType> enabled = getAvailable().stream()
                        .filter(MiniEventConfig::isEnabled)
                        .collect(Collectors.toList());
                // When no available type is enabled, the next attempt waits a full interval
                // instead of coming on every tick.
                if (enabled.isEmpty()) {
                    scheduleNext();
                } else {
                    start(enabled.get(ThreadLocalRandom.current().nextInt(enabled.size())));
                }
            }
            return;
        }

        long remaining = getRemainingSeconds();
        if (remaining <= 0) {
            stop(false);
            return;
        }

        for (String entry : MiniEventConfig.ANNOUNCE_REMAINING_SECONDS) {
            long mark;
            try {
                mark = Long.parseLong(entry.trim());
            } catch (NumberFormatException exception) {
                // Entries that are not whole numbers are skipped, so one bad entry does not stop
                // the other marks.
                continue;
            }

            // Each mark is announced once, when the remaining time first reaches it; marks at or
            // above the event's whole duration are never announced.
            if (remaining <= mark && mark < MiniEventConfig.getDuration(active) && announced.add(mark)) {
                // E.g. with marks 60 and 10 in a 300-second event, the 60 mark is announced at the
                // first tick with 60 or fewer seconds left; the message shows the real remaining
                // time, such as 59.
                instance.getServer().broadcastMessage(CC.chat(MiniEventConfig.ANNOUNCE_REMAINING_MESSAGE
                        .replace("%event_name%", MiniEventConfig.getName(active))
                        .replace("%time%", TimeUtil.formatLongIntoDetailedString(remaining))));
            }
        }

        // The effects are reapplied every tick with force on, replacing any active effect of the
        // same type. Rage affects every online player, King only the crowned player while they are
        // online.
        if (active == MiniEventType.RAGE) {
            instance.getServer().getOnlinePlayers().forEach(player ->
                    XSeriesUtil.parseEffects(MiniEventConfig.RAGE_EFFECTS).forEach(effect -> player.addPotionEffect(effect, true)));
        } else if (active == MiniEventType.KING && king != null) {
            Player player = instance.getServer().getPlayer(king);
            if (player != null) {
                XSeriesUtil.parseEffects(MiniEventConfig.KING_CROWN_EFFECTS).forEach(effect -> player.addPotionEffect(effect, true));
            }
        }
    }

    private void scheduleNext() {
        // An interval of 0 or less stores 0, which tick treats as scheduling off.
        nextScheduledAt = MiniEventConfig.SCHEDULE_INTERVAL_MINUTES > 0
                ? System.currentTimeMillis() + MiniEventConfig.SCHEDULE_INTERVAL_MINUTES * 60_000L
                : 0L;
    }

    @Override
    public void load() {
        scheduleNext();
        this.runnable = new MiniEventRunnable(instance, this);
    }

    @Override
    public void unload() {
        if (runnable != null) {
            runnable.cancel();
            runnable = null;
        }

        // Cancels a running event without winners. With no event running this returns false and
        // leaves the schedule unchanged.
        stop(true);
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IMiniEventHandler.class, this);
    }

    @Override
    public String getId() {
        return "MiniEventHandler";
    }

}
