/*
 * Runs a chat trivia game. ask picks a configured question, checkAnswer matches chat against it,
 * and tick counts time to end a question on timeout or start one after an idle interval. The
 * answers list doubles as the active flag and is read from the chat event thread as well as by
 * tick, ask and stop. For that reason it is volatile, and the winning answer claims it under a
 * lock. load creates the task that is handed this handler, and unload cancels it.
 */
package cc.elrolio.damascus.bukkit.general.trivia.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TriviaConfig;
import cc.elrolio.damascus.bukkit.general.trivia.runnable.TriviaTask;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class TriviaHandler implements ITriviaHandler {

    private final DamascusPlugin instance;

    /**
     * Trimmed, lowercased accepted answers for the open question; null means no question is
     * active.
     */
    private volatile List<String> answers;
    private volatile String displayAnswer;
    /**
     * Count tick calls while a question is open and while none is; each count restarts when its
     * phase ends.
     */
    private int activeSeconds;
    private int idleSeconds;
    private TriviaTask task;

    @Override
    public boolean ask() {
        List<String> questions = new ArrayList<>(TriviaConfig.QUESTIONS);
        // Each line needs a question and its answers separated by a pipe; the limit of 2 keeps any
        // later pipes inside the answer part.
        questions.removeIf(line -> line.split("\\|", 2).length < 2);
        if (questions.isEmpty()) {
            return false;
        }

        String[] split = questions.get(ThreadLocalRandom.current().nextInt(questions.size())).split("\\|", 2);
        // For "What is 2+2?|4; Four" this gives ["4", "four"] and a displayed answer of "4"; blank
        // entries are dropped, and if none remain no question is asked.
        List<String> accepted = Arrays.stream(split[1].split(";"))
                .map(answer -> answer.trim().toLowerCase(Locale.ROOT))
                .filter(answer -> !answer.isEmpty())
                .collect(Collectors.toList());
        if (accepted.isEmpty()) {
            return false;
        }

        this.displayAnswer = split[1].split(";")[0].trim();
        // answers is written after displayAnswer, so a reader that sees the question as active
        // also sees its display answer.
        this.answers = accepted;
        this.activeSeconds = 0;
        instance.getServer().broadcastMessage(CC.chat(TriviaConfig.QUESTION_MESSAGE.replace("%question%", split[0])));
        return true;
    }

    @Override
    public boolean isActive() {
        return answers != null;
    }

    @Override
    public boolean checkAnswer(Player player, String message) {
        List<String> accepted = answers;
        // An unlocked check rejects most messages cheaply; matching is exact after trimming and
        // lowercasing, so " FOUR " matches "four".
        if (accepted == null || !accepted.contains(message.trim().toLowerCase(Locale.ROOT))) {
            return false;
        }

        String answer = displayAnswer;
        // Two correct messages can arrive together; only the caller that still finds answers set
        // clears it and goes on to reward.
        synchronized (this) {
            if (answers == null) {
                return false;
            }
            answers = null;
        }

        idleSeconds = 0;
        // Broadcast and reward commands are scheduled onto the server thread because this runs
        // from the chat event; the player and answer are captured first, so they stay fixed even
        // if a new question starts.
        instance.getServer().getScheduler().runTask(instance, () -> {
            instance.getServer().broadcastMessage(CC.chat(TriviaConfig.CORRECT_ANSWER_MESSAGE
                    .replace("%player%", player.getName())
                    .replace("%answer%", answer)));
            for (String command : TriviaConfig.REWARD_COMMANDS) {
                instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(), command.replace("%player%", player.getName()));
            }
        });
        return true;
    }

    @Override
    public boolean stop() {
        boolean active = answers != null;
        answers = null;
        idleSeconds = 0;
        return active;
    }

    public void tick() {
        if (answers != null) {
            activeSeconds++;
            // The timeout has a floor of 5 ticks: a configured value of 3 still waits 5.
            if (activeSeconds >= Math.max(5, TriviaConfig.TIMEOUT_SECONDS)) {
                String answer = displayAnswer;
                answers = null;
                idleSeconds = 0;
                instance.getServer().broadcastMessage(CC.chat(TriviaConfig.TIMEOUT_MESSAGE.replace("%answer%", answer)));
            }
            return;
        }

        idleSeconds++;
        if (idleSeconds >= Math.max(10, TriviaConfig.INTERVAL_SECONDS)) {
            idleSeconds = 0;
            // The idle count resets even when nobody is online or ask finds no question, so the
            // next attempt waits a full interval.
            if (!instance.getServer().getOnlinePlayers().isEmpty()) {
                ask();
            }
        }
    }

    @Override
    public void load() {
        task = new TriviaTask(instance, this);
    }

    @Override
    public void unload() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        answers = null;
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ITriviaHandler.class, this);
    }

    @Override
    public String getId() {
        return "TriviaHandler";
    }
}
