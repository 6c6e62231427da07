package cc.elrolio.damascus.api.airdrop.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;

@Getter
@Setter
@RequiredArgsConstructor
public class AirdropWrapper {

    /**
     * Set once at creation, together with the target.
     */
    private final int id;

    /**
     * The target landing location.
     */
    private final Location target;

    /**
     * When the drop was launched.
     */
    private final long launchedAt = System.currentTimeMillis();

    /**
     * The UUID of the falling entity spawned for this drop.
     */
    private UUID fallingEntityId;

    /**
     * Starts false; landedAt is set separately and reads 0 until it is.
     */
    private boolean landed;

    /** Timestamp (ms) of when the drop landed. */
    private long landedAt;

}
