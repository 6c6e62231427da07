/*
 * Yields at most one line: nothing when no reboot handler was supplied or no reboot is in
 * progress. Otherwise it returns the configured format with %remaining% replaced by the time left,
 * formatted through DurationUtils. The player argument has no effect on the result.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Provides the auto-reboot countdown line.
 */
@RequiredArgsConstructor
public class AutoRebootLineProvider implements ILineProvider {

    private final IAutoRebootHandler autoRebootHandler;

    @Override
    public List<String> getLines(final Player player) {
        if (this.autoRebootHandler == null) {
            return Collections.emptyList();
        }

        if (!this.autoRebootHandler.isServerRebooting()) {
            return Collections.emptyList();
        }

        return Collections.singletonList(ScoreboardConfig.AUTO_REBOOT_FORMAT.replace("%remaining%", DurationUtils.getRemaining(this.autoRebootHandler.getRemainingRebootTime(), true, true)));
    }

}
