/*
 * Calls the quest handler's refresh for every online player on a repeating timer, which the
 * constructor itself starts.
 */
package cc.elrolio.damascus.bukkit.general.quest.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.quest.handler.QuestHandler;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class QuestTask extends BukkitRunnable {

    private final Server server;
    private final QuestHandler questHandler;

    public QuestTask(DamascusPlugin instance, QuestHandler questHandler) {
        this.server = instance.getServer();
        this.questHandler = questHandler;

        // Delay and period are in ticks, so the first run comes 100 ticks after construction and
        // then every 100 ticks, about five seconds at 20 ticks per second.
        this.runTaskTimer(instance, 100, 100);
    }

    @Override
    public void run() {
        for (Player player : server.getOnlinePlayers()) {
            this.questHandler.refresh(player);
        }
    }

}
