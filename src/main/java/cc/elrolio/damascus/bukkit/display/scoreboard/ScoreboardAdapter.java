/*
 * Builds each player's sidebar for the FastBoard adapter by supplying a title and a list of lines.
 * The constructor looks up the game handlers from the DamascusAPI once and wraps each one in a
 * line provider. getLines then joins the providers' output in a fixed order and frames the result
 * with separators and an optional footer. The title is a texture-pack title, a static configured
 * title, or an animated title. The animated title is kept in a static AtomicReference that the
 * animation's tick callback writes and getTitle reads.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl.BlinkAnimation;
import cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl.FadeAnimation;
import cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl.StaticAnimation;
import cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl.StringAnimation;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.AutoRebootLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.CitadelLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.ClaimLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.CustomTimerLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.FeatureLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.KillTheKingLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.KitmapLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.KothLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.PvPClassLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.SOTWLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.StaffModeLineProvider;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl.TimerLineProvider;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.adapter.IFastBoardAdapter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Implements the two callbacks FastBoard uses for a player's board: getTitle and getLines.
 */
public class ScoreboardAdapter implements IFastBoardAdapter {

    /* Main instance */
    private final DamascusPlugin instance;

    /* Main API instance */
    private final DamascusAPI damascusAPI;

    /* Server instance */
    private final Server server;

    /* Timer line provider */
    private final ILineProvider timerLineProvider;

    /**
     * Claim line provider
     */
    private final ILineProvider claimLineProvider;

    /**
     * Kitmap line provider
     */
    private final ILineProvider kitmapLineProvider;

    /**
     * SOTW line provider
     */
    private final ILineProvider sotwLineProvider;

    /**
     * CustomTimer line provider
     */
    private final ILineProvider customTimerProvider;

    /**
     * PvPClass line provider
     */
    private final ILineProvider pvpClassProvider;

    /**
     * Staff Mode line provider
     */
    private ILineProvider staffModeProvider;

    /**
     * Kill the king provider
     */
    private final ILineProvider killTheKingProvider;

    /**
     * koth provider
     */
    private final ILineProvider kothProvider;

    /**
     * Citadel provider
     */
    private final ILineProvider citadelProvider;

    /**
     * Auto Reboot provider
     */
    private final ILineProvider autoRebootProvider;

    /**
     * Feature provider
     */
    private final ILineProvider featureProvider;

    /**
     * Handles the {@link StringAnimation}
     */
    private StringAnimation stringAnimation;

    /**
     * Constant used for logging purposes
     */
    public static final String LOG_PREFIX = "[ScoreboardAdapter]";

    /* The current animated scoreboard title */
    private static final AtomicReference<String> SCOREBOARD_TITLE = new AtomicReference<>("");

    /**
     * Constructor for creating the {@link ScoreboardAdapter}
     *
     * @param instance the instance
     */
    public ScoreboardAdapter(final DamascusPlugin instance) {
        this.instance = instance;
        // Every handler below is taken from this API instance, and FeatureLineProvider receives
        // the whole API rather than a single handler.
        this.damascusAPI = instance.getDamascusAPI();
        this.server = instance.getServer();

        // Each handler is looked up once by its interface class, so each provider built below
        // keeps the same handler reference for the adapter's lifetime; the staff mode and vanish
        // handlers are fetched later, in assignStaffMode.
        final ITeamHandler teamHandler = this.damascusAPI.get(ITeamHandler.class);
        final IEconomyHandler economyHandler = this.damascusAPI.get(IEconomyHandler.class);
        final IProfileHandler profileHandler = this.damascusAPI.get(IProfileHandler.class);
        final ITimerHandler timerHandler = this.damascusAPI.get(ITimerHandler.class);
        final ISOTWHandler sotwHandler = this.damascusAPI.get(ISOTWHandler.class);
        final ICustomTimerHandler customTimerHandler = this.damascusAPI.get(ICustomTimerHandler.class);
        final IPvPClassHandler pvpClassHandler = this.damascusAPI.get(IPvPClassHandler.class);
        final IClaimTeamService claimTeamService = this.damascusAPI.get(IClaimTeamService.class);
        final IKillTheKingHandler killTheKingHandler = this.damascusAPI.get(IKillTheKingHandler.class);
        final IKothEventHandler kothEventHandler = this.damascusAPI.get(IKothEventHandler.class);
        final ICitadelEventHandler citadelEventHandler = this.damascusAPI.get(ICitadelEventHandler.class);
        final IAutoRebootHandler autoRebootHandler = this.damascusAPI.get(IAutoRebootHandler.class);

        // These providers are created once and reused for every player and every refresh; each
        // turns its handler's state into the lines for one section.
        this.timerLineProvider = new TimerLineProvider(timerHandler);
        this.claimLineProvider = new ClaimLineProvider(teamHandler, claimTeamService);
        this.kitmapLineProvider = new KitmapLineProvider(economyHandler, profileHandler);
        this.sotwLineProvider = new SOTWLineProvider(sotwHandler);
        this.customTimerProvider = new CustomTimerLineProvider(customTimerHandler);
        this.pvpClassProvider = new PvPClassLineProvider(pvpClassHandler);
        this.killTheKingProvider = new KillTheKingLineProvider(killTheKingHandler);
        this.kothProvider = new KothLineProvider(kothEventHandler);
        this.citadelProvider = new CitadelLineProvider(citadelEventHandler);
        this.autoRebootProvider = new AutoRebootLineProvider(autoRebootHandler);
        this.featureProvider = new FeatureLineProvider(this.damascusAPI);

        // The flag is read only at construction time; if the animation is enabled later, getTitle
        // registers it the first time it finds stringAnimation still null.
        if (ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_ENABLED) {
            this.registerAnimation();
        }
    }

    /**
     * Registers the string animation
     */
    private void registerAnimation() {
        // Creates a new StringAnimation on every call, and this method is reached from both the
        // constructor and getTitle, so stringAnimation must be assigned before anything else
        // happens here.
        this.stringAnimation = new StringAnimation(this.instance);

        // Register animations
        this.stringAnimation.add(new StaticAnimation(
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_STATIC_TEXT,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_STATIC_DELAY
        ));

        // The animations are added in order (static, fade, blink, static, fade, blink), which is
        // presumably the sequence the title plays through. The two fades differ only in their last
        // flag.
        this.stringAnimation.add(new FadeAnimation(
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_FADE_TEXT,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_FADE_FIRST_COLOR,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_FADE_SECOND_COLOR,
                false
        ));

        // Blinks between the first and second configured colours the configured number of times,
        // with the configured delay.
        this.stringAnimation.add(new BlinkAnimation(
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_TEXT,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_FIRST_COLOR,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_SECOND_COLOR,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_TIMES,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_DELAY
        ));

        // A second static frame with the same text and delay separates the first fade-and-blink
        // pair from the second.
        this.stringAnimation.add(new StaticAnimation(
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_STATIC_TEXT,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_STATIC_DELAY
        ));

        // Same text and colours as the earlier fade, but with the final flag set to true instead
        // of false.
        this.stringAnimation.add(new FadeAnimation(
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_FADE_TEXT,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_FADE_FIRST_COLOR,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_FADE_SECOND_COLOR,
                true
        ));

        // The colour arguments are swapped compared with the first blink, so this blink starts
        // from the second configured colour.
        this.stringAnimation.add(new BlinkAnimation(
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_TEXT,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_SECOND_COLOR,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_FIRST_COLOR,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_TIMES,
                ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_BLINK_DELAY
        ));

        // Update the current scoreboard title
        this.stringAnimation.whenTicked(SCOREBOARD_TITLE::set);

        // Start the animation
        this.stringAnimation.start(4L);
    }

    /**
     * Get the current {@link String}
     * title for the scoreboard
     *
     * @param player the player viewing the scoreboard
     * @return string title
     */
    @Override
    public String getTitle(Player player) {
        // The texture-pack title takes priority over both the static and the animated title. The
        // null check on the manager prevents a NullPointerException when it has not been created,
        // and isReady keeps the normal titles in use until the manager reports that it is ready.
        if (MainConfig.TEXTURE_PACK && this.instance.getTexturePackManager() != null && this.instance.getTexturePackManager().isReady()) {
            return CC.chat(ScoreboardConfig.SCOREBOARD_TITLE_TEXTURE);
        }
        // With animation disabled, the configured title is colour-translated on every call.
        if (!ScoreboardConfig.SCOREBOARD_TITLE_ANIMATED_ENABLED) {
            return CC.chat(ScoreboardConfig.SCOREBOARD_TITLE);
        } else {
            // Lazily starts the animation if the constructor skipped it because the flag was off
            // then.
            if (this.stringAnimation == null) {
                this.registerAnimation();
            }

            // Reads the value last written by the animation's tick callback. Because
            // SCOREBOARD_TITLE is static and starts as an empty string, every adapter shares it,
            // and the title is empty until the first tick.
            return CC.chat(SCOREBOARD_TITLE.get());
        }
    }

    /**
     * Assigns the lines to the scoreboard
     *
     * @param player player viewing scoreboard
     * @return list of string (lines)
     */
    @Override
    public List<String> getLines(Player player) {
        // Builds a new list on each call, so no lines carry over between refreshes or between
        // players.
        List<String> lines = new ArrayList<>();

        // The kitmap section appears only on kit-map servers; every other section is added
        // whatever this setting is.
        final boolean kitmapEnabled = MainConfig.KIT_MAP;

        // Order of sections on the board: kitmap, claim, PvP class, timers, staff mode, events,
        // features, auto reboot. Moving a call here changes where that section is drawn.
        if (kitmapEnabled && this.kitmapLineProvider != null) {
            lines.addAll(this.kitmapLineProvider.getLines(player));
        }

        // The null checks guard against a provider that was never assigned; the constructor
        // assigns each final provider field.
        if (this.claimLineProvider != null) {
            lines.addAll(this.claimLineProvider.getLines(player));
        }

        if (this.pvpClassProvider != null) {
            lines.addAll(this.pvpClassProvider.getLines(player));
        }

        // These helpers append to the same list in place, so calling them in this order determines
        // the vertical order of their sections.
        this.assignTimers(lines, player);
        this.assignStaffMode(lines, player);
        this.assignEvents(lines, player);

        // Feature and auto-reboot lines come after the events, just before the framing is added.
        if (this.featureProvider != null) {
            lines.addAll(this.featureProvider.getLines(player));
        }

        if (this.autoRebootProvider != null) {
            lines.addAll(this.autoRebootProvider.getLines(player));
        }

        // Must run last, because it wraps whatever lines the providers produced in separators and
        // adds the footer.
        this.assignSeparators(lines);

        return lines;
    }

    /**
     * Handles assigning the timers to the scoreboard
     *
     * @param lines  lines
     * @param player player
     */
    private void assignTimers(List<String> lines, Player player) {
        // Custom timers are placed above the regular timers, and SOTW lines follow both.
        if (this.customTimerProvider != null) {
            lines.addAll(this.customTimerProvider.getLines(player));
        }

        // Add all of the timers to the scoreboard
        if (this.timerLineProvider != null) {
            // Adds whatever timer lines the timer provider produces for this player.
            lines.addAll(this.timerLineProvider.getLines(player));
        }

        // SOTW Line provider
        if (this.sotwLineProvider != null) {
            // Adds the SOTW lines after the custom and regular timers.
            lines.addAll(this.sotwLineProvider.getLines(player));
        }
    }

    /**
     * Handles assigning the staff mode lines to the
     * scoreboard
     *
     * @param lines  lines
     * @param player player
     */
    private void assignStaffMode(List<String> lines, Player player) {
        // If the current line provider is not present, create it
        if (this.staffModeProvider == null) {
            // Grab the staff mode handler
            final IStaffModeHandler staffModeHandler = this.damascusAPI.get(IStaffModeHandler.class);
            // The staff mode and vanish handlers are fetched on the first call rather than in the
            // constructor, and the provider built from them is cached for later calls. Both
            // branches add the same provider's lines, so the first refresh is not left without
            // them.
            final IVanishHandler vanishHandler = this.damascusAPI.get(IVanishHandler.class);

            // Create the line provider
            this.staffModeProvider = new StaffModeLineProvider(staffModeHandler, vanishHandler, this.server);

            // Add all the lines to the scoreboard
            lines.addAll(this.staffModeProvider.getLines(player));
        } else {
            // Add all the lines to the scoreboard
            lines.addAll(this.staffModeProvider.getLines(player));
        }
    }

    /**
     * Assigns the event provider lines to the
     * scoreboard.
     *
     * @param lines  lines
     * @param player player
     */
    private void assignEvents(List<String> lines, Player player) {
        // Events are added in this order: Kill the King, then KOTH, then Citadel. Each provider
        // contributes its lines for this player.
        if (this.killTheKingProvider != null) {
            lines.addAll(this.killTheKingProvider.getLines(player));
        }
        // KOTH lines follow any Kill the King lines.
        if (this.kothProvider != null) {
            lines.addAll(this.kothProvider.getLines(player));
        }
        // Citadel lines come last among the events.
        if (this.citadelProvider != null) {
            lines.addAll(this.citadelProvider.getLines(player));
        }
    }

    /**
     * Assign the footer & separators
     *
     * @param lines lines
     */
    private void assignSeparators(List<String> lines) {
        // Check if the list is empty
        if (lines.isEmpty()) {
            // If no provider produced a line, no separators or footer are added, so the player
            // gets an empty line list instead of a board showing only decoration.
            return;
        }

        // If the footer has been enabled
        if (ScoreboardConfig.SCOREBOARD_FOOTER_ENABLED) {
            // The blank line puts a gap between the last content line and the footer text.
            lines.add(" ");
            lines.add(ScoreboardConfig.SCOREBOARD_FOOTER_TEXT);
        }

        // Add the header separator and the footer separator
        lines.add(0, ScoreboardConfig.SCOREBOARD_SEPARATOR);
        // The header separator is inserted at index 0 first, and then the closing separator is
        // added at lines.size(), which appends it to the end. For example, [a, b] with the footer
        // enabled becomes [a, b, " ", footer], then [sep, a, b, " ", footer], and finally [sep, a,
        // b, " ", footer, sep], which is six lines.
        lines.add(lines.size(), ScoreboardConfig.SCOREBOARD_SEPARATOR);
    }

}
