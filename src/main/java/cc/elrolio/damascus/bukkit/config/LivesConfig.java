/*
 * Holds the default chat text for the lives feature as public static fields. Each field carries a
 * ConfigAnnotation whose path names its key. The constructor passes the plugin and the name
 * "lives" to the Config superclass. Entries are either single strings or lists of lines, written
 * with & formatting codes and %name% tokens that the sending code has to replace. Because the
 * fields are static and mutable, every instance shares one set of values.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class LivesConfig extends Config
{

	/**
	 * Each list element is one chat line. The first, third and last lines are the same &8&m dashed
	 * rule, so the title sits between two rules and a third rule closes the block after the three
	 * commands.
	 */
	@ConfigAnnotation(path = "lives_help_message")
	public static List<String> LIVES_HELP_MESSAGE = Arrays.asList(
			"&8&m--------------------------------",
			"&3&lLives Help",
			"&8&m--------------------------------",
			"&7*  &b/lives send <player> <amount> &7- &fSend someone lives",
			"&7*  &b/lives balance &7- Check how many lives you have",
			"&7*  &b/lives revive <player> &7- &fRevive a death-banned player",
			"&8&m--------------------------------"
	);

    /**
     * A bare name rather than a sentence, so unlike the other strings it has no & codes or tokens.
     */
    @ConfigAnnotation(path = "console_format")
    public static String CONSOLE_FORMAT = "CONSOLE";

	/**
	 * Repeats the three player commands of LIVES_HELP_MESSAGE word for word and adds four staff
	 * commands, so an edit to a shared line has to be made in both lists.
	 */
	@ConfigAnnotation(path = "lives_help_message_admin")
	public static List<String> LIVES_HELP_MESSAGE_ADMIN = Arrays.asList(
			"&8&m--------------------------------",
			"&3&lLives Help",
			"&8&m--------------------------------",
			"&7*  &b/lives send <player> <amount> &7- &fSend someone lives",
			"&7*  &b/lives balance &7- Check how many lives you have",
			"&7*  &b/lives revive <player> &7- &fRevive a death-banned player",
			"&7*  &b/lives give <player> <amount> &7- &fGive a player lives",
			"&7*  &b/lives remove <player> <amount> &7- &fRemove lives from a player",
			"&7*  &b/lives set <player> <amount> &7- &fSet a players lives",
			"&7*  &b/lives forcerevive <player> &7- Force revive a player",
			"&8&m--------------------------------"
	);

	/**
	 * Needs both %player% and %lives% replaced, while the self form below needs only %lives%. This
	 * form shows the count in plain &f white, where the self form highlights it with &b.
	 */
	@ConfigAnnotation(path = "lives_balance_others")
	public static String LIVES_BALANCE_OTHERS = "&3&lEclipse &8⎜ &b%player% &fcurrently has &f%lives% lives.";

	@ConfigAnnotation(path = "lives_balance_self")
	public static String LIVES_BALANCE_SELF = "&3&lEclipse &8⎜ &bYou &fcurrently have &b%lives% &flives.";

	/**
	 * States a lower bound of 1, while INSUFFICIENT_SET_AMOUNT states 0, so the set command's text
	 * allows zero and this one does not.
	 */
	@ConfigAnnotation(path = "invalid_number")
	public static String INVALID_NUMBER = "&cYou must input a number greater-than or equal to 1.";

	@ConfigAnnotation(path = "insufficient_lives")
	public static String INSUFFICIENT_LIVES = "&cYou do not have enough lives to perform this action.";

	/**
	 * Uses %lives% for the count, but the sender text at the next key uses %amount% for the same
	 * count, so each string must get the token it actually contains.
	 */
	@ConfigAnnotation(path = "lives_sent_receiver")
	public static String LIVES_SENT_RECEIVER = "&3&lEclipse &8⎜ &fYou have received &b%lives% &flives from &b%player%&f.";

	@ConfigAnnotation(path = "lives_sent_sender")
	public static String LIVES_SENT_SENDER = "&3&lEclipse &8⎜ &fYou have sent &b%player% %amount% &flives.";

	@ConfigAnnotation(path = "no_death_ban_found")
	public static String NO_DEATH_BAN_FOUND = "&cThat player is not currently death-banned.";

	@ConfigAnnotation(path = "player_revived")
	public static String PLAYER_REVIVED = "&3&lEclipse &8⎜ &fYou have revived &b%player%&f.";

	/**
	 * The given texts use %lives% for the count, while the taken texts below use %amount%.
	 */
	@ConfigAnnotation(path = "lives_given_staff")
	public static String LIVES_GIVEN_STAFF = "&3&lEclipse &8⎜ &bYou &fhave given &b%player% %lives% &flives.";

	@ConfigAnnotation(path = "lives_given_player")
	public static String LIVES_GIVEN_PLAYER = "&3&lEclipse &8⎜ &bYou &fhave been given %lives% &flives by &b%player%&f.";

	@ConfigAnnotation(path = "lives_taken_staff")
	public static String LIVES_TAKEN_STAFF = "&3&lEclipse &8⎜ &bYou &fhave taken &b%amount% lives &ffrom &b%player%&f.";

	@ConfigAnnotation(path = "lives_taken_player")
	public static String LIVES_TAKEN_PLAYER = "&3&lEclipse &8⎜ &b%player% &fhas taken &b%amount% lives &ffrom you.";

	@ConfigAnnotation(path = "player_not_found")
	public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

	@ConfigAnnotation(path = "lives_not_found_self")
	public static String LIVES_NOT_FOUND_SELF = "&cYour lives could not be retrieved.";

	@ConfigAnnotation(path = "lives_not_found")
	public static String LIVES_NOT_FOUND = "&cThat players lives could not be retrieved.";

	@ConfigAnnotation(path = "insufficient_set_amount")
	public static String INSUFFICIENT_SET_AMOUNT = "&cYou must specify a value greater-than or equal to 0.";

	@ConfigAnnotation(path = "lives_set_staff")
	public static String LIVES_SET_STAFF = "&3&lEclipse &8⎜ &fYou have set &b%player%'s &flives to &b%lives%&f.";

	/**
	 * The four registration-failure texts spell out handler class names literally, so renaming
	 * those classes leaves these strings unchanged.
	 */
	@ConfigAnnotation(path = "lives_handler_registration_failed")
	public static String LIVES_HANDLER_REGISTRATION_FAILED = "&cThe LivesHandler has failed to register, please notify staff.";

	@ConfigAnnotation(path = "lives_cache_handler_registration_failed")
	public static String LIVES_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe LivesCacheHandler has failed to register, please notify staff.";

	@ConfigAnnotation(path = "death_ban_handler_registration_failed")
	public static String DEATH_BAN_HANDLER_REGISTRATION_FAILED = "&cThe DeathBanHandler has failed to register, please notify staff.";

	@ConfigAnnotation(path = "death_ban_cache_handler_registration_failed")
	public static String DEATH_BAN_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe DeathBanCacheHandler has failed to register, please notify staff.";

	@ConfigAnnotation(path = "lives_cannot_send_self")
	public static String LIVES_CANNOT_SEND_SELF = "&cYou cannot send lives to yourself.";

	/**
	 * Differs from the other config classes only in the name handed to Config, here "lives".
	 */
	public LivesConfig(JavaPlugin plugin)
	{
		super(plugin, "lives");
	}

}
