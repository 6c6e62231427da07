/*
 * Once a second, raises bard energy by one point for each online player wearing the set, up to a
 * cap of 120 plus any team upgrade bonus. Players not wearing the set lose their stored energy.
 * Each time energy reaches a multiple of ten, the player is messaged.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.runnable;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.BardClass;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class BardEnergyRunnable extends BukkitRunnable {

    private final BardClass bardClass;
    private final Server server;

    /**
     * Cap before the team upgrade bonus is added.
     */
    private static final int BASE_MAX_ENERGY = 120;

    public BardEnergyRunnable(final BardClass bardClass, final DamascusPlugin instance) {
        this.bardClass = bardClass;
        this.server = instance.getServer();

        // Constructing the object schedules it, first after 20 ticks and then every 20 ticks.
        this.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void run() {
        for (final Player player : this.server.getOnlinePlayers()) {
            if (!this.bardClass.isWearingSet(player)) {
                this.bardClass.removeEnergy(player.getUniqueId());
                continue;
            }

            // A wearer with no entry is set to 0 and first gains a point on the next tick.
            if (this.bardClass.hasEnergy(player.getUniqueId())) {
                final float value = this.bardClass.getEnergy(player.getUniqueId());

                final int maxEnergy = BASE_MAX_ENERGY + getUpgradeBonus(player);

                if (value >= maxEnergy) {
                    continue;
                }

                // The cap is applied here, so a bonus of 10 gives a cap of 130.
                this.bardClass.setEnergy(player.getUniqueId(), Math.min(maxEnergy, value + 1.0F));

                final int val = this.bardClass.getEnergy(player.getUniqueId()).intValue();
                if (val % 10 == 0) {
                    player.sendMessage(CC.chat(ClassesConfig.BARD_ENERGY_MESSAGE.replace("%energy%", Integer.toString(val))));
                }
            } else {
                this.bardClass.setEnergy(player.getUniqueId(), 0.0F);
            }
        }
    }

    /**
     * Returns 0 when there is no team handler, no upgrades handler, or no team for the player.
     */
    private int getUpgradeBonus(final Player player) {
        if (bardClass.getTeamHandler() == null) {
            return 0;
        }

        final Optional<ITeamUpgradesHandler> upgradesHandler = DamascusAPI.getInstance().maybe(ITeamUpgradesHandler.class);
        if (!upgradesHandler.isPresent()) {
            return 0;
        }

        final Optional<TeamWrapper> team = this.bardClass.getTeamHandler().getTeamCacheHandler().getTeamByMember(player.getUniqueId());
        return team.map(wrapper -> upgradesHandler.get().getBardEnergyBonus(wrapper.getTeamId())).orElse(0);
    }

}
