/*
 * Records one shooter-to-victim mark with its current stage and an expiry time in epoch
 * milliseconds.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.wrapper;

import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.stage.ArcherMarkStage;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@AllArgsConstructor
public class ArcherMark {

    private final UUID marker; // damager
    private final UUID marked; // damaged

    @Setter
    private ArcherMarkStage archerMarkStage;

    @Setter
    private Long expireMillis;

    /**
     * Pushes the expiry 20 seconds past now; the listener calls it on every repeat hit.
     */
    public void reset() {
        this.expireMillis = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20L);
    }

}
