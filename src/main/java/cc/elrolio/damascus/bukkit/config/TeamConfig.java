/*
 * Holds the team feature's limits, duration strings and player-facing message templates as public
 * static fields, each tagged with a ConfigAnnotation path key. The constructor only hands the
 * plugin and the name "team" to the Config superclass, and this class never reads or assigns the
 * fields itself. Because the fields are static and non-final, every reader of TeamConfig.X sees
 * one shared value, and the initializers are the values present until something assigns them.
 * Message strings keep '&' colour codes and %token% placeholders as literal text for callers to
 * process.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Extending Config and carrying no instance fields, the class exists for its constructor link to
 * the superclass and for the annotated statics below; an instance holds no team data of its own.
 */
public class TeamConfig extends Config {

    /**
     * Forwards the owning plugin with the fixed name "team" to Config and does nothing else, so
     * constructing an instance never assigns or resets the static fields, and a second instance
     * leaves their current values untouched.
     */
    public TeamConfig(JavaPlugin plugin) {
        super(plugin, "team");
    }

    /**
     * Lower bound for team name length, an int starting at 3, paired with MAX_TEAM_NAME_SIZE to
     * form a range; nothing here checks that the minimum stays at or below the maximum. With the
     * initial values a name of 2 characters falls outside the range and one of 3 to 16 falls
     * inside.
     */
    @ConfigAnnotation(path = "min_team_name_size")
    public static int MIN_TEAM_NAME_SIZE = 3;

    /**
     * Upper bound of the name-length pair, starting at 16; INVALID_TEAM_NAME_LENGTH carries %min%
     * and %max% tokens, which this class leaves unfilled.
     */
    @ConfigAnnotation(path = "max_team_name_size")
    public static int MAX_TEAM_NAME_SIZE = 16;

    /**
     * Team size limit as a plain int starting at 5; as a public static field it can be reassigned
     * at any time, so readers get whatever value is current when they read it.
     */
    @ConfigAnnotation(path = "max_team_size")
    public static int MAX_TEAM_SIZE = 5;

    /**
     * Alliance limit starting at 1; MAX_ALLIES and REQUESTED_TEAM_MAX_ALLIES further down are the
     * messages worded for reaching it from either side of a request.
     */
    @ConfigAnnotation(path = "max_allies_count")
    public static int MAX_ALLIES_COUNT = 1;

    /**
     * Invite lifetimes are stored as text with a unit suffix, here "5m", not as a number; no
     * parsing happens in this class, so a malformed value only surfaces where the string is turned
     * into a duration.
     */
    @ConfigAnnotation(path = "team_invite_duration")
    public static String TEAM_INVITE_DURATION = "5m";

    @ConfigAnnotation(path = "ally_invite_duration")
    public static String ALLY_INVITE_DURATION = "5m";

    /**
     * Base DTR regeneration delay as text, "1h"; the per-member value below, "120s", uses a
     * different unit suffix, so anything combining the two has to bring both to a common unit
     * first.
     */
    @ConfigAnnotation(path = "dtr_regeneration_base_duration")
    public static String DTR_REGENERATION_BASE_DURATION = "1h";

    @ConfigAnnotation(path = "dtr_regeneration_per_member")
    public static String DTR_REGENERATION_PER_MEMBER = "120s";

    /**
     * Failure notices for handler and service registration. Like the other messages they start
     * with "&c", Bukkit's alternate colour-code form, which stays literal text until something
     * translates it.
     */
    @ConfigAnnotation(path = "team_handler_registration_failure")
    public static String TEAM_HANDLER_REGISTRATION_FAILURE = "&cThe TeamHandler, TeamDisplayHandler or TeamCacheHandler have failed to load, please notify staff.";

    @ConfigAnnotation(path = "claim_handler_registration_failure")
    public static String CLAIM_HANDLER_REGISTRATION_FAILED = "&cThe ClaimHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "claim_cache_handler_registration_failure")
    public static String CLAIM_CACHE_HANDLER_REGISTRATION_FAILURE = "&cThe ClaimCacheHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "claim_team_service_registration_failure")
    public static String CLAIM_TEAM_SERVICE_REGISTRATION_FAILURE = "&cThe ClaimTeamService has failed to load, please notify staff.";

    @ConfigAnnotation(path = "profile_handler_registration_failure")
    public static String PROFILE_HANDLER_REGISTRATION_FAILURE = "&cThe ProfileHandler or ProfileCacheHandler have failed to load, please notify staff.";

    @ConfigAnnotation(path = "economy_handler_registration_failure")
    public static String ECONOMY_HANDLER_REGISTRATION_FAILURE = "&cThe EconomyHandler or EconomyCacheHandler has failed to load, please notify staff.";

    /**
     * Broader claim notice that names five claim components in one message rather than a single
     * handler.
     */
    @ConfigAnnotation(path = "claim_handler_registration_failure")
    public static String CLAIM_HANDLER_REGISTRATION_FAILURE = "&cThe ClaimHandler, ClaimCacheHandler, ClaimItemHandler, ClaimSelectionHandler or ClaimTeamService have failed to load, please notify staff.";

    /**
     * Help text is a List of lines built with Arrays.asList, which yields a fixed-size list backed
     * by an array: set on an element works, but add or remove throws
     * UnsupportedOperationException, so code that wants to extend this default in place has to
     * copy it first. The "" entries sit between the command groups.
     */
    @ConfigAnnotation(path = "team_help_message")
    public static List<String> TEAM_HELP_MESSAGE = Arrays.asList(
            "&6&m-----------------------------------------------------",
            "&9&lTeam Help &7 &eTeam Help",
            "&7&m-----------------------------------------------------",
            "&9General Commands:",
            "&e/t create <teamName> &7- Create a new team",
            "&e/t accept <teamName> &7- Accept a pending invitation",
            "&e/t leave &7- Leave your current team",
            "&e/t home &7- Teleport to your team home",
            "&e/t stuck &7- Teleport out of enemy territory",
            "&e/t deposit <amount&7|&eall> &7- Deposit money into your team balance",
            "",
            "&9Information Commands:",
            "&e/t who [player&7|&eteamName] &7- Display team information",
            "&e/t map &7- Show nearby claims (identified by pillars)",
            "&e/t list &7- Show list of teams online (sorted by most online)",
            "",
            "&9Captain Commands:",
            "&e/t invite <player> &7- Invite a player to your team",
            "&e/t uninvite <player> &7- Revoke an invitation",
            "&e/t invites &7- List all open invitations",
            "&e/t kick <player> &7- Kick a player from your team",
            "&e/t claim &7- Start a claim for your team",
            "&e/t sethome &7- Set your team's home at your current location",
            "&e/t withdraw <amount> &7- Withdraw money from your team's balance",
            "",
            "&9Leader Commands:",
            "&e/t coleader <player> &7- Add or remove a co-leader",
            "&e/t captain <player> &7- Add or remove a captain",
            "&e/t unclaim [all] &7- Unclaim land",
            "&e/t rename <newName> &7- Rename your team",
            "&e/t disband &7- Disband your team",
            "&6&m-----------------------------------------------------"
    );

    /**
     * Lookup failures for a named player are split into PLAYER_NOT_FOUND and PLAYER_NOT_ONLINE, so
     * the two cases can be worded differently.
     */
    @ConfigAnnotation(path = "player_not_found")
    public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online.";

    @ConfigAnnotation(path = "team_already_exists")
    public static String TEAM_ALREADY_EXISTS = "&cA team with that name already exists.";

    @ConfigAnnotation(path = "you_are_already_in_a_team")
    public static String YOU_ARE_ALREADY_IN_A_TEAM = "&cYou are already in a team!";

    /**
     * The %min% and %max% placeholders stay literal unless a caller replaces them; replacing them
     * with 3 and 16 from the two name-size fields would give "between 3 and 16".
     */
    @ConfigAnnotation(path = "invalid_team_name_length")
    public static String INVALID_TEAM_NAME_LENGTH = "&cYou must specify a name with a length of between %min% and %max%.";

    /**
     * Placeholders use a %name% form; replacing "%team%" with "Alpha" and "%player%" with
     * "PlayerOne" would give "&eTeam &9Alpha &ehas been &acreated &eby PlayerOne" before colour
     * translation.
     */
    @ConfigAnnotation(path = "team_create_message")
    public static String TEAM_CREATE_MESSAGE = "&eTeam &9%team% &ehas been &acreated &eby %player%";

    @ConfigAnnotation(path = "you_are_not_in_a_team")
    public static String YOU_ARE_NOT_IN_A_TEAM = "&cYou are not currently in a team!";

    @ConfigAnnotation(path = "leader_is_required")
    public static String LEADER_IS_REQUIRED = "&cYou must be leader of the faction to execute this command.";

    @ConfigAnnotation(path = "team_disband_message")
    public static String TEAM_DISBAND_MESSAGE = "&eTeam &9%team% &ehas been &cdisbanded &eby %player%";

    /**
     * Takes three tokens, %oldName%, %newName% and %player%; String.replace is case-sensitive, so
     * a replacement keyed on "%oldname%" would leave the token in place.
     */
    @ConfigAnnotation(path = "team_rename_message")
    public static String TEAM_RENAME_MESSAGE = "&eTeam &9%oldName% &ehas been &crenamed &eto &9%newName% &eby %player%";

    @ConfigAnnotation(path = "officer_is_required")
    public static String OFFICER_IS_REQUIRED = "&cYou must be an officer to do this!";

    @ConfigAnnotation(path = "player_already_invited")
    public static String PLAYER_ALREADY_INVITED = "&cThis player has already been invited to the team.";

    /**
     * Invites produce two separate messages, one for the team and one for the receiver; the team
     * form names the invitee with %toInvite%, while the receiver form names the team with %team%.
     */
    @ConfigAnnotation(path = "player_invited_message_team")
    public static String PLAYER_INVITED_MESSAGE_TEAM = "&3%player% has invited %toInvite% to the team";

    @ConfigAnnotation(path = "player_invited_message_receiver")
    public static String PLAYER_INVITED_MESSAGE_RECEIVER = "&3%player% has invited you to join &e%team%";

    @ConfigAnnotation(path = "does_not_have_invite")
    public static String DOES_NOT_HAVE_INVITE = "&cThat player has not been invited to the team.";

    /**
     * Revocation mirrors the invite pair but names the invitee with %target% instead of
     * %toInvite%, so each template needs its own token set.
     */
    @ConfigAnnotation(path = "player_invite_revoked_team")
    public static String PLAYER_INVITE_REVOKED_TEAM = "&3%player% has revoked an invite for %target%";

    @ConfigAnnotation(path = "player_invite_revoked_receiver")
    public static String PLAYER_INVITE_REVOKED_RECEIVER = "&3%player% has revoked your invite to join &e%team%";

    @ConfigAnnotation(path = "team_not_found")
    public static String TEAM_NOT_FOUND = "&cNo team with that name could be found.";

    @ConfigAnnotation(path = "not_invited_to_team")
    public static String NOT_INVITED_TO_TEAM = "&cYou are not invited to this team.";

    @ConfigAnnotation(path = "team_is_full")
    public static String TEAM_IS_FULL = "&cThis team is currently full.";

    @ConfigAnnotation(path = "team_join_message")
    public static String TEAM_JOIN_MESSAGE = "&e%player% has joined the team";

    @ConfigAnnotation(path = "cannot_leave_as_leader")
    public static String CANNOT_LEAVE_AS_LEADER = "&cYou cannot leave whilst being leader of the team!";

    @ConfigAnnotation(path = "team_leave_message")
    public static String TEAM_LEAVE_MESSAGE = "&e%player% has left the team";

    @ConfigAnnotation(path = "player_is_not_in_your_team")
    public static String PLAYER_IS_NOT_IN_YOUR_TEAM = "&cThat player is not in your team.";

    @ConfigAnnotation(path = "player_is_already_co_leader")
    public static String PLAYER_IS_ALREADY_CO_LEADER = "&cThat player is already a co leader.";

    @ConfigAnnotation(path = "cannot_promote_player_further")
    public static String CANNOT_PROMOTE_PLAYER_FURTHER = "&cYou cannot promote this player further as he is already a Co-Leader.";

    @ConfigAnnotation(path = "cannot_promote_player_to_same_or_higher_role")
    public static String CANNOT_PROMOTE_PLAYER_TO_SAME_OR_HIGHER_ROLE = "&cYou cannot promote a player to a higher or equal role than yourself.";

    /**
     * Promotion and demotion announcements share the tokens %player%, %target% and %role%, so one
     * substitution routine fits both.
     */
    @ConfigAnnotation(path = "team_promotion_message")
    public static String TEAM_PROMOTION_MESSAGE = "&e%player% &3has promoted &e%target% &3to &e%role%";

    @ConfigAnnotation(path = "team_demotion_message")
    public static String TEAM_DEMOTION_MESSAGE = "&e%player% &3has demoted &e%target% &3to &e%role%";

    @ConfigAnnotation(path = "player_is_already_a_member")
    public static String PLAYER_IS_ALREADY_A_MEMBER = "&cThat player cannot be demoted further as they are a member.";

    @ConfigAnnotation(path = "player_is_already_officer")
    public static String PLAYER_IS_ALREADY_OFFICER = "&cThat player is already an officer.";

    @ConfigAnnotation(path = "co_leader_is_required")
    public static String CO_LEADER_IS_REQUIRED = "&cYou must be a co-leader to execute this command.";

    @ConfigAnnotation(path = "player_is_not_in_a_team")
    public static String PLAYER_IS_NOT_IN_A_TEAM = "&cThat player is not in a team.";

    @ConfigAnnotation(path = "player_has_higher_role")
    public static String PLAYER_HAS_HIGHER_ROLE = "&cThat player already has a higher role.";

    @ConfigAnnotation(path = "team_chat_channel_swapped")
    public static String TEAM_CHAT_CHANNEL_SWAPPED = "&eYou are now in &3%channel% &echat mode.";

    /**
     * Staff-facing messages like this one contain the "⎜" character, which is outside ASCII; the
     * source has to be compiled with an encoding that keeps it, such as UTF-8, or the character is
     * garbled.
     */
    @ConfigAnnotation(path = "forcefully_leadered_player")
    public static String FORCEFULLY_LEADERED_PLAYER = "&3&lCorvane &8⎜ &fYou have forcefully given &b%player% &fleader of the &b%team% &fteam.";

    @ConfigAnnotation(path = "player_forcefully_leadered")
    public static String PLAYER_FORCEFULLY_LEADERED = "&e%player% &3has been forcefully leadered";

    @ConfigAnnotation(path = "cannot_kick_leader")
    public static String CANNOT_KICK_LEADER = "&cYou cannot kick the faction leader!";

    @ConfigAnnotation(path = "cannot_kick_player_with_same_or_higher_role")
    public static String CANNOT_KICK_PLAYER_WITH_SAME_OR_HIGHER_ROLE = "&cYou cannot kick a player with the same or a higher role than you.";

    /**
     * TEAM_KICK_MESSAGE names the kicker with %by%, while the forced form below hardcodes "staff"
     * and takes only %player%.
     */
    @ConfigAnnotation(path = "team_kick_message")
    public static String TEAM_KICK_MESSAGE = "&e%player% &3has been kicked by &e%by%&3!";

    @ConfigAnnotation(path = "team_forcefully_kick_message")
    public static String TEAM_FORCEFULLY_KICK_MESSAGE = "&e%player% &3has been forcefully kicked by &estaff&3.";

    @ConfigAnnotation(path = "team_forcefully_kick_message_staff")
    public static String TEAM_FORCEFULLY_KICK_MESSAGE_STAFF = "&3&lCorvane &8⎜ &fYou have forcefully kicked &b%player% &ffrom the &b%team% &fteam.";

    /**
     * The text gives "1.0" as its example, so the DTR amount it asks for is written as a decimal
     * number.
     */
    @ConfigAnnotation(path = "invalid_dtr_amount")
    public static String INVALID_DTR_AMOUNT = "&cYou must specify a dtr amount such as ex: 1.0";

    @ConfigAnnotation(path = "dtr_set_message")
    public static String DTR_SET_MESSAGE = "&3&lCorvane &8⎜ &fYou have updated &b%team%&f's dtr to &b%amount%&f.";

    /**
     * The stated minimum is one second, "1s", in the same suffix style as the duration fields at
     * the top.
     */
    @ConfigAnnotation(path = "invalid_dtr_regen_time")
    public static String INVALID_DTR_REGEN_TIME = "&cYou cannot specify a duration less than 1 second. Ex: 1s";

    @ConfigAnnotation(path = "dtr_regeneration_time_updated")
    public static String DTR_REGENERATION_TIME_UPDATED = "&3&lCorvane &8⎜ &fYou have set %team%'s &fdtr to regenerate in &b%time%&f.";

    /**
     * Damage-block messages each carry one token, %name% or %player%; teammates and allies are
     * told apart only by colour code, &1 versus &b.
     */
    @ConfigAnnotation(path = "cannot_damage_teammates")
    public static String CANNOT_DAMAGE_TEAMMATES = "&eYou cannot hurt &1%name%&e.";

    @ConfigAnnotation(path = "cannot_damage_allys")
    public static String CANNOT_DAMAGE_ALLYS = "&eYou cannot hurt &b%name%&e.";

    @ConfigAnnotation(path = "cannot_damage_players_whilst_in_safe_zone")
    public static String CANNOT_DAMAGE_PLAYERS_WHILST_IN_SAFE_ZONE = "&cYou cannot damage %player% whilst your in &aSpawn&c.";

    @ConfigAnnotation(path = "cannot_damage_player_whilst_their_in_safe_zone")
    public static String CANNOT_DAMAGE_PLAYER_WHILST_THEIR_IN_SAFE_ZONE = "&cYou cannot damage %player% whilst your in &aSpawn&c.";

    /**
     * Connection and disconnection lines share the %player% token and differ only in label and
     * colour.
     */
    @ConfigAnnotation(path = "team_connection_message")
    public static String TEAM_CONNECTION_MESSAGE = "&aMember Connection: &f%player%";

    @ConfigAnnotation(path = "team_disconnection_message")
    public static String TEAM_DISCONNECTION_MESSAGE = "&cMember Disconnection: &f%player%";

    @ConfigAnnotation(path = "team_left_message")
    public static String TEAM_LEFT_MESSAGE = "&3&lCorvane &8⎜ &fYou have left the %name% &fteam.";

    @ConfigAnnotation(path = "team_hq_set")
    public static String TEAM_HQ_SET = "&e%player% &3has set your teams HQ.";

    @ConfigAnnotation(path = "no_teams_with_points")
    public static String NO_TEAMS_WITH_POINTS = "&cThere are currently no teams above 0 points.";

    /**
     * Faction top header as a three-entry fixed-size list; each row comes from FACTION_TOP_ENTRY,
     * so position 1, name "Alpha" and 250 points would give "&b1. &fAlpha &7- &c250".
     */
    @ConfigAnnotation(path = "faction_top_message")
    public static List<String> FACTION_TOP_MESSAGE = Arrays.asList(
            "&8&m--------------------------------",
            "&6&lFaction Top",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "faction_top_entry")
    public static String FACTION_TOP_ENTRY = "&b%position%. &f%name% &7- &c%points%";

    /**
     * Menu settings use dotted keys sharing the "faction_list_menu" prefix, grouping the title and
     * the button's type and lore under one section.
     */
    @ConfigAnnotation(path = "faction_list_menu.title")
    public static String FACTION_LIST_MENU_TITLE = "&3&lOnline Factions";

    /**
     * A material name kept as text; "NAME_TAG" is a Bukkit Material constant name, but because
     * this is a String a misspelling is not caught here and only shows when it is resolved to a
     * Material.
     */
    @ConfigAnnotation(path = "faction_list_menu.button.type")
    public static String FACTION_LIST_MENU_BUTTON_TYPE = "NAME_TAG";

    /**
     * Per-button lore with %name%, %online%, %size% and %dtr% tokens; like the other list defaults
     * it is a fixed-size Arrays.asList list.
     */
    @ConfigAnnotation(path = "faction_list_menu.button.lore")
    public static List<String> FACTION_LIST_MENU_BUTTON_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&bName: &f%name%",
            "&bOnline Members: &f%online%",
            "&bTeam Size: &f%size%",
            "&bDTR: &f%dtr%",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "failed_to_find_profile")
    public static String FAILED_TO_FIND_PROFILE = "&cFailed to find your profile, please relog.";

    /**
     * MAX_ALLIES covers the requesting team being at its limit, and REQUESTED_TEAM_MAX_ALLIES
     * covers the other team being at it.
     */
    @ConfigAnnotation(path = "max_allies")
    public static String MAX_ALLIES = "&cYour team already has the maximum amount of allies.";

    @ConfigAnnotation(path = "requested_team_max_allies")
    public static String REQUESTED_TEAM_MAX_ALLIES = "&cThat team already has the maximum amount of allies.";

    /**
     * Anti-clean messages form two pairs: blocked hits, which take %name%, and activation notices,
     * which take %damager% or %damaged% plus %teamName% and %name%.
     */
    @ConfigAnnotation(path = "has_anti_clean")
    public static String HAS_ANTI_CLEAN = "&cYou may not hit &f%name% &cas they have an &5&lAnti-Clean &ctag!";

    @ConfigAnnotation(path = "you_have_anti_clean")
    public static String YOU_HAVE_ANTI_CLEAN = "&cYou may not hit &f%name% &cas you have an &5&lAnti-Clean &ctag and they aren't the faction you were fighting!";

    @ConfigAnnotation(path = "anti_clean_damager")
    public static String ANTI_CLEAN_DAMAGER = "&5&lAnti-Clean &ctag has been activated because &f%damager% &chit &f[%teamName%] %name%";

    @ConfigAnnotation(path = "anti_clean_damaged")
    public static String ANTI_CLEAN_DAMAGED = "&5&lAnti-Clean &ctag has been activated because &f%damaged% &cwas hit by &f[%teamName%] %name%";

    /**
     * Alliance confirmation, request sent, request received and removal messages each take the
     * single %team% token.
     */
    @ConfigAnnotation(path = "team_ally_message")
    public static String TEAM_ALLY_MESSAGE = "&3Your team is now allied with &e%team%";

    @ConfigAnnotation(path = "team_already_requested_alliance")
    public static String TEAM_ALREADY_REQUESTED_ALLIANCE = "&cYour team has already requested an alliance.";

    @ConfigAnnotation(path = "team_ally_requested_self")
    public static String TEAM_ALLY_REQUESTED_SELF = "&3Your team has requested an alliance with &e%team%";

    @ConfigAnnotation(path = "team_ally_request_target")
    public static String TEAM_ALLY_REQUEST_TARGET = "&e%team% &3has requested an alliance with your team";

    @ConfigAnnotation(path = "not_currently_allied")
    public static String NOT_CURRENTLY_ALLIED = "&cYou are not currently allied with this team.";

    @ConfigAnnotation(path = "team_unally_message")
    public static String TEAM_UNALLY_MESSAGE = "&3Your team is no longer allied to &e%team%";

    @ConfigAnnotation(path = "cannot_ally_self")
    public static String CANNOT_ALLY_SELF = "&cYou cannot ally your own team.";

    /**
     * The texts state a $1 floor for withdraw, deposit and the staff add and remove actions, and a
     * $0 floor for setting a balance; nothing in this class enforces either.
     */
    @ConfigAnnotation(path = "invalid_faction_withdraw_amount")
    public static String INVALID_FACTION_WITHDRAW_AMOUNT = "&cYou cannot withdraw less than $1 from your factions bank.";

    @ConfigAnnotation(path = "invalid_faction_deposit_amount")
    public static String INVALID_FACTION_DEPOSIT_AMOUNT = "&cYou cannot deposit less than $1 to your factions bank.";

    @ConfigAnnotation(path = "insufficient_team_balance_to_withdraw")
    public static String INSUFFICIENT_TEAM_BALANCE_TO_WITHDRAW = "&cYour team does not have enough money to withdraw this amount.";

    @ConfigAnnotation(path = "insufficient_funds")
    public static String INSUFFICIENT_FUNDS = "&cYou do not have enough money to perform this action.";

    /**
     * The dollar sign is literal text in front of %amount%, so a substituted value that already
     * carries a currency symbol would show it twice.
     */
    @ConfigAnnotation(path = "money_deposited_to_team")
    public static String MONEY_DEPOSITED_TO_TEAM = "&e&l%player% &3has deposited &e$%amount% &3to the faction bank.";

    @ConfigAnnotation(path = "money_withdrawn_from_team")
    public static String MONEY_WITHDRAWN_FROM_TEAM = "&e&l%player% &3has withdrawn &e$%amount% &3from the faction bank.";

    @ConfigAnnotation(path = "team_balance_message")
    public static String TEAM_BALANCE_MESSAGE = "&aYour &eteam balance is &e&l$%balance%";

    @ConfigAnnotation(path = "player_not_in_specified_team")
    public static String PLAYER_NOT_IN_SPECIFIED_TEAM = "&cThat player is not in the specified team.";

    @ConfigAnnotation(path = "already_leader_of_team")
    public static String ALREADY_LEADER_OF_TEAM = "&cThat player is already leader of the team.";

    @ConfigAnnotation(path = "invalid_money_amount")
    public static String INVALID_MONEY_AMOUNT = "&cYou cannot specify an amount less than $1.";

    @ConfigAnnotation(path = "money_added_to_team_staff")
    public static String MONEY_ADDED_TO_TEAM_STAFF = "&3&lCorvane &8⎜ &fYou have added &b$%amount% &fto &b%team%'s &fbalance.";

    @ConfigAnnotation(path = "money_added_to_team_by_staff")
    public static String MONEY_ADDED_TO_TEAM_BY_STAFF = "&e$%amount% &3has been added to your team balance by staff.";

    @ConfigAnnotation(path = "insufficient_funds_to_remove_from_team_staff")
    public static String INSUFFICIENT_FUNDS_TO_REMOVE_FROM_TEAM_STAFF = "&cThat team does not have enough money for you to take.";

    @ConfigAnnotation(path = "money_removed_from_team_balance_staff")
    public static String MONEY_REMOVED_FROM_TEAM_BALANCE_STAFF = "&3&lCorvane &8⎜ &fYou have removed &b$%amount% &ffrom &b%team%'s &fbalance.";

    @ConfigAnnotation(path = "money_removed_from_team_balance_by_staff")
    public static String MONEY_REMOVED_FROM_TEAM_BALANCE_BY_STAFF = "&e$%amount% &3has been removed from your team balance by &estaff";

    @ConfigAnnotation(path = "invalid_team_set_balance")
    public static String INVALID_TEAM_SET_BALANCE = "&cYou cannot set a balance less than $0.";

    @ConfigAnnotation(path = "team_balance_set")
    public static String TEAM_BALANCE_SET = "&3&lCorvane &8⎜ &fYou have set %team%'s &fbalance to &b$%amount%&f.";

    @ConfigAnnotation(path = "team_balance_set_by_staff")
    public static String TEAM_BALANCE_SET_BY_STAFF = "&3Your team balance has been set to &e%amount% &3by &estaff";

    /**
     * Point messages follow the money ones: a stated floor of 1 point for add and remove, and of 0
     * for setting.
     */
    @ConfigAnnotation(path = "invalid_points_amount")
    public static String INVALID_POINTS_AMOUNT = "&cYou cannot specify less than 1 point.";

    @ConfigAnnotation(path = "points_added_to_team_staff")
    public static String POINTS_ADDED_TO_TEAM_STAFF = "&3&lCorvane &8⎜ &fYou have added &b%amount% &fto &b%team%'s &fpoints.";

    @ConfigAnnotation(path = "points_added_to_team_by_staff")
    public static String POINTS_ADDED_TO_TEAM_BY_STAFF = "&e%amount% &3has been added to your teams total points by staff.";

    @ConfigAnnotation(path = "insufficient_points_to_remove_from_team_staff")
    public static String INSUFFICIENT_POINTS_TO_REMOVE_FROM_TEAM_STAFF = "&cThat team does not have enough points for you to take.";

    @ConfigAnnotation(path = "points_removed_from_team_balance_staff")
    public static String POINTS_REMOVED_FROM_TEAM_BALANCE_STAFF = "&3&lCorvane &8⎜ &fYou have removed &b%amount% &fpoints from &b%team%&f.";

    @ConfigAnnotation(path = "points_removed_from_team_balance_by_staff")
    public static String POINTS_REMOVED_FROM_TEAM_BALANCE_BY_STAFF = "&e%amount% &3points have been removed from your team by &estaff";

    @ConfigAnnotation(path = "invalid_team_set_points")
    public static String INVALID_TEAM_SET_POINTS = "&cYou cannot set a teams points to less than 0.";

    @ConfigAnnotation(path = "team_points_set")
    public static String TEAM_POINTS_SET = "&3&lCorvane &8⎜ &fYou have set %team%'s &fpoints to &b%amount%&f.";

    @ConfigAnnotation(path = "team_points_set_by_staff")
    public static String TEAM_POINTS_SET_BY_STAFF = "&3Your teams points have been set to &e%amount% &3by &estaff";

    /**
     * CLAIM_FORCEFULLY_SET_FOR_TEAM puts "&r", the reset code, before %team%, so the team name
     * starts from a reset style.
     */
    @ConfigAnnotation(path = "must_set_both_positions")
    public static String MUST_SET_BOTH_POSITIONS = "&cYou must set both positions!";

    @ConfigAnnotation(path = "claim_forcefully_set_for_team")
    public static String CLAIM_FORCEFULLY_SET_FOR_TEAM = "&3&lCorvane &8⎜ &fYou have claimed the selected region for the &r%team% &fteam.";

    @ConfigAnnotation(path = "claim_map_enabled")
    public static String CLAIM_MAP_ENABLED = "&eClaims have been shown.";

    @ConfigAnnotation(path = "claim_map_disabled")
    public static String CLAIM_MAP_DISABLED = "&eClaim pillars have been hidden!";

    /**
     * Takes three tokens: %teamName%, %item% and %team%.
     */
    @ConfigAnnotation(path = "claim_map_team_material_message")
    public static String CLAIM_MAP_TEAM_MATERIAL_MESSAGE = "&eLand &1%teamName% &a(&b%item%&a) &eis claimed by &1%team%";

    /**
     * Focus messages split into team focus and player focus, each with already-focusing, set and
     * cleared forms.
     */
    @ConfigAnnotation(path = "already_focusing_team")
    public static String ALREADY_FOCUSING_TEAM = "&cYour team is already focusing this team.";

    @ConfigAnnotation(path = "team_focused")
    public static String TEAM_FOCUSED = "&e%player% &3 has focused the &e%team% &3team.";

    @ConfigAnnotation(path = "not_focusing_team")
    public static String NOT_FOCUSING_TEAM = "&cYour team is not currently focusing an enemy team.";

    @ConfigAnnotation(path = "team_focus_cleared")
    public static String TEAM_FOCUS_CLEARED = "&3Your team is no longer focusing a team.";

    @ConfigAnnotation(path = "not_focusing_player")
    public static String NOT_FOCUSING_PLAYER = "&cYour team is not currently focusing a player.";

    @ConfigAnnotation(path = "team_already_focusing_player")
    public static String TEAM_ALREADY_FOCUSING_PLAYER = "&cYour team is already focusing that player.";

    @ConfigAnnotation(path = "team_focusing_player")
    public static String TEAM_FOCUSING_PLAYER = "&3Your team is now focusing &e%player%";

    @ConfigAnnotation(path = "team_focus_player_cleared")
    public static String TEAM_FOCUS_PLAYER_CLEARED = "&3Your team is no longer focusing a player.";

    @ConfigAnnotation(path = "cannot_focus_team_members")
    public static String CANNOT_FOCUS_TEAM_MEMBERS = "&cYou cannot focus team members!";

    @ConfigAnnotation(path = "cannot_focus_ally")
    public static String CANNOT_FOCUS_ALLY = "&cYou cannot focus allies!";

    @ConfigAnnotation(path = "cannot_focus_own_team")
    public static String CANNOT_FOCUS_OWN_TEAM = "&cYou cannot focus your own team!";

    @ConfigAnnotation(path = "cannot_focus_allied_team")
    public static String CANNOT_FOCUS_ALLIED_TEAM = "&cYou cannot focus allied teams!";

    /**
     * The rally point set and unset notices both take %player%, while the not-set message takes no
     * tokens.
     */
    @ConfigAnnotation(path = "rally_point_set")
    public static String RALLY_POINT_SET = "&e&l%player% &3has set your teams &erally point!";

    @ConfigAnnotation(path = "rally_point_not_set")
    public static String RALLY_POINT_NOT_SET = "&cYour team has not set a rally point.";

    @ConfigAnnotation(path = "rally_point_unset")
    public static String RALLY_POINT_UNSET = "&e&l%player% &3has unset your teams &erally point!";

    @ConfigAnnotation(path = "player_is_in_safe_zone")
    public static String PLAYER_IS_IN_SAFE_ZONE = "&cYou cannot damage %player% whilst their in a safe-zone.";

    /**
     * Two entries, the first with %member% and the second with %dtr%.
     */
    @ConfigAnnotation(path = "member_death_message")
    public static List<String> MEMBER_DEATH_MESSAGE = Arrays.asList(
            "&cMember Death: &f%member%",
            "&cDTR: &f%dtr%"
    );

    @ConfigAnnotation(path = "no_home_set")
    public static String NO_HOME_SET = "&cYour team does not have an hq set.";

    /**
     * Registration failure texts for the timer, team cache and team display components, each a
     * single line ending with a request to notify staff.
     */
    @ConfigAnnotation(path = "timer_handler_registration_failed")
    public static String TIMER_HANDLER_REGISTRATION_FAILED = "&cThe ITimerHandler or ITimerCacheHandler could not be loaded, please notify staff.";

    @ConfigAnnotation(path = "team_cache_handler_registration_failed")
    public static String TEAM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe ITeamCacheHandler could not be loaded, please notify staff.";

    @ConfigAnnotation(path = "team_display_handler_registration_failed")
    public static String TEAM_DISPLAY_HANDLER_REGISTRATION_FAILED = "&cThe ITeamDisplayHandler could not be loaded, please notify staff.";

    @ConfigAnnotation(path = "you_are_not_in_your_claim")
    public static String YOU_ARE_NOT_IN_YOUR_CLAIM = "&cYou are not in your claim!";

    @ConfigAnnotation(path = "cannot_use_with_pvp_timer")
    public static String CANNOT_USE_WITH_PVP_TIMER = "&cYou cannot use this command whilst PvP Timer is active.";

    /**
     * Territory build and break messages name the owner of the land through %team%.
     */
    @ConfigAnnotation(path = "cannot_build_in_territory")
    public static String CANNOT_BUILD_IN_TERRITORY = "&cYou cannot build in the territory of %team%.";

    @ConfigAnnotation(path = "cannot_break_in_territory")
    public static String CANNOT_BREAK_IN_TERRITORY = "&cYou cannot break blocks in the territory of %team%.";

    @ConfigAnnotation(path = "team_regenerating_dtr")
    public static String TEAM_REGENERATING_DTR = "&a&lYour team is now regenerating DTR!";

    /**
     * %invites% is a single token, so several invites have to be joined into one string before
     * substitution.
     */
    @ConfigAnnotation(path = "team_invites_message")
    public static String TEAM_INVITES_MESSAGE = "&eYour Invites: &7%invites%";

    @ConfigAnnotation(path = "no_teams_to_list")
    public static String NO_TEAMS_TO_LIST = "&cTheir are no teams to currently list.";

    /**
     * The paged list is built from this header with %current% and %max%, one TEAM_LIST_ENTRY per
     * team, and the footer. %max% means the page count here but the member limit in the entry, so
     * any replacement of %max% has to be done per template, not across all three at once.
     */
    @ConfigAnnotation(path = "team_list_header")
    public static List<String> TEAM_LIST_HEADER = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lFaction List &7(Page %current%/%max%)"
    );

    @ConfigAnnotation(path = "team_list_entry")
    public static String TEAM_LIST_ENTRY = "&b%position%. &f%team% &a(%online%/%max%)";

    @ConfigAnnotation(path = "team_list_footer")
    public static List<String> TEAM_LIST_FOOTER = Arrays.asList(
            "&bTo view other pages, use &f/f list <page>",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "no_claims")
    public static String NO_CLAIMS = "&cYour team does not have any claims.";

    /**
     * The single-claim unclaim form carries no count, while the all form below takes %total%.
     */
    @ConfigAnnotation(path = "team_unclaim_message")
    public static String TEAM_UNCLAIM_MESSAGE = "&e%player% has unclaimed &done &fof your teams claims.";

    @ConfigAnnotation(path = "team_unclaim_all_message")
    public static String TEAM_UNCLAIM_ALL_MESSAGE = "&e%player% has unclaimed all &d(%total%) &fof your teams claims.";

    /**
     * The pearl message names the zone through %team%, and the home message below is a fixed
     * sentence with no tokens.
     */
    @ConfigAnnotation(path = "cannot_pearl_in_safe_zone")
    public static String CANNOT_PEARL_IN_SAFE_ZONE = "&cYou cannot pearl in %team%&c!";

    @ConfigAnnotation(path = "cannot_home_in_enemy_land")
    public static String CANNOT_HOME_IN_ENEMY_LAND = "&cYou cannot use /f home whilst in enemy land, you must use /f stuck!";
}
