/*
 * Fixed record of one boss: its type, the UUID of its entity, its maximum health and when the
 * wrapper was made.
 */
package cc.elrolio.damascus.api.boss.wrapper;

import cc.elrolio.damascus.api.boss.type.BossType;

import java.util.UUID;

import lombok.Getter;

public class ActiveBoss {

    @Getter private final BossType type;
    @Getter private final UUID entityId;
    @Getter private final double maxHealth;
    /**
     * Set from the system clock in milliseconds when the object is constructed.
     */
    @Getter private final long spawnedAt = System.currentTimeMillis();

    public ActiveBoss(BossType type, UUID entityId, double maxHealth) {
        this.type = type;
        this.entityId = entityId;
        this.maxHealth = maxHealth;
    }

}
