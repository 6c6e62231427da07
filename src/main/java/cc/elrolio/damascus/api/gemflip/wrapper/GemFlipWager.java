/*
 * Immutable wager holding the creator's id and name, the amount and the creation time.
 */
package cc.elrolio.damascus.api.gemflip.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class GemFlipWager {

    private final UUID creator;
    private final String creatorName;
    private final long amount;
    /**
     * Set when the object is built; Lombok leaves initialized final fields out of the generated
     * constructor.
     */
    private final long createdAt = System.currentTimeMillis();
}
