/*
 * Wraps a Lives record, which is built through a builder, together with a changed flag. Every
 * change to the amount builds a new Lives from a builder copy and returns a fresh wrapper marked
 * changed. This wrapper's final field stays the same, so callers must keep the wrapper that comes
 * back.
 */
package cc.elrolio.damascus.api.lives.wrapper;

import cc.elrolio.damascus.api.lives.Lives;

import java.util.UUID;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor
public class LivesWrapper {
    private final @Getter Lives lives;
    /**
     * Within this class only wrapValue sets it. The chained setter returns the wrapper, so the
     * value can be returned in the same expression.
     */
    private @Getter @Setter @Accessors(chain = true) boolean changed;

    /**
     * Prints the stack trace and returns null when the stored id is not a valid UUID string.
     */
    public UUID getUniqueId() {
        try {
            return UUID.fromString(lives.getUniqueId());
        } catch (final IllegalArgumentException exception) {
            exception.printStackTrace();

            return null;
        }
    }

    public long getLivesAmount() {
        return lives.getLivesAmount();
    }

    public @Nonnull LivesWrapper setLives(final long giftedLives) {
        final Lives.Builder builder = lives.toBuilder();
        builder.setLivesAmount(giftedLives);

        return wrapValue(builder);
    }

    public @Nonnull LivesWrapper addLives(final long addedLives) {
        // For example, 5 lives plus 3 returns a new wrapper holding 8. There is no bound check, so
        // negative totals pass through unchanged.
        return setLives(getLivesAmount() + addedLives);
    }

    public @Nonnull LivesWrapper subtractLives(final long subtractedLives) {
        return setLives(getLivesAmount() - subtractedLives);
    }

    private @Nonnull LivesWrapper wrapValue(final Lives.Builder builder) {
        return new LivesWrapper(builder.build()).setChanged(true);
    }
}
