/*
 * Mutable record for one creator. Lombok's constructor takes only the final UUID, so every other
 * field starts at its default until a setter changes it.
 */
package cc.elrolio.damascus.api.content.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@RequiredArgsConstructor
public class ContentCreatorWrapper {

    private final UUID playerUuid;
    private String name;
    private String type;
    private long assignedAt;
    private boolean live;
    private int liveKills;
    private int liveEvents;

}
