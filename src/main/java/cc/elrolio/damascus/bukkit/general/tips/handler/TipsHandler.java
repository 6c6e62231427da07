/*
 * Sends one configured tip at a time, with the prefix added, to online players whose tips setting
 * is enabled, picking either a random tip or the next one in order. load creates a TipTask that
 * calls broadcastNext on a timer, unload cancels it, and registerBindings exposes this handler as
 * ITipsHandler.
 */
package cc.elrolio.damascus.bukkit.general.tips.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.tips.handler.ITipsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TipsConfig;
import cc.elrolio.damascus.bukkit.general.tips.runnable.TipTask;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class TipsHandler implements ITipsHandler
{
    private final DamascusPlugin instance;
    /**
     * This is the sequential cursor. It only grows and is reduced modulo the current tip count
     * when used, so a changed list size still gives an index within the list.
     */
    private       int            nextIndex;
    private       TipTask        task;

    @Override
    public void broadcastNext()
    {
        List<String> tips = TipsConfig.TIPS;
        if (tips.isEmpty()) return;
        int index;
        // Any mode other than RANDOM, compared case-insensitively, falls back to sequential order.
        if (TipsConfig.MODE.equalsIgnoreCase("RANDOM")) {
            index = ThreadLocalRandom.current().nextInt(tips.size());
        } else {
            // Post-increment uses the old value, so with 3 tips successive calls pick 0, 1, 2, 0,
            // 1.
            index = nextIndex++ % tips.size();
        }
        // The prefix is joined before CC.chat runs, so the prefix and the tip are formatted
        // together as one string.
        String message = CC.chat(TipsConfig.PREFIX + tips.get(index));
        for (Player player : instance.getServer().getOnlinePlayers()) {
            if (SettingType.TIPS.isEnabled(player)) {
                player.sendMessage(message);
            }
        }
    }

    @Override
    public void load()
    {
        // TipTask schedules itself in its constructor, so this line alone starts the broadcasts.
        this.task = new TipTask(this.instance, this);
    }

    @Override
    public void unload()
    {
        // The null check lets unload run safely before load or a second time.
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI)
    {
        damascusAPI.bind(ITipsHandler.class, this);
    }

    @Override
    public String getId()
    {
        return "TipsHandler";
    }
}
