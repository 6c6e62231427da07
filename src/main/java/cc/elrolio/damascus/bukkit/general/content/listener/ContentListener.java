/*
 * Counts activity for creators marked live. A kill made by a live creator outside the death-ban
 * arena, or the start of KOTH control by one, raises the matching counter and saves it through the
 * handler at once. Quitting turns the live flag off.
 */
package cc.elrolio.damascus.bukkit.general.content.listener;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.content.wrapper.ContentCreatorWrapper;
import cc.elrolio.damascus.api.event.event.koth.KOTHControlStartEvent;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class ContentListener implements Listener {

    private final IContentHandler contentHandler;

    /**
     * MONITOR priority runs this after other handlers. Deaths in the arena and deaths with no
     * player killer are ignored.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        if (DeathBanArenaUtility.isArena(event.getEntity())) return;

        final Player killer = event.getEntity().getKiller();
        if (killer == null) return;

        this.contentHandler.findCreator(killer.getUniqueId())
                .filter(ContentCreatorWrapper::isLive)
                .ifPresent(creator -> {
                    creator.setLiveKills(creator.getLiveKills() + 1);

                    this.contentHandler.save(creator);
                });
    }

    @EventHandler
    public void onKothControl(KOTHControlStartEvent event) {
        this.contentHandler.findCreator(event.getPlayer().getUniqueId())
                .filter(ContentCreatorWrapper::isLive)
                .ifPresent(creator -> {
                    creator.setLiveEvents(creator.getLiveEvents() + 1);

                    this.contentHandler.save(creator);
                });
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Only the in-memory flag is cleared here, and nothing is saved.
        this.contentHandler.findCreator(event.getPlayer().getUniqueId())
                .ifPresent(creator -> this.contentHandler.setLive(creator, false));
    }

}
