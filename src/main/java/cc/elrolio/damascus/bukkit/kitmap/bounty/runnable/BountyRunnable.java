/*
 * Chooses a new random bounty once the configured switching delay has passed since the last
 * bounty. This happens only while no bounty is active and no target is set.
 */
package cc.elrolio.damascus.bukkit.kitmap.bounty.runnable;

import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class BountyRunnable extends BukkitRunnable {

	private final IBountyHandler bountyHandler;

	@Override
	public void run() {
		if (this.bountyHandler.isActive()) {
			return;
		}
		// The parsed delay is compared against a difference of epoch milliseconds.
		long timeBeforeSwitch = DurationUtils.parse(BountyConfig.TIME_BEFORE_SWITCHING);
		UUID currentBounty = this.bountyHandler.getCurrentBounty();
		Long lastBountyAt = this.bountyHandler.getLastBountyAt();
		// With lastBountyAt at 1,000,000 and a delay of 600,000, a pick happens from time
		// 1,600,000 on; a null lastBountyAt never triggers one.
		if (lastBountyAt != null && System.currentTimeMillis() - lastBountyAt >= timeBeforeSwitch && currentBounty == null) {
			this.bountyHandler.chooseRandomBounty();
		}
	}
}
