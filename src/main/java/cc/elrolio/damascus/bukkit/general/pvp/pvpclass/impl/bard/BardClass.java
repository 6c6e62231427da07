/*
 * Gives wearers of the golden-armour class permanent speed, resistance and regeneration, and
 * shares the potion effect tied to a held item with nearby players. Each tick passes the class
 * effects to ensurePotionEffect. Then, unless the wearer has an active starting timer, it looks up
 * the held item's passive effect in BardEffectHandler and spreads it to teammates through
 * applyBardEffects, which finds targets with getNearbyPlayers. Energy and ability cooldown
 * expiries live in two concurrent maps keyed by player UUID. Timer, team and claim services come
 * from DamascusAPI at construction, and unload cancels the energy runnable created there.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.pvpclass.restorer.EffectRestorer;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.effect.BardEffect;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.handler.BardEffectHandler;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.runnable.BardEnergyRunnable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@Getter
public class BardClass extends AbstractPvPClass implements IUnloadable {

    /**
     * Integer.MAX_VALUE ticks, so class effects never run out while the class stays on.
     */
    private static final int CLASS_EFFECT_DURATION = Integer.MAX_VALUE;

    /**
     * enableClass adds an entry at 0 and removeClass deletes it; getEnergy reads a missing entry
     * as 0, while hasEnergy tells the two cases apart.
     */
    private final Map<UUID, Float> energyMap;

    /**
     * Ability cooldown expiry per player, in epoch milliseconds. Entries aren't removed when they
     * pass; isOnAbilityCooldown just compares them against the clock.
     */
    @Getter
    private Map<UUID, Long> cooldownMap;

    private final BardEffectHandler bardEffectHandler;

    private final ITimerHandler timerHandler;
    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;
    private final Logger logger;

    /**
     * Resolved once through XPotion at construction and reused by tick, enableClass and
     * removeClass.
     */
    private final PotionEffectType speedEffectType = XPotion.SPEED.getPotionEffectType(),
            damageResistanceEffectType = XPotion.RESISTANCE.getPotionEffectType(),
            regenerationEffectType = XPotion.REGENERATION.getPotionEffectType();

    private BardEnergyRunnable bardEnergyRunnable;

    public static final String LOG_PREFIX = "[BardClass]";

    /**
     * Service lookups from DamascusAPI may yield null; the timer and team handlers are
     * null-checked where they're used.
     */
    public BardClass(DamascusPlugin instance) {
        super(ClassesConfig.PVP_CLASSES_BARD_NAME, new EffectRestorer());
        this.cooldownMap = new ConcurrentHashMap<>();
        this.energyMap = new ConcurrentHashMap<>();

        this.bardEffectHandler = new BardEffectHandler();
        this.logger = instance.getLogger();
        this.bardEnergyRunnable = new BardEnergyRunnable(this, instance);

        DamascusAPI damascusAPI = instance.getDamascusAPI();

        this.timerHandler = damascusAPI.get(ITimerHandler.class);
        this.teamHandler = damascusAPI.get(ITeamHandler.class);
        this.claimTeamService = damascusAPI.get(IClaimTeamService.class);
    }

    /**
     * Collects players inside a box reaching 20 blocks horizontally and 10 vertically from the
     * given player. getNearbyEntities leaves out that player, so callers add it separately. With
     * teamOnly, a nearby player is kept only when the team found for them also contains the given
     * player's UUID. A missing team handler or cache yields an empty list in both modes.
     */
    public Collection<Player> getNearbyPlayers(Player player, boolean teamOnly) {
        if (teamHandler == null) {
            return Collections.emptyList();
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            return Collections.emptyList();
        }

        Collection<Player> players = new ArrayList<>();

        for (Entity nearby : player.getNearbyEntities(20, 10, 20)) {
            if (!(nearby instanceof Player)) {
                continue;
            }

            if (teamOnly) {
                Player near = (Player) nearby;
                Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(near.getUniqueId());

                if (!optional.isPresent() || !optional.get().isInTeam(player.getUniqueId())) {
                    continue;
                }

                players.add(near);
                continue;
            }
            players.add(((Player) nearby).getPlayer());
        }

        return players;
    }

    /**
     * Does nothing unless the timer service, its cache and the starting timer are all available.
     * Targets in a safe zone or with an active starting timer are skipped. With team set, harmful
     * effects go to nobody and other effects go to teammates; without it, the effect goes to every
     * nearby player whatever its kind. In both paths the bard also gets the effect unless its type
     * is INCREASE_DAMAGE, with no safe-zone or timer check on the bard.
     */
    public void applyBardEffects(Player player, BardEffect bardEffect, boolean team) {
        if (timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME);

        if (!optional.isPresent()) {
            return;
        }

        PlayerTimerWrapper timer = optional.get();

        if (team) {
            if (!bardEffect.isHarmful()) {
                for (Player players : getNearbyPlayers(player, true)) {
                    TeamWrapper at = this.claimTeamService.getTeamAt(players.getLocation());

                    if (at.isSafeZone()) continue;

                    if (timer.hasActiveTimer(players.getUniqueId())) {
                        continue;
                    }

                    addPotionEffect(players, bardEffect.getPotionEffect());
                }

                if (bardEffect.getPotionEffect().getType() != PotionEffectType.INCREASE_DAMAGE) {
                    addPotionEffect(player, bardEffect.getPotionEffect());
                }
            }
        } else {
            for (Player players : getNearbyPlayers(player, false)) {
                TeamWrapper at = this.claimTeamService.getTeamAt(players.getLocation());

                if (at.isSafeZone()) continue;

                if (timer.hasActiveTimer(players.getUniqueId())) {
                    continue;
                }

                addPotionEffect(players, bardEffect.getPotionEffect());
            }

            if (bardEffect.getPotionEffect().getType() != PotionEffectType.INCREASE_DAMAGE) {
                addPotionEffect(player, bardEffect.getPotionEffect());
            }
        }
    }

    public void placeOnCooldown(UUID uniqueId, long expiresAt) {
        this.cooldownMap.put(uniqueId, expiresAt);
    }

    public void removeCooldown(UUID uniqueId) {
        this.cooldownMap.remove(uniqueId);
    }

    /**
     * False when there is no entry or the stored expiry has passed; an expiry equal to now counts
     * as passed.
     */
    public boolean isOnAbilityCooldown(UUID uniqueId) {
        if (!cooldownMap.containsKey(uniqueId)){
            return false;
        }

        return cooldownMap.get(uniqueId) > System.currentTimeMillis();
    }

    /**
     * Callers should check isOnAbilityCooldown first: with no entry the unboxing throws
     * NullPointerException, and after expiry the result is negative.
     */
    public long getRemainingCooldown(UUID uniqueId) {
        return cooldownMap.get(uniqueId) - System.currentTimeMillis();
    }

    @Override
    public XMaterial getHelmetType() {
        return XMaterial.GOLDEN_HELMET;
    }

    @Override
    public XMaterial getChestPlateType() {
        return XMaterial.GOLDEN_CHESTPLATE;
    }

    @Override
    public XMaterial getLeggingsType() {
        return XMaterial.GOLDEN_LEGGINGS;
    }

    @Override
    public XMaterial getBootsType() {
        return XMaterial.GOLDEN_BOOTS;
    }

    /**
     * Class effects go to ensurePotionEffect before any service check, so they are handled even
     * when the timer lookup fails or the wearer has an active starting timer; amplifier 1 means
     * level II. Then, unless the wearer is under the starting timer, the passive effect for the
     * held item's material is shared with teammates through applyBardEffects in team mode. A
     * missing starting timer logs an error on every tick.
     */
    @Override
    public void tick(Player player) {
        ensurePotionEffect(player, new PotionEffect(this.speedEffectType, CLASS_EFFECT_DURATION, 1));
        ensurePotionEffect(player, new PotionEffect(this.damageResistanceEffectType, CLASS_EFFECT_DURATION, 0));
        ensurePotionEffect(player, new PotionEffect(this.regenerationEffectType, CLASS_EFFECT_DURATION, 0));

        ItemStack item = player.getItemInHand();

        if (this.timerHandler == null) {
            LogUtility.error(this.logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        String timerName = TimerConfig.STARTING_TIMER_NAME;
        Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(timerName);

        if (!optional.isPresent()) {
            LogUtility.error(logger, "{} Timer {} could not be found", LOG_PREFIX, timerName);
            return;
        }

        PlayerTimerWrapper timer = optional.get();

        if (timer.hasActiveTimer(player.getUniqueId())) {
            return;
        }

        if (item != null) {
            if (this.bardEffectHandler.hasPassiveBardEffect(XMaterial.matchXMaterial(item))) {
                applyBardEffects(player, this.bardEffectHandler.getPassiveBardEffect(XMaterial.matchXMaterial(item.getType())), true);
            }
        }
    }

    /**
     * Gives the three class effects and starts energy at 0, which also makes hasEnergy true.
     */
    @Override
    public void enableClass(Player player) {
        addPotionEffect(player, new PotionEffect(this.speedEffectType, CLASS_EFFECT_DURATION, 1));
        addPotionEffect(player, new PotionEffect(this.damageResistanceEffectType, CLASS_EFFECT_DURATION, 0));
        addPotionEffect(player, new PotionEffect(this.regenerationEffectType, CLASS_EFFECT_DURATION, 0));
        setEnergy(player.getUniqueId(), 0f);
    }

    /**
     * Removes every effect of these three types, whatever gave them, and drops the energy entry.
     */
    @Override
    public void removeClass(Player player) {
        player.removePotionEffect(this.speedEffectType);
        player.removePotionEffect(this.damageResistanceEffectType);
        player.removePotionEffect(this.regenerationEffectType);
        removeEnergy(player.getUniqueId());
    }

    public void setEnergy(UUID uniqueId, float value) {
        this.energyMap.put(uniqueId, value);
    }

    public void removeEnergy(UUID uniqueId) {
        this.energyMap.remove(uniqueId);
    }

    public boolean hasEnergy(UUID uniqueId) {
        return this.energyMap.containsKey(uniqueId);
    }

    public Float getEnergy(UUID uniqueId) {
        return this.energyMap.getOrDefault(uniqueId, 0F);
    }

    /**
     * Nulls the field after cancelling so a second unload does nothing.
     */
    @Override
    public void unload() {
        if (bardEnergyRunnable != null) {
            bardEnergyRunnable.cancel();
            bardEnergyRunnable = null;
        }
    }
}
