package cc.elrolio.damascus.bukkit.display.scoreboard.animation;

/**
 * Represents a scoreboard title that can step through frames over time.
 */
public interface IAnimation {

    /**
     * Returns the current frame and advances; callers check isComplete first, since the shown
     * implementations throw once past the last frame.
     */
    String nextStringAnimation();

    boolean isComplete();

    void resetAnimation();

}
