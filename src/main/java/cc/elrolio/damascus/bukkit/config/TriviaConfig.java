/*
 * Holds trivia defaults as static fields keyed by ConfigAnnotation paths, with the constructor
 * passing the plugin and "trivia" to the base Config: broadcast and admin messages, reward command
 * lines, two timings in seconds and the question list.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TriviaConfig extends Config {

    public TriviaConfig(JavaPlugin plugin) {
        super(plugin, "trivia");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "trivia_question_message")
    public static String QUESTION_MESSAGE = "&6&lTrivia &8\u00bb &f%question% &7(first correct answer wins!)";

    @ConfigAnnotation(path = "trivia_correct_answer_message")
    public static String CORRECT_ANSWER_MESSAGE = "&6&lTrivia &8\u00bb &f%player% &aanswered correctly! The answer was &f%answer%&a.";

    @ConfigAnnotation(path = "trivia_timeout_message")
    public static String TIMEOUT_MESSAGE = "&6&lTrivia &8\u00bb &cNobody answered in time, the answer was &f%answer%&c.";

    /**
     * Holds whole command lines that carry a %player% token; Arrays.asList makes the list
     * fixed-size, so replace it rather than adding to it.
     */
    @ConfigAnnotation(path = "trivia_reward_commands")
    public static List<String> REWARD_COMMANDS = Arrays.asList("give %player% diamond 3");

    /**
     * 600 seconds is ten minutes and the timeout below is 30 seconds; both are int, unlike the
     * long second counts in the other config classes.
     */
    @ConfigAnnotation(path = "trivia_interval_seconds")
    public static int INTERVAL_SECONDS = 600;

    @ConfigAnnotation(path = "trivia_timeout_seconds")
    public static int TIMEOUT_SECONDS = 30;

    /**
     * Each entry packs text before a '|' and one or more ';'-separated terms after it; for example
     * the hearts entry holds its question text before the bar and the two terms "10" and "ten"
     * after it.
     */
    @ConfigAnnotation(path = "trivia_questions")
    public static List<String> QUESTIONS = Arrays.asList(
            "What is the first block you need to craft a crafting table?|wood;log;planks;oak log",
            "How many hearts does a player have by default?|10;ten",
            "What mob drops gunpowder?|creeper",
            "Which dimension do you get to by building an obsidian portal?|nether",
            "What do you need to brew potions?|brewing stand"
    );

    @ConfigAnnotation(path = "trivia_no_active_message")
    public static String NO_ACTIVE_MESSAGE = "&cThere is no active trivia question.";

    @ConfigAnnotation(path = "trivia_stopped_message")
    public static String STOPPED_MESSAGE = "&aStopped the active trivia question.";

    @ConfigAnnotation(path = "trivia_asked_message")
    public static String ASKED_MESSAGE = "&aAsked a trivia question.";

    @ConfigAnnotation(path = "trivia_no_questions_message")
    public static String NO_QUESTIONS_MESSAGE = "&cNo trivia questions are configured.";

}
