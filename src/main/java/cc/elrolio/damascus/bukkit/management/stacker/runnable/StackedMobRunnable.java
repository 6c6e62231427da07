package cc.elrolio.damascus.bukkit.management.stacker.runnable;

import cc.elrolio.damascus.api.stacker.handler.IStackedMobHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Clears every mob (a living entity other than a player or an armor stand) in every loaded world on
 * a fixed timer that starts as soon as it is constructed.
 */
public class StackedMobRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final IStackedMobHandler stackedMobHandler;

    public static final String LOG_PREFIX = "[StackedMobRunnable]";

    public StackedMobRunnable(DamascusPlugin instance, IStackedMobHandler stackedMobHandler) {
        this.instance = instance;
        this.stackedMobHandler = stackedMobHandler;
        long frequency = MobConfig.CLEAR_MOB_TASK_FREQUENCY_AMOUNT;
        // The first run waits one full period, so mobs are never cleared at startup; the frequency
        // is in ticks (20 per second).
        runTaskTimer(instance, frequency, frequency);
    }

    @Override
    public void run() {
        if (stackedMobHandler == null) {
            LogUtility.error(instance.getLogger(), "{} IStackedMobHandler is null", LOG_PREFIX);
            return;
        }

        // The handler's record of spawned mobs is reset before removal, so it never refers to
        // entities about to be removed.
        stackedMobHandler.clearSpawnedMobs();
        for (World world : instance.getServer().getWorlds()) {
            for (Entity entity : world.getEntities()) {
                // Only mobs are removed; players, armor stands, dropped items, item frames,
                // paintings and vehicles are kept.
                if (!(entity instanceof LivingEntity) || entity instanceof Player || entity instanceof ArmorStand) {
                    continue;
                }

                entity.remove();
            }
        }

        if (MobConfig.CLEAR_MOB_TASK_FREQUENCY_ANNOUNCE_ENABLED) {
            instance.getServer().broadcastMessage(CC.chat(MobConfig.CLEAR_MOB_TASK_FREQUENCY_ANNOUNCE_TEXT));
        }
    }
}
