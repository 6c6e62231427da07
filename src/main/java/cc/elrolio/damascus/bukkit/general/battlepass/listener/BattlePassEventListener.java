/*
 * Turns gameplay events into battle pass progress by calling the handler's progress method with a
 * challenge type, a key such as a material, entity type or event id, and an amount. Most handlers
 * report an amount of 1. Kill streaks are the exception: they are counted in memory for each
 * player, and the running count is passed as the amount instead. A player's streak is cleared when
 * that player dies or quits, and quitting also unloads the player from the handler.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.listener;

import cc.elrolio.damascus.api.ability.event.AbilityUseEvent;
import cc.elrolio.damascus.api.battlepass.type.ChallengeType;
import cc.elrolio.damascus.api.claim.event.PlayerClaimChangeEvent;
import cc.elrolio.damascus.api.event.event.koth.KOTHControlStartEvent;
import cc.elrolio.damascus.api.event.handler.IEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.pvpclass.event.ArcherTagEvent;
import cc.elrolio.damascus.api.team.event.TeamRaidableEvent;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.general.battlepass.handler.BattlePassHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class BattlePassEventListener implements Listener {

    private final BattlePassHandler battlePassHandler;
    private final IEventHandler eventHandler;
    /**
     * Kill streak per killer UUID. It is a concurrent map, and entries are removed by
     * onPlayerDeath and onQuit.
     */
    private final Map<UUID, Integer> streaks = new ConcurrentHashMap<>();

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Deaths in the deathban arena are skipped entirely, so they neither reset a streak nor
        // credit the killer.
        if (DeathBanArenaUtility.isArena(event.getEntity())) return;

        Player dead = event.getEntity();
        // The victim's streak is reset before the killer check, so deaths with no killer and
        // self-kills also end a streak.
        this.streaks.remove(dead.getUniqueId());

        Player killer = dead.getKiller();
        if (killer == null || killer.equals(dead)) return;

        this.battlePassHandler.progress(killer, ChallengeType.KILL_ENTITY, "PLAYER", 1);
        // merge stores 1 for a first kill, otherwise it adds 1. For example, a third kill without
        // dying yields 3, and that total is the amount given to KILLSTREAK on the next line.
        int streak = this.streaks.merge(killer.getUniqueId(), 1, Integer::sum);
        this.battlePassHandler.progress(killer, ChallengeType.KILLSTREAK, "", streak);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityDeath(EntityDeathEvent event) {
        Entity entity = event.getEntity();
        // Player victims are left to onPlayerDeath, and mobs killed without a player killer earn
        // nothing.
        if (entity instanceof Player || event.getEntity().getKiller() == null) return;

        // The key is the entity type's enum name, for example ZOMBIE.
        this.battlePassHandler.progress(event.getEntity().getKiller(), ChallengeType.KILL_ENTITY, entity.getType().name(), 1);
    }

    /**
     * Because ignoreCancelled is set, breaks that another listener cancelled do not count.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        // The block type goes through XMaterial, so the key is the XMaterial enum name rather than
        // the raw Bukkit material.
        String material = XMaterial.matchXMaterial(event.getBlock().getType()).name();
        this.battlePassHandler.progress(event.getPlayer(), ChallengeType.MINE_BLOCK, material, 1);
        // The same break is reported under both MINE_BLOCK and ORE with the same key. Which of
        // them actually advances depends on the configured challenges.
        this.battlePassHandler.progress(event.getPlayer(), ChallengeType.ORE, material, 1);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onWorldChange(PlayerChangedWorldEvent event) {
        // After a world change, getWorld is the destination world. Each entry into a nether or end
        // world counts once, and any other environment does nothing.
        switch (event.getPlayer().getWorld().getEnvironment()) {
            case NETHER: {
                this.battlePassHandler.progress(event.getPlayer(), ChallengeType.VISIT_NETHER, "", 1);
                break;
            }
            case THE_END: {
                this.battlePassHandler.progress(event.getPlayer(), ChallengeType.VISIT_END, "", 1);
                break;
            }
        }
    }

    @EventHandler
    public void onKothControl(KOTHControlStartEvent event) {
        // Credits the player who starts controlling a KOTH, keyed by that event's id.
        this.battlePassHandler.progress(event.getPlayer(), ChallengeType.ATTEMPT_CAPTURE_KOTH, event.getEvent().getEventId(), 1);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onClaimChange(PlayerClaimChangeEvent event) {
        TeamWrapper to = event.getTo();
        // No destination team means nothing can be a KOTH, so the handler stops.
        if (to == null) return;

        // The team name of the claim being entered is looked up in the event cache, and a matching
        // KOTH counts as a visit keyed by its event id.
        Optional<EventWrapper> optional = this.eventHandler.getEventCacheHandler().getFromCache(to.getTeamName());
        // The event type is compared by its enum name as a string.
        if (optional.isPresent() && "KOTH".equals(optional.get().getEventType().name())) {
            this.battlePassHandler.progress(event.getPlayer(), ChallengeType.VISIT_KOTH, optional.get().getEventId(), 1);
        }
    }

    @EventHandler
    public void onTeamRaidable(TeamRaidableEvent event) {
        this.battlePassHandler.progress(event.getKiller(), ChallengeType.MAKE_FACTION_RAIDABLE, "", 1);
    }

    @EventHandler
    public void onArcherTag(ArcherTagEvent event) {
        this.battlePassHandler.progress(event.getArcher(), ChallengeType.ARCHER_TAGS, "", 1);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onAbilityUse(AbilityUseEvent event) {
        this.battlePassHandler.progress(event.getPlayer(), ChallengeType.USE_ABILITY, event.getAbility().getAbilityItemName(), 1);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Leaving the server ends the kill streak, so a rejoining player starts again from zero.
        this.streaks.remove(event.getPlayer().getUniqueId());
        this.battlePassHandler.unloadPlayer(event.getPlayer().getUniqueId());
    }
}
